/*
 * Holds one player's pitching line with every value kept as a string, so callers parse before
 * comparing or averaging figures.
 */
package com.daldalor.api.models.stats;

public class PitchingStat {

    public String g;
    public String h;
    public String l;
    public String r;
    public String w;

    public String bb;
    public String bf;
    public String bs;
    public String cg;
    public String er;
    public String gs;
    public String ip;
    public String so;
    public String sv;

    public String avg;
    public String cgl;
    public String era;
    public String oba;
    public String sho;
    public String slg;

    /**
     * jersey, teamName and playerShortname identify the row; BattingStat carries the same three,
     * so code showing both lines can key on them alike.
     */
    public String jersey;
    public String teamName;
    public String playerShortname;

    /**
     * Prints all twenty-three fields in declaration order, with null values shown as "null"; a
     * field added to the class appears here only if it is also added to this method.
     */
    @Override
    public String toString() {
        return "PitchingStat(" +
                "g=" + g +
                ", h=" + h +
                ", l=" + l +
                ", r=" + r +
                ", w=" + w +
                ", bb=" + bb +
                ", bf=" + bf +
                ", bs=" + bs +
                ", cg=" + cg +
                ", er=" + er +
                ", gs=" + gs +
                ", ip=" + ip +
                ", so=" + so +
                ", sv=" + sv +
                ", avg=" + avg +
                ", cgl=" + cgl +
                ", era=" + era +
                ", oba=" + oba +
                ", sho=" + sho +
                ", slg=" + slg +
                ", jersey=" + jersey +
                ", teamName=" + teamName +
                ", playerShortname=" + playerShortname +
                ")";
    }
}
