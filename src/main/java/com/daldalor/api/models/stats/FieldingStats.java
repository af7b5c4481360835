/*
 * Fielding payload for one team and season, organised as a list of per-position groups.
 */
package com.daldalor.api.models.stats;

import java.util.List;

public class FieldingStats extends BaseballStats {

    public List<FieldingStat> stats;

    @Override
    public String toString() {
        return "FieldingStats(" +
                "stats=" + stats +
                ")";
    }
}
