/*
 * Holds a code redemption result: points earned (JSON key points_earned), a balance, or an error
 * event, all nullable.
 */
package com.daldalor.fan_engine.api.models.rewardscode

import com.daldalor.fan_engine.api.events.rewardscode.RedeemRewardsCodeErrorEvent
import com.daldalor.fan_engine.api.models.user.Balance
import com.google.gson.annotations.SerializedName

data class RedeemRewardsCodeResponse (
    @SerializedName("points_earned")
    val rewardsPointsEarned: Int?,
    val balance: Balance?,
    val error: RedeemRewardsCodeErrorEvent?
)
