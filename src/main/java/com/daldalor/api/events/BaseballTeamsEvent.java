/*
 * Groups events that carry the results of team requests. Each nested subclass holds one fetched
 * payload in a public field set by its constructor: a roster list, a schedule list, standings, or
 * the summary of a game in progress. Subscribers tell results apart by subclass type. Each payload
 * is stored as given, so the list is shared with whoever created the event.
 */
package com.daldalor.api.events;

import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.api.models.team.BaseballStandings;
import com.daldalor.api.models.team.PositionRoster;
import com.daldalor.fan_engine.api.events.BaseEvent;

import java.util.ArrayList;

public abstract class BaseballTeamsEvent extends BaseEvent {

    public static class RosterFetched extends BaseballTeamsEvent {

        public ArrayList<PositionRoster> rosters;

        public RosterFetched(ArrayList<PositionRoster> rosters) {
            this.rosters = rosters;
        }

    }

    public static class ScheduleFetched extends BaseballTeamsEvent {

        public ArrayList<BaseballGame> schedule;

        public ScheduleFetched(ArrayList<BaseballGame> schedule) {
            this.schedule = schedule;
        }

    }

    public static class StandingsFetched extends BaseballTeamsEvent {

        public BaseballStandings standings;

        public StandingsFetched(BaseballStandings standings) {
            this.standings = standings;
        }

    }

    public static class GameInProgressFetched extends BaseballTeamsEvent {

        public GameSummary gameSummary;

        public GameInProgressFetched(GameSummary gameSummary) {
            this.gameSummary = gameSummary;
        }

    }

}
