/*
 * Declares a Retrofit service for stats requests: batting, fielding and pitching stats for a team
 * and season, and box score, brief and summary views of a single game. Each method returns a Call
 * whose body is an ApiResponse wrapping the matching model.
 */
package com.daldalor.api.endpoints;

import com.daldalor.api.models.boxScore.BoxScore;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.stats.BattingStats;
import com.daldalor.api.models.stats.FieldingStats;
import com.daldalor.api.models.stats.PitchingStats;
import com.daldalor.fan_engine.api.core.ApiResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaseballStatsEndpoints {

    @GET("/api/v3/stats/team/{team_id}?category=batting")
    Call<ApiResponse<BattingStats>> getBattingStats(@Path(value = "team_id") String teamId, @Query("season_id") String seasonId);


    @GET("/api/v3/stats/team/{team_id}?category=fielding")
    Call<ApiResponse<FieldingStats>> getFieldingStats(@Path(value = "team_id") String teamId, @Query("season_id") String seasonId);

    @GET("/api/v3/stats/team/{team_id}?category=pitching")
    Call<ApiResponse<PitchingStats>> getPitchingStats(@Path(value = "team_id") String teamId, @Query("season_id") String seasonId);

    @GET("/api/v3/stats/gameday/{game_id}?category=box_score")
    Call<ApiResponse<BoxScore>> getBoxScore(@Path(value = "game_id") String gameId);

    @GET("/api/v3/stats/gameday/{game_id}?category=brief")
    Call<ApiResponse<GameSummary>> getBriefGameday(@Path(value = "game_id") String gameId);

    @GET("/api/v3/stats/gameday/{game_id}?category=summary")
    Call<ApiResponse<GameSummary>> getGameSummary(@Path(value = "game_id") String gameId);
}
