/*
 * Holds one side's scoreboard line: three single-letter String fields, an abbreviation and a
 * runsPerInning list of Strings. toString prints e, h, then r.
 */
package com.daldalor.api.models.gameSummary;

import java.util.List;

public class TeamScoreboard {

    public String r;
    public String e;
    public String h;
    public String abbreviation;
    public List<String> runsPerInning;

    @Override
    public String toString() {
        return "TeamScoreboard(" +
                "e=" + e +
                ", h=" + h +
                ", r=" + r +
                ", abbreviation=" + abbreviation +
                ", runsPerInning=" + runsPerInning +
                ')';
    }
}
