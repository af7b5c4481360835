/*
 * Batting payload for one team and season: the inherited identifiers plus one BattingStat per
 * player.
 */
package com.daldalor.api.models.stats;

import java.util.List;

public class BattingStats extends BaseballStats {

    public List<BattingStat> stats;

    @Override
    public String toString() {
        return "BattingStats(" +
                "stats=" + stats +
                ")";
    }
}
