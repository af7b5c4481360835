/*
 * Groups the image settings: seven URL or background strings and two int identifiers. Every field
 * is public and also has a setter and a getter that store and return the value unchanged, so
 * callers can set it either way. toString prints all nine through the getters.
 */
package com.daldalor.fan_engine.config;

public class FanEngineImages {
    /**
     * Unset strings stay null, and no setter or getter checks for that.
     */
    public String largeLogoUrl, lightLogoUrl, loginLogoUrl, smallLogoUrl, rewardsIconUrl, gamedayBackground, nowEnteringBackground;

    /**
     * Both ints default to 0 when never set. Their getters then return 0, which callers cannot
     * tell apart from an explicit 0.
     */
    public int inSeatIconResId, notificationIconId;

    public FanEngineImages() {}

    public void setGamedayBackground(String gamedayBackground) {
        this.gamedayBackground = gamedayBackground;
    }

    public void setInSeatIconResId(int inSeatIconResId) {
        this.inSeatIconResId = inSeatIconResId;
    }

    public void setLargeLogoUrl(String largeLogoUrl) {
        this.largeLogoUrl = largeLogoUrl;
    }

    public void setLightLogoUrl(String lightLogoUrl) {
        this.lightLogoUrl = lightLogoUrl;
    }

    public void setLoginLogoUrl(String loginLogoUrl) {
        this.loginLogoUrl = loginLogoUrl;
    }

    public void setNotificationIconId(int notificationIconId) {
        this.notificationIconId = notificationIconId;
    }

    public void setNowEnteringBackground(String nowEnteringBackground) {
        this.nowEnteringBackground = nowEnteringBackground;
    }

    public void setRewardsIconUrl(String rewardsIconUrl) {
        this.rewardsIconUrl = rewardsIconUrl;
    }

    public void setSmallLogoUrl(String smallLogoUrl) {
        this.smallLogoUrl = smallLogoUrl;
    }

    /**
     * The order here differs from declaration order: inSeatIconResId is printed between
     * rewardsIconUrl and gamedayBackground.
     */
    public String toString() {
        return "FanEngineImages(largeLogoUrl=" + this.getLargeLogoUrl() + ", lightLogoUrl=" + this.getLightLogoUrl() + ", loginLogoUrl=" + this.getLoginLogoUrl() + ", smallLogoUrl=" + this.getSmallLogoUrl() + ", rewardsIconUrl=" + this.getRewardsIconUrl() + ", inSeatIconResId=" + this.getInSeatIconResId() + ", gamedayBackground=" + this.getGamedayBackground() + ", nowEnteringBackground=" + this.getNowEnteringBackground() + ", notificationIconId=" + this.getNotificationIconId() + ")";
    }

    public String getLargeLogoUrl() {
        return this.largeLogoUrl;
    }

    public String getLightLogoUrl() {
        return this.lightLogoUrl;
    }

    public String getLoginLogoUrl() {
        return this.loginLogoUrl;
    }

    public String getSmallLogoUrl() {
        return this.smallLogoUrl;
    }

    public String getRewardsIconUrl() {
        return this.rewardsIconUrl;
    }

    public int getInSeatIconResId() {
        return this.inSeatIconResId;
    }

    public String getGamedayBackground() {
        return this.gamedayBackground;
    }

    public String getNowEnteringBackground() {
        return this.nowEnteringBackground;
    }

    public int getNotificationIconId() { return this.notificationIconId; }
}
