/*
 * Error event for a failed rewards code redemption that maps the error message string onto a fixed
 * error type.
 */
package com.daldalor.fan_engine.api.events.rewardscode

import com.daldalor.fan_engine.api.events.RetrofitErrorEvent

class RedeemRewardsCodeErrorEvent(errorCode: Int, errorMessage: String?) : RetrofitErrorEvent(errorCode, errorMessage) {

    /**
     * The type is recomputed on each read and is not stored.
     */
    val redeemRewardsCodeErrorType: RedeemRewardsErrorType
        get() {
            // Matches the exact message text, so "rewards-code-already-redeemed" gives
            // ALREADY_USED, while any other text or null falls through to UNKNOWN.
            when (errorMessage) {
                "rewards-code-not-valid" -> return RedeemRewardsErrorType.INVALID
                "rewards-code-already-redeemed" -> return RedeemRewardsErrorType.ALREADY_USED
            }
            return RedeemRewardsErrorType.UNKNOWN
        }

    enum class RedeemRewardsErrorType {
        INVALID,
        ALREADY_USED,
        UNKNOWN
    }
}
