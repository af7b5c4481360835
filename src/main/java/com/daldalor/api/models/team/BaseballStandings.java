/*
 * Top of the standings tree: a list of divisions, each holding the TeamStandings rows for its
 * teams.
 */
package com.daldalor.api.models.team;

import java.util.ArrayList;

public class BaseballStandings {

    public ArrayList<DivisionStandings> divisions;

    @Override
    public String toString() {
        return "BaseballStandings(" +
                "divisions=" + divisions +
                ")";
    }
}
