/*
 * Pairs a Team with its box score rows, one list of batting lines and one of pitching lines.
 * Either list can be null if the response omits it.
 */
package com.daldalor.api.models.boxScore;

import com.daldalor.fan_engine.api.models.team.Team;

import java.util.List;

public class TeamBoxScore {

    public Team team;
    public List<BoxScoreBatting> batting;
    public List<BoxScorePitching> pitching;

    @Override
    public String toString() {
        return "TeamBoxScore(" +
                "team=" + team +
                ", batting=" + batting +
                ", pitching=" + pitching +
                ')';
    }
}
