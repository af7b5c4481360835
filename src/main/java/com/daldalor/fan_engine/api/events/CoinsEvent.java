/*
 * Wraps a fetched Balance, but CoinsEvent does not extend BaseEvent, so neither class carries an
 * error or has isError().
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.user.Balance;

public class CoinsEvent {


    public static class BalanceFetched extends CoinsEvent {
        public Balance balance;

        public BalanceFetched(Balance balance) {
            this.balance = balance;
        }


    }
}
