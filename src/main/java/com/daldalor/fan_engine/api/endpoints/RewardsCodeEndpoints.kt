/*
 * Declares the Retrofit call that redeems a rewards code for a fan.
 */
package com.daldalor.fan_engine.api.endpoints

import com.daldalor.fan_engine.api.core.ApiResponse
import com.daldalor.fan_engine.api.models.rewardscode.RedeemRewardsCodeResponse
import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface RewardsCodeEndpoints {
    /**
     * Both values are sent as URL query parameters, not in the POST body.
     */
    @POST("/api/v4/rewards_code")
    fun redeemRewardsCode(@Query("fan_id") fanId: String, @Query("rewards_code") code: String): Call<ApiResponse<RedeemRewardsCodeResponse>>
}
