/*
 * Declares Retrofit calls to list an event's trivia questions, mark one as started, answer it, and
 * post to trivia/clear.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.entry.ResetTriviaResponse;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.api.models.entry.TriviaSubmission;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TriviaEndpoints {
    @GET("/api/v3/events/{eventId}/trivia")
    Call<ApiResponse<List<TriviaQuestion>>> getTrivia(@Path("eventId") String eventId);

    /**
     * Start and answer both reply with a single TriviaQuestion wrapped in ApiResponse.
     */
    @POST("/api/v3/trivia/{triviaId}/started")
    Call<ApiResponse<TriviaQuestion>> startTrivia(@Path("triviaId") String triviaId);

    @POST("/api/v3/trivia/{triviaId}/answer")
    Call<ApiResponse<TriviaQuestion>> submitTrivia(@Path("triviaId") String triviaId, @Body TriviaSubmission submission);

    /**
     * POST with no body; the reply is decoded directly into ResetTriviaResponse, not into an
     * ApiResponse.
     */
    @POST("/api/v3/trivia/clear")
    Call<ResetTriviaResponse> resetTrivia();
}
