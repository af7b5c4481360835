/*
 * Holds the scoreboard as one TeamScoreboard for each side, home and away.
 */
package com.daldalor.api.models.gameSummary;

public class Scoreboard {

    public TeamScoreboard home;
    public TeamScoreboard away;

    @Override
    public String toString() {
        return "Scoreboard(" +
                "home=" + home +
                ", away=" + away +
                ')';
    }
}
