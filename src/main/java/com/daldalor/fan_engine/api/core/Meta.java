package com.daldalor.fan_engine.api.core;

import java.util.Date;

/**
 * Meta definition:
 * meta: {
 *      currentServerTime: new Date()
 * }
 */
public class Meta {
    /**
     * Read on the first successful response to work out the device-to-server clock offset.
     */
    public Date currentServerTime;
}
