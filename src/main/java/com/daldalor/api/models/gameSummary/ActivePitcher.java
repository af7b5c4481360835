/*
 * Holds the active pitcher of a TeamScore: a name plus three statistic values, all Strings as
 * received.
 */
package com.daldalor.api.models.gameSummary;

public class ActivePitcher {

    public String bb;
    public String ip;
    public String so;
    public String name;

    @Override
    public String toString() {
        return "ActivePitcher(" +
                "bb=" + bb +
                ", ip=" + ip +
                ", so=" + so +
                ", name=" + name +
                ')';
    }
}
