/*
 * Fetches team schedules, standings, rosters, the in-progress game and player details, and
 * delivers each result through an event posted on the inherited bus. Every success path except
 * getPlayer first stores the payload in the BaseballDataManager singleton and then posts the
 * event, so a handler reacting to the event can read the same data from the manager. Failures post
 * the same event type with a null payload and attach no error, so subscribers can detect failure
 * only by that null.
 */
package com.daldalor.services;

import com.daldalor.api.endpoints.BaseballTeamEndpoints;
import com.daldalor.api.events.BaseballTeamsEvent;
import com.daldalor.api.events.PlayerFetchedEvent;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.api.models.team.BaseballPlayer;
import com.daldalor.api.models.team.BaseballStandings;
import com.daldalor.api.models.team.PositionRoster;
import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.services.BaseService;
import com.daldalor.managers.BaseballDataManager;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;

public class BaseballTeamService extends BaseService {

    private static final Logger log = LoggerFactory.getLogger(BaseballTeamService.class);
    /**
     * Created on the first getInstance call, with no locking around creation, unlike the stats
     * service.
     */
    private static BaseballTeamService instance = null;
    private final BaseballTeamEndpoints api;

    public static BaseballTeamService getInstance() {
        if (instance == null) {
            instance = new BaseballTeamService();
        }
        return instance;
    }

    private BaseballTeamService() {
        api = RetrofitFactory.getInstance().create(BaseballTeamEndpoints.class);
    }

    public void getSchedule(String teamId, String season) {
        Call<ApiResponse<ArrayList<BaseballGame>>> call = api.getSchedules(teamId, season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<BaseballGame>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<BaseballGame>> data) {
                // The manager is updated before the event is posted, so ScheduleFetched handlers
                // already see the new schedule in the manager.
                BaseballDataManager.getInstance().setSchedule(data.data);
                bus.post(new BaseballTeamsEvent.ScheduleFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                // On failure the manager keeps whatever schedule it held before, and only the
                // event reports null.
                bus.post(new BaseballTeamsEvent.ScheduleFetched(null));
            }
        }));
    }

    /**
     * Standings are requested by season alone, with no team id, and a failure leaves the stored
     * standings unchanged.
     */
    public void getStandings(String season) {
        Call<ApiResponse<BaseballStandings>> call = api.getStandings(season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<BaseballStandings>>() {
            @Override
            public void onSuccess(ApiResponse<BaseballStandings> data) {
                BaseballDataManager.getInstance().setStandings(data.data);
                bus.post(new BaseballTeamsEvent.StandingsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new BaseballTeamsEvent.StandingsFetched(null));
            }
        }));
    }

    /**
     * The roster arrives as a list grouped per position, and it is stored and posted as the same
     * list object.
     */
    public void getRoster(String teamId, String season) {
        Call<ApiResponse<ArrayList<PositionRoster>>> call = api.getRoster(teamId, season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<ArrayList<PositionRoster>>>() {
            @Override
            public void onSuccess(ApiResponse<ArrayList<PositionRoster>> data) {
                BaseballDataManager.getInstance().setRoster(data.data);
                bus.post(new BaseballTeamsEvent.RosterFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new BaseballTeamsEvent.RosterFetched(null));
            }
        }));
    }

    public void getGameInProgress(String teamId) {
        Call<ApiResponse<GameSummary>> call = api.getGameInProgress(teamId);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<GameSummary>>() {
            @Override
            public void onSuccess(ApiResponse<GameSummary> data) {
                BaseballDataManager.getInstance().setGameInProgress(data.data);
                bus.post(new BaseballTeamsEvent.GameInProgressFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                // Unlike the other failure paths, this one clears the stored game, so a game saved
                // by an earlier successful check does not remain in the manager.
                BaseballDataManager.getInstance().setGameInProgress(null);
                bus.post(new BaseballTeamsEvent.GameInProgressFetched(null));
            }
        }));
    }

    /**
     * Player details are only posted, never stored in the manager.
     */
    public void getPlayer(String playerId) {
        Call<ApiResponse<BaseballPlayer>> call = api.getPlayer(playerId);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<BaseballPlayer>>() {
            @Override
            public void onSuccess(ApiResponse<BaseballPlayer> data) {
                bus.post(new PlayerFetchedEvent(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new PlayerFetchedEvent(null));
            }
        }));
    }
}
