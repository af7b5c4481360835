/*
 * Event signalling a redeemed rewards code, whose balance and points earned start as null and are
 * set after construction.
 */
package com.daldalor.fan_engine.api.events.rewardscode

import com.daldalor.fan_engine.api.events.BaseEvent
import com.daldalor.fan_engine.api.models.user.Balance

abstract class RewardsCodeEvent : BaseEvent() {
    class RewardsCodeRedeemed : RewardsCodeEvent() {
        var balance: Balance? = null
        var rewardsPointsEarned: Int? = null
    }
}
