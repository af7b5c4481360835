/*
 * Fetches game and player-stat data over HTTP and reports each result by posting an event to the
 * inherited bus instead of returning it. One lazily created instance holds the endpoint interface
 * built in the private constructor. Every public method follows the same path: build a Call from
 * that interface, enqueue it so it runs asynchronously, then post a typed event from the callback.
 * Success events carry the response's data field, while failure events carry null with the error
 * attached, so subscribers must check for an error or a null payload before using the data.
 */
package com.daldalor.services;

import com.daldalor.api.endpoints.BaseballStatsEndpoints;
import com.daldalor.api.events.GamedayEvent;
import com.daldalor.api.events.StatsEvent;
import com.daldalor.api.models.boxScore.BoxScore;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.stats.BattingStats;
import com.daldalor.api.models.stats.FieldingStats;
import com.daldalor.api.models.stats.PitchingStats;
import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.services.BaseService;

import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;

public class BaseballStatsService extends BaseService {

    /**
     * Holds the single instance once it is created, and also serves as the lock object during
     * creation.
     */
    private static final AtomicReference<Object> instance = new AtomicReference<>();
    private final BaseballStatsEndpoints api;

    public static BaseballStatsService getInstance() {
        // Double-checked creation: the unlocked read covers the common case, and the second read
        // inside the lock stops two threads that both saw null from each building an instance.
        Object obj = instance.get();
        if (obj == null) {
            synchronized (instance) {
                obj = instance.get();
                if (obj == null) {
                    BaseballStatsService newInstance = new BaseballStatsService();
                    obj = newInstance;
                    instance.set(newInstance);
                }
            }
        }
        return obj == instance ? null : (BaseballStatsService) obj;
    }

    private BaseballStatsService() {
        // The endpoint proxy is built once, so every request below shares the factory's
        // configuration.
        api = RetrofitFactory.getInstance().create(BaseballStatsEndpoints.class);
    }

    /**
     * Returns at once, and the result arrives later as a GamedayFetched event. This method and
     * getGameSummary both parse into GameSummary but call different endpoints and post different
     * event types, so subscribers can tell the brief gameday apart from the full summary.
     */
    public void getGameday(String gameId) {
        Call<ApiResponse<GameSummary>> call = api.getBriefGameday(gameId);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<GameSummary>>() {
            @Override
            public void onSuccess(ApiResponse<GameSummary> data) {
                bus.post(new GamedayEvent.GamedayFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                // Failure posts the same event type with a null payload and the error attached, so
                // one subscriber method handles both outcomes.
                bus.post(new GamedayEvent.GamedayFetched(null).addError(e));
            }
        }));
    }

    public void getGameSummary(String gameId) {
        Call<ApiResponse<GameSummary>> call = api.getGameSummary(gameId);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<GameSummary>>() {
            @Override
            public void onSuccess(ApiResponse<GameSummary> data) {
                bus.post(new GamedayEvent.GameSummaryFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new GamedayEvent.GameSummaryFetched(null).addError(e));
            }
        }));
    }

    /**
     * Box score lookup for a game, where success and failure both end in a BoxScoreFetched event.
     */
    public void getBoxScore(String gameId) {
        Call<ApiResponse<BoxScore>> call = api.getBoxScore(gameId);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<BoxScore>>() {
            @Override
            public void onSuccess(ApiResponse<BoxScore> data) {
                bus.post(new GamedayEvent.BoxScoreFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new GamedayEvent.BoxScoreFetched(null).addError(e));
            }
        }));
    }

    /**
     * playerId and season go straight to the endpoint unchecked. The three stat methods differ
     * only in endpoint, model and the StatsEvent subtype they post.
     */
    public void getBattingStats(String playerId, String season) {
        Call<ApiResponse<BattingStats>> call = api.getBattingStats(playerId, season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<BattingStats>>() {
            @Override
            public void onSuccess(ApiResponse<BattingStats> data) {
                bus.post(new StatsEvent.BattingStatsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new StatsEvent.BattingStatsFetched(null).addError(e));
            }
        }));
    }

    public void getPitchingStats(String playerId, String season) {
        Call<ApiResponse<PitchingStats>> call = api.getPitchingStats(playerId, season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<PitchingStats>>() {
            @Override
            public void onSuccess(ApiResponse<PitchingStats> data) {
                bus.post(new StatsEvent.PitchingStatsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new StatsEvent.PitchingStatsFetched(null).addError(e));
            }
        }));
    }

    /**
     * As with batting and pitching, a failed request yields a FieldingStatsFetched whose data is
     * null and whose error is set through addError.
     */
    public void getFieldingStats(String playerId, String season) {
        Call<ApiResponse<FieldingStats>> call = api.getFieldingStats(playerId, season);
        call.enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<FieldingStats>>() {
            @Override
            public void onSuccess(ApiResponse<FieldingStats> data) {
                bus.post(new StatsEvent.FieldingStatsFetched(data.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent e) {
                bus.post(new StatsEvent.FieldingStatsFetched(null).addError(e));
            }
        }));
    }
}
