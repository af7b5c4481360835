/*
 * Groups events carrying team stats results, one subclass per category, each wrapping the fetched
 * batting, fielding or pitching model in a public field.
 */
package com.daldalor.api.events;

import com.daldalor.api.models.stats.BattingStats;
import com.daldalor.api.models.stats.FieldingStats;
import com.daldalor.api.models.stats.PitchingStats;
import com.daldalor.fan_engine.api.events.BaseEvent;

public abstract class StatsEvent extends BaseEvent {

    public static class FieldingStatsFetched extends StatsEvent {

        public FieldingStats fieldingStats;

        public FieldingStatsFetched(FieldingStats fieldingStats) {
            this.fieldingStats = fieldingStats;
        }

    }

    public static class PitchingStatsFetched extends StatsEvent {

        public PitchingStats pitchingStats;

        /**
         * The argument is stored in pitchingStats; BattingStatsFetched likewise stores its
         * argument in battingStats.
         */
        public PitchingStatsFetched(PitchingStats fieldingStats) {
            this.pitchingStats = fieldingStats;
        }

    }

    public static class BattingStatsFetched extends StatsEvent {

        public BattingStats battingStats;

        public BattingStatsFetched(BattingStats fieldingStats) {
            this.battingStats = fieldingStats;
        }

    }

}
