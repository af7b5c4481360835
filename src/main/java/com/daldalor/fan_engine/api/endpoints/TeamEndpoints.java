/*
 * Declares Retrofit calls for team data: the team list, a team's seasons, events, popular posts
 * and news, plus the account.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.Account;
import com.daldalor.fan_engine.api.models.Article;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TeamEndpoints {
    @GET("/api/v3/teams")
    Call<ApiResponse<List<Team>>> getTeams();

    /**
     * Same path and return type as AccountEndpoints.getAccount.
     */
    @GET("/api/v3/accounts")
    Call<ApiResponse<Account>> getAccount();

    /**
     * The fixed all=1 query is part of the annotation, so every call sends it along with the
     * teamId path value.
     */
    @GET("/api/v3/teams/{teamId}/seasons?all=1")
    Call<ApiResponse<List<Season>>> getSeasons(@Path("teamId")String teamId);

    @GET("/api/v3/teams/{teamId}/events")
    Call<ApiResponse<List<Event>>> getEvents(@Path("teamId") String teamId);

    @GET("/api/v3/teams/{teamId}/popular")
    Call<ApiResponse<ArrayList<RecentPost>>> getRecentPosts(@Path("teamId") String teamId);

    /**
     * hide_body=true is fixed in the annotation and is sent on every call.
     */
    @GET("/api/v3/teams/{teamId}/news?hide_body=true")
    Call<ApiResponse<ArrayList<Article>>> getNews(@Path("teamId") String teamId);
}
