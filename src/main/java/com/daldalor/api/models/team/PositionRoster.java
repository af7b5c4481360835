/*
 * Groups BaseballPlayer entries under one position, with a separate positionDisplayName string
 * kept beside the raw position value.
 */
package com.daldalor.api.models.team;

import java.util.ArrayList;

public class PositionRoster {

    public String positionDisplayName;
    public String position;
    public ArrayList<BaseballPlayer> players;

    @Override
    public String toString() {
        return "PositionRoster(" +
                "positionDisplayName=" + positionDisplayName +
                ", position=" + position +
                ", players=" + players +
                ")";
    }
}
