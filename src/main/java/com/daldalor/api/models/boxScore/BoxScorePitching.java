/*
 * Holds one pitching row of a box score: player name and jersey plus statistic columns, every
 * value a String kept as received. toString prints all fields in declaration order.
 */
package com.daldalor.api.models.boxScore;

public class BoxScorePitching {

    public String name;
    public String jersey;
    public String era;
    public String ip;
    public String r;
    public String h;
    public String er;
    public String bb;
    public String so;


    @Override
    public String toString() {
        return "BoxScorePitching(" +
                "name=" + name +
                ", jersey=" + jersey +
                ", era=" + era +
                ", ip=" + ip +
                ", r=" + r +
                ", h=" + h +
                ", er=" + er +
                ", bb=" + bb +
                ", so=" + so +
                ')';
    }
}
