/*
 * One player's fielding figures, kept as strings and listed under a FieldingStat position group;
 * only the player's short name identifies the player here.
 */
package com.daldalor.api.models.stats;

public class FieldingPlayer {

    public String a;
    public String g;
    public String po;
    public String fpct;

    public String playerShortname;

    @Override
    public String toString() {
        return "FieldingPlayer(" +
                "a=" + a +
                ", g=" + g +
                ", po=" + po +
                ", fpct=" + fpct +
                ", playerShortname=" + playerShortname +
                ")";
    }
}
