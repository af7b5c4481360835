/*
 * Holds one batting row of a box score: player name, jersey, position and a set of statistic
 * columns. All values are Strings kept exactly as received, so callers must parse any number
 * themselves.
 */
package com.daldalor.api.models.boxScore;

public class BoxScoreBatting {

    public String name;
    public String jersey;
    public String position;
    public String ab;
    public String r;
    public String h;
    public String hr;
    public String rbi;
    public String bb;
    public String so;
    public String avg;


    @Override
    public String toString() {
        return "BoxScoreBatting(" +
                "name=" + name +
                ", jersey=" + jersey +
                ", position=" + position +
                ", ab=" + ab +
                ", r=" + r +
                ", h=" + h +
                ", hr=" + hr +
                ", rbi=" + rbi +
                ", bb=" + bb +
                ", so=" + so +
                ", avg=" + avg +
                ')';
    }
}
