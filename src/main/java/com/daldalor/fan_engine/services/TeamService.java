/*
 * Fetches team data from the server through Retrofit-generated TeamEndpoints calls and reports
 * each result by posting an event on the bus inherited from BaseService. Each public method
 * enqueues one asynchronous request and returns at once, so results arrive later in the success or
 * failure callback. On success the payload is unwrapped from ApiResponse.data. For teams, seasons,
 * recent posts and news it is also handed to DataManager or EntryManager before the event is
 * posted. Failures post the same event type with a null payload.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.TeamEndpoints;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EntryManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TeamService extends BaseService {
    private static final Logger log = LoggerFactory.getLogger(TeamService.class);

    private final TeamEndpoints api;

    /**
     * Package-private, so only classes in the services package can construct it; the endpoint
     * proxy is built once here and reused for every call.
     */
    TeamService() {
        this.api = RetrofitFactory.getInstance().create(TeamEndpoints.class);
    }

    /**
     * Besides storing the list, success also picks the current team: the first entry becomes
     * DataManager's team, so a response of three teams selects the one at index 0.
     */
    public void getTeams() {
        api.getTeams().enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Team>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Team>> data) {
                DataManager.getInstance().setTeamList(data.data);
                bus.post(new TeamsEvent.TeamsFetched(data.data));
                // An empty or null list skips the selection, so the TeamFetched event below
                // carries whatever team DataManager held before this call.
                if (data.data != null && data.data.size() > 0) {
                    DataManager.getInstance().setTeam(data.data.get(0));
                }
                bus.post(new TeamsEvent.TeamFetched(DataManager.getInstance().getTeam()));

            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // Both events are posted on failure, each with the error attached, so listeners of
                // either one learn that the request failed.
                bus.post(new TeamsEvent.TeamsFetched(null).addError(error));
                bus.post(new TeamsEvent.TeamFetched(null).addError(error));
            }
        }));
    }

    public void getSeasons(String id) {
        api.getSeasons(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Season>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Season>> data) {
                DataManager.getInstance().setSeasonList(data.data);
                // The event carries DataManager's current season after the list is stored, not the
                // fetched list itself.
                bus.post(new TeamsEvent.SeasonFetched(DataManager.getInstance().getSeason()));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                // No error is attached here, so subscribers can only recognise this failure by the
                // null season.
                bus.post(new TeamsEvent.SeasonFetched(null));
            }
        }));
    }

    public void getRecentPosts(String id) {
        api.getRecentPosts(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<RecentPost>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<RecentPost>> data) {
                EntryManager.getInstance().setRecentPosts(data.data);
                bus.post(new TeamsEvent.RecentPostsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TeamsEvent.RecentPostsFetched(null));
            }
        }));
    }

    public void getNews(String id) {
        api.getNews(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<Article>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<Article>> data) {
                DataManager.getInstance().setArticles(data.data);
                bus.post(new TeamsEvent.NewsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TeamsEvent.NewsFetched(null));
            }
        }));
    }

    public void getEvents(String id) {
        api.getEvents(id).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Event>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Event>> data) {
                // Events go straight to subscribers and are not handed to any manager.
                bus.post(new TeamsEvent.EventsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent error) {
                bus.post(new TeamsEvent.EventsFetched(null));
            }
        }));
    }
}
