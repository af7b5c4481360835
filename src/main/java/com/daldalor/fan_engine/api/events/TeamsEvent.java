/*
 * Abstract team events for team lists, a single team, a season, events, news articles and recent
 * posts, each with BaseEvent's optional error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;

import java.util.ArrayList;
import java.util.List;

public abstract class TeamsEvent extends BaseEvent {

    public static class TeamsFetched extends TeamsEvent {

        public List<Team> teamList;

        public TeamsFetched(List<Team> teamList) {
            this.teamList = teamList;
        }

    }

    public static class TeamFetched extends TeamsEvent {

        public Team team;

        public TeamFetched(Team team) {
            this.team = team;
        }

    }
    
    public static class SeasonFetched extends TeamsEvent {
        public Season season;

        public SeasonFetched(Season season) {
            this.season = season;
        }
    }

    /**
     * Has the same simple name and the same List<Event> payload as EventsEvent.EventsFetched, so
     * the outer class decides which one a handler receives.
     */
    public static class EventsFetched extends TeamsEvent {
        public List<Event> events;

        public EventsFetched(List<Event> events) {
            this.events = events;
        }
    }

    /**
     * NewsFetched and RecentPostsFetched take ArrayList while the other list events here take
     * List, so a caller holding another List type must copy it first.
     */
    public static class NewsFetched extends TeamsEvent {
        public ArrayList<Article> articles;

        public NewsFetched(ArrayList<Article> articles) {
            this.articles = articles;
        }
    }

    public static class RecentPostsFetched extends TeamsEvent {
        public ArrayList<RecentPost> recentPosts;

        public RecentPostsFetched(ArrayList<RecentPost> recentPosts) {
            this.recentPosts = recentPosts;
        }
    }
}
