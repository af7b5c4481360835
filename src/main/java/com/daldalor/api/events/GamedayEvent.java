/*
 * Groups events carrying gameday results: GamedayFetched and GameSummaryFetched both wrap a
 * GameSummary, and BoxScoreFetched wraps a BoxScore, each set once in its constructor.
 */
package com.daldalor.api.events;

import com.daldalor.api.models.boxScore.BoxScore;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.fan_engine.api.events.BaseEvent;

public abstract class GamedayEvent extends BaseEvent {

    /**
     * This carries the same payload type as GameSummaryFetched, so handlers must tell the two
     * apart by event class rather than by content.
     */
    public static class GamedayFetched extends GamedayEvent {

        public GameSummary gameSummary;

        public GamedayFetched(GameSummary gameSummary) {
            this.gameSummary = gameSummary;
        }

    }

    public static class BoxScoreFetched extends GamedayEvent {

        public BoxScore boxScore;

        public BoxScoreFetched(BoxScore boxScore) {
            this.boxScore = boxScore;
        }
    }

    public static class GameSummaryFetched extends GamedayEvent {

        public GameSummary gameSummary;

        public GameSummaryFetched(GameSummary gameSummary) {
            this.gameSummary = gameSummary;
        }
    }
}
