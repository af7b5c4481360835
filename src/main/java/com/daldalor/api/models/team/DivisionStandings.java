/*
 * One division's standings: its name plus a TeamStandings row for each team, kept in list order.
 */
package com.daldalor.api.models.team;

import java.util.ArrayList;

public class DivisionStandings {

    public String division;
    public ArrayList<TeamStandings> teams;

    @Override
    public String toString() {
        return "DivisionStandings(" +
                "teams=" + teams +
                ", division=" + division +
                ")";
    }
}
