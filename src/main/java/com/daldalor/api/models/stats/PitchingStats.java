/*
 * Pitching payload for one team and season: the inherited identifiers plus one PitchingStat per
 * player.
 */
package com.daldalor.api.models.stats;

import java.util.List;

public class PitchingStats extends BaseballStats {

    public List<PitchingStat> stats;

    @Override
    public String toString() {
        return "PitchingStats(" +
                "stats=" + stats +
                ")";
    }
}
