/*
 * Carries a flag reason; the no-argument constructor leaves reason null.
 */
package com.daldalor.fan_engine.api.models.entry;

import lombok.ToString;

@ToString
public class Flag {

    public String reason;

    public Flag() {
    }

    public Flag(String reason) {
        this.reason = reason;
    }

}
