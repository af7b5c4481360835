/*
 * Pairs a fan id with the rewards code to redeem; both are required.
 */
package com.daldalor.fan_engine.api.models.rewardscode

data class RedeemRewardsCodeRequest (
    val fanId: String,
    val code: String
)
