/*
 * Holds the text settings: team and coin names in short and full forms, a rewards store window
 * string, a list of rewards detail text pairs, privacy and terms URL suffixes, and three service
 * keys. All fields are private and start null. Each has one plain getter and one plain setter, and
 * none of them validates, trims or copies its value. toString builds its text from every getter.
 */
package com.daldalor.fan_engine.config;

import android.util.Pair;

import java.util.ArrayList;

public class FanEngineStrings {
    private String teamNameShort;
    private String teamNameFull;
    private String coinsShort;
    private String coinsFull;
    private String rewardsStoreWindow;
    /**
     * Each element is an Android Pair of two strings; the list itself stays null until the setter
     * is called.
     */
    private ArrayList<Pair<String, String>> rewardsDetailTextArray;
    private String privacyURLSuffix;
    private String termsURLSuffix;
    private String sendbirdApiKey;
    private String twitterConsumerKey;
    private String twitterConsumerSecret;

    public FanEngineStrings() {}

    public String getTeamNameShort() { return this.teamNameShort; }

    public String getTeamNameFull() { return this.teamNameFull; }

    public String getCoinsShort() { return this.coinsShort; }

    public String getCoinsFull() { return this.coinsFull; }

    public String getRewardsStoreWindow() { return this.rewardsStoreWindow; }

    /**
     * Returns the very list the setter received, so edits made through either reference show up in
     * both.
     */
    public ArrayList<Pair<String, String>> getRewardsDetailTextArray() { return this.rewardsDetailTextArray; }

    public String getPrivacyURLSuffix() { return this.privacyURLSuffix; }

    public String getTermsURLSuffix() { return this.termsURLSuffix; }

    public String getSendbirdApiKey() { return this.sendbirdApiKey; }

    public String getTwitterConsumerKey() { return this.twitterConsumerKey; }

    public String getTwitterConsumerSecret() { return this.twitterConsumerSecret; }

    public void setTeamNameShort(String teamNameShort) {
        this.teamNameShort = teamNameShort;
    }

    public void setTeamNameFull(String teamNameFull) {
        this.teamNameFull = teamNameFull;
    }

    public void setCoinsShort(String coinsShort) {
        this.coinsShort = coinsShort;
    }

    public void setCoinsFull(String coinsFull) {
        this.coinsFull = coinsFull;
    }

    public void setRewardsStoreWindow(String rewardsStoreWindow) {
        this.rewardsStoreWindow = rewardsStoreWindow;
    }

    /**
     * Stores the caller's reference rather than a copy, so later changes to that list are seen
     * here too.
     */
    public void setRewardsDetailTextArray(ArrayList<Pair<String, String>> rewardsDetailTextArray) {
        this.rewardsDetailTextArray = rewardsDetailTextArray;
    }

    public void setPrivacyURLSuffix(String privacyURLSuffix) {
        this.privacyURLSuffix = privacyURLSuffix;
    }

    public void setTermsURLSuffix(String termsURLSuffix) {
        this.termsURLSuffix = termsURLSuffix;
    }

    public void setSendbirdApiKey(String sendbirdApiKey) { this.sendbirdApiKey = sendbirdApiKey; }

    public void setTwitterConsumerKey(String twitterConsumerKey) {
        this.twitterConsumerKey = twitterConsumerKey;
    }

    public void setTwitterConsumerSecret(String twitterConsumerSecret) {
        this.twitterConsumerSecret = twitterConsumerSecret;
    }

    /**
     * Null fields print as null, and the pair list prints through ArrayList's own toString as
     * bracketed, comma-separated elements.
     */
    public String toString() {
        return "FanEngineStrings(teamNameShort=" + this.getTeamNameShort() + ", teamNameFull=" + this.getTeamNameFull() + ", coinsShort=" + this.getCoinsShort() + ", coinsFull=" + this.getCoinsFull() + ", rewardsStoreWindow=" + this.getRewardsStoreWindow() + ", rewardsDetailTextArray=" + this.getRewardsDetailTextArray() + ", privacyURLSuffix=" + this.getPrivacyURLSuffix() + ", termsURLSuffix=" + this.getTermsURLSuffix() + ", sendbirdApiKey=" + this.getSendbirdApiKey() + ", twitterConsumerKey=" + this.getTwitterConsumerKey() + ", twitterConsumerSecret=" + this.getTwitterConsumerSecret() + ")";
    }
}
