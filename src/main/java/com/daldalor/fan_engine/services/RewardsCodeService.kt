/*
 * Redeems a rewards code for a fan and reports the outcome on the inherited bus as a
 * RewardsCodeRedeemed event. Success and failure both post that same event type. On success it
 * carries the points earned and the new balance. On failure it carries an error built from the
 * Retrofit error, so the two outcomes differ only in what the event holds.
 */
package com.daldalor.fan_engine.services

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.core.RetrofitCallback
import com.daldalor.fan_engine.api.core.RetrofitFactory
import com.daldalor.fan_engine.api.core.RetrofitResponse
import com.daldalor.fan_engine.api.endpoints.RewardsCodeEndpoints
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent
import com.daldalor.fan_engine.api.events.rewardscode.RedeemRewardsCodeErrorEvent
import com.daldalor.fan_engine.api.events.rewardscode.RewardsCodeEvent
import com.daldalor.fan_engine.api.models.rewardscode.RedeemRewardsCodeRequest
import com.daldalor.fan_engine.api.models.rewardscode.RedeemRewardsCodeResponse

class RewardsCodeService : BaseService() {
    private val api by lazy { RetrofitFactory.getInstance().create(RewardsCodeEndpoints::class.java) }

    fun redeemRewardsCode(request: RedeemRewardsCodeRequest) {
        api.redeemRewardsCode(
            request.fanId,
            request.code
        )
            .enqueue(
                RetrofitCallback(
                    object: RetrofitResponse<ApiResponse<RedeemRewardsCodeResponse>> {
                        override fun onSuccess(response: ApiResponse<RedeemRewardsCodeResponse>?) {
                            // Created before the data check, so an event is posted even when the
                            // response or its data is null. In that case the points and balance
                            // keep whatever values the event starts with.
                            val responseEvent = RewardsCodeEvent.RewardsCodeRedeemed()

                            response?.data?.let { redeemedRewardsCodeResponse ->
                                responseEvent.rewardsPointsEarned = redeemedRewardsCodeResponse.rewardsPointsEarned
                                responseEvent.balance = redeemedRewardsCodeResponse.balance
                            }

                            bus.post(responseEvent)
                        }

                        override fun onFailure(error: RetrofitErrorEvent?) {
                            val responseEvent =
                                RewardsCodeEvent.RewardsCodeRedeemed().addError(error?.let {
                                    RedeemRewardsCodeErrorEvent(
                                        error.errorCode,
                                        error.errorMessage
                                    )
                                })

                            // Posts the value that addError returned.
                            bus.post(responseEvent)
                        }
                    }
                )
            )
    }
}
