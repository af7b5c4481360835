/*
 * Declares Retrofit calls to list events, optionally near a point, fetch one event, check in to it
 * and list its superfans. Each body is wrapped in ApiResponse.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.event.CheckInResponse;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Superfan;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventEndpoints {
    @GET("/api/v3/events")
    Call<ApiResponse<List<Event>>> getEvents();

    /**
     * Overload of getEvents that adds latitude, longitude and distance as query parameters; as
     * primitives they can never be null, so all three are always sent.
     */
    @GET("/api/v3/events")
    Call<ApiResponse<List<Event>>> getEvents(@Query("latitude")double latitude, @Query("longitude")double longitude, @Query("distance")int distance);

    @GET("/api/v3/events/{eventId}")
    Call<ApiResponse<Event>> getEvent(@Path("eventId") String eventId);

    /**
     * POST with no body; the check-in is identified only by eventId in the path.
     */
    @POST("/api/v3/events/{eventId}/check_in")
    Call<ApiResponse<CheckInResponse>> checkIn(@Path("eventId") String eventId);

    @GET("/api/v3/events/{eventId}/superfans")
    Call<ApiResponse<List<Superfan>>> getSuperfans(@Path("eventId") String eventId);

}
