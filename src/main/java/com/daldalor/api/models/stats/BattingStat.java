/*
 * Holds one player's batting line as strings, so values reach callers exactly as received and any
 * arithmetic needs parsing first.
 */
package com.daldalor.api.models.stats;

import com.google.gson.annotations.SerializedName;

public class BattingStat {

    public String h;
    public String r;

    /**
     * Gson maps the JSON key "2b" here because a Java field name can't begin with a digit; thirdb
     * below does the same for "3b".
     */
    @SerializedName("2b")
    public String secondb;

    @SerializedName("3b")
    public String thirdb;

    public String ab;
    public String bb;
    public String hr;
    public String sb;
    public String sf;

    public String so;
    public String avg;
    public String hbp;
    public String obp;

    public String rbi;
    public String slg;
    public String gidp;

    public String jersey;
    public String teamName;
    public String playerShortname;


    /**
     * Prints every field in declaration order, with a missing value shown as "null"; the two
     * renamed fields appear under their Java names, not "2b" or "3b".
     */
    @Override
    public String toString() {
        return "BattingStat(" +
                "h=" + h +
                ", r=" + r +
                ", secondb=" + secondb +
                ", thirdb=" + thirdb +
                ", ab=" + ab +
                ", bb=" + bb +
                ", hr=" + hr +
                ", sb=" + sb +
                ", sf=" + sf +
                ", so=" + so +
                ", avg=" + avg +
                ", hbp=" + hbp +
                ", obp=" + obp +
                ", rbi=" + rbi +
                ", slg=" + slg +
                ", gidp=" + gidp +
                ", jersey=" + jersey +
                ", teamName=" + teamName +
                ", playerShortname=" + playerShortname +
                ")";
    }
}
