/*
 * Declares a Retrofit service for player, roster, schedule, standings and in-progress game
 * requests, each returning a Call of ApiResponse. Roster and schedule bodies are lists, and
 * getGameInProgress reuses the GameSummary model from the gameday endpoints.
 */
package com.daldalor.api.endpoints;

import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.api.models.team.BaseballPlayer;
import com.daldalor.api.models.team.BaseballStandings;
import com.daldalor.api.models.team.PositionRoster;
import com.daldalor.fan_engine.api.core.ApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BaseballTeamEndpoints {

    @GET("/api/v3/players/{id}")
    Call<ApiResponse<BaseballPlayer>> getPlayer(@Path(value = "id") String id);

    /**
     * Retrofit URL-encodes teamId into the path. A null teamId makes building the request fail,
     * while a null seasonId just drops the query parameter.
     */
    @GET("/api/v3/teams/{team_id}/roster")
    Call<ApiResponse<ArrayList<PositionRoster>>> getRoster(@Path(value = "team_id") String teamId, @Query("season_id") String seasonId);

    @GET("/api/v3/teams/{team_id}/schedule")
    Call<ApiResponse<ArrayList<BaseballGame>>> getSchedules(@Path(value = "team_id") String teamId, @Query("season_id") String seasonId);

    @GET("/api/v3/teams/standings")
    Call<ApiResponse<BaseballStandings>> getStandings(@Query("season_id") String seasonId);

    @GET("/api/v3/teams/{team_id}/game_in_progress")
    Call<ApiResponse<GameSummary>> getGameInProgress(@Path(value = "team_id") String teamId);
}
