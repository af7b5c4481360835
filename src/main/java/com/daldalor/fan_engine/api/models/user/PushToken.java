/*
 * Wraps one push token string, set only through the constructor, with a toString that prints it.
 */
package com.daldalor.fan_engine.api.models.user;

public class PushToken {
    public String pushToken;

    @Override
    public String toString() {
        return "PushToken(pushToken=" + pushToken + ")";
    }

    public PushToken(String pushToken) {
        this.pushToken = pushToken;
    }
}
