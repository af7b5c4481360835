/*
 * Groups the FieldingPlayer entries for one position string; FieldingStats holds a list of these
 * groups.
 */
package com.daldalor.api.models.stats;

import java.util.List;

public class FieldingStat {

    public List<FieldingPlayer> players;
    public String position;

    @Override
    public String toString() {
        return "FieldingStat(" +
                "players=" + players +
                ", position=" + position +
                ")";
    }
}
