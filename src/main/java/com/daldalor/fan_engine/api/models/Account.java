package com.daldalor.fan_engine.api.models;

import lombok.ToString;

/**
 * The client account returned by GET /api/v3/accounts.
 */
@ToString
public class Account {
    public String id;
    public String name;
    /**
     * Null means the bundled Mixpanel key is used.
     */
    public String mixpanelToken;
    /**
     * Set for accounts that log in through their own session endpoint instead of Facebook. The
     * value is the path of that endpoint.
     */
    public String sessionPath;
}
