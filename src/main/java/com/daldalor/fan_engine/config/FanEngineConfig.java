/*
 * Collects the engine's setup values: account id and auth token, callbacks, image and string
 * bundles, sport type, a fixed event id and server, and a Facebook sharing switch. A caller builds
 * it with the no-argument constructor, fills it through setters, and later code reads it back
 * through getters. No setter validates or copies, so the objects passed in are the same ones
 * returned. Every field starts null except shareFacebookEnabled, which starts true.
 */
package com.daldalor.fan_engine.config;

import com.daldalor.fan_engine.managers.AccountManager;

public class FanEngineConfig {
    /**
     * accountId and sportTypeEnum are public, so callers can write them directly as well as
     * through their setters.
     */
    public String accountId;
    private String authToken;

    private FanEngineListener fanEngineListener;
    private FanEngineImages fanEngineImages;
    private FanEngineStrings fanEngineStrings;
    public SportTypeEnum sportTypeEnum;
    private String fixedEventId;
    private AccountManager.Server fixedServer;
    /**
     * Defaults to true, so sharing stays on unless setShareFacebookEnabled(false) is called.
     */
    private boolean shareFacebookEnabled = true;

    public enum SportTypeEnum {
        SPORT_BASEBALL,
        SPORT_TENNIS,
        SPORT_COLLEGE,
        SPORT_GOLF,
        SPORT_OTHER
    }

    public FanEngineConfig() {}

    public void setAccountId(String accountId) {this.accountId = accountId;}

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setFanEngineImages(FanEngineImages fanEngineImages) {
        this.fanEngineImages = fanEngineImages;
    }

    public void setFanEngineListener(FanEngineListener fanEngineListener) {
        this.fanEngineListener = fanEngineListener;
    }

    public void setFanEngineStrings(FanEngineStrings fanEngineStrings) {
        this.fanEngineStrings = fanEngineStrings;
    }

    public void setFixedEventId(String fixedEventId) {
        this.fixedEventId = fixedEventId;
    }

    public void setFixedServer(AccountManager.Server fixedServer) { this.fixedServer = fixedServer; }

    public void setShareFacebookEnabled(boolean shareFacebookEnabled) { this.shareFacebookEnabled = shareFacebookEnabled; }

    public void setSportTypeEnum(SportTypeEnum sportTypeEnum) { this.sportTypeEnum = sportTypeEnum; }

    /**
     * Builds its text through the getters, so any setting that was never assigned prints as null.
     */
    public String toString() {
        return "FanEngineConfig(accountId=" + this.getAccountId() + ", authToken=" + this.getAuthToken() + ", fanEngineListener=" + this.getFanEngineListener() + ", fanEngineImages=" + this.getFanEngineImages() + ", fanEngineStrings=" + this.getFanEngineStrings() + ", sportTypeEnum=" + this.getSportTypeEnum() + ", fixedEventId=" + this.getFixedEventId() + ", fixedServer=" + this.getFixedServer() + ", shareFacebookEnabled=" + this.isShareFacebookEnabled() + ")";
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public FanEngineListener getFanEngineListener() {
        return this.fanEngineListener;
    }

    public FanEngineImages getFanEngineImages() {
        return this.fanEngineImages;
    }

    public FanEngineStrings getFanEngineStrings() {
        return this.fanEngineStrings;
    }

    public SportTypeEnum getSportTypeEnum() { return this.sportTypeEnum; }

    public String getFixedEventId() {
        return this.fixedEventId;
    }

    public AccountManager.Server getFixedServer() {
        return fixedServer;
    }

    public boolean isShareFacebookEnabled() { return shareFacebookEnabled; }
}
