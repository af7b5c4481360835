/*
 * Pairs a fan id with an integer vote direction.
 */
package com.daldalor.fan_engine.api.models.entry;

public class Vote {
    public String fanId;
    public int direction;
}
