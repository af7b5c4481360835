/*
 * Declares Retrofit calls for event entries, their likes, flags and comments, and for challenges
 * and challenge submissions. Nothing is sent until the caller executes or enqueues a returned
 * Call. Each reply is decoded into an ApiResponse around the model named in its type. Four methods
 * share the event entries path and differ only in which query parameter, if any, they attach.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.Flag;
import com.daldalor.fan_engine.api.models.entry.PostEntry;
import com.daldalor.fan_engine.api.models.entry.PostSubmission;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EntryEndpoints {
    @GET("/api/v3/events/{eventId}/entries")
    Call<ApiResponse<List<Entry>>> getEntries(@Path("eventId") String eventId);

    /**
     * Same path as getEntries; the range string is sent unchanged as the modified query parameter,
     * in whatever format the caller builds.
     */
    @GET("/api/v3/events/{eventId}/entries")
    Call<ApiResponse<List<Entry>>> getEntriesBetween(@Path("eventId") String eventId, @Query("modified") String dateRange);

    /**
     * above and below each take a post id as the paging anchor. Retrofit omits a query parameter
     * whose value is null, so a null id makes either call the same request as getEntries.
     */
    @GET("/api/v3/events/{eventId}/entries")
    Call<ApiResponse<List<Entry>>> getEntriesAbove(@Path("eventId") String eventId, @Query("above") String postId);

    @GET("/api/v3/events/{eventId}/entries")
    Call<ApiResponse<List<Entry>>> getEntriesBelow(@Path("eventId") String eventId, @Query("below") String postId);

    @GET("/api/v3/entries/{entryId}")
    Call<ApiResponse<Entry>> getEntry(@Path("entryId") String entryId);

    @POST("/api/v3/entries")
    Call<ApiResponse<Entry>> createEntry(@Body PostEntry entry);

    /**
     * Liking, flagging and commenting all reply with an Entry, not with the like, flag or comment
     * itself.
     */
    @POST("/api/v3/entries/{entryId}/likes")
    Call<ApiResponse<Entry>> voteEntry(@Path("entryId") String entryId);

    @POST("/api/v3/entries/{entryId}/flags")
    Call<ApiResponse<Entry>> flagEntry(@Path("entryId") String entryId, @Body Flag flag);

    @GET("/api/v3/entries/{entryId}/comments")
    Call<ApiResponse<List<Comment>>> getComments(@Path("entryId") String entryId);

    @POST("/api/v3/entries/{entryId}/comments")
    Call<ApiResponse<Entry>> postComment(@Path("entryId") String entryId, @Body Comment comment);

    @GET("/api/v3/events/{eventId}/challenges")
    Call<ApiResponse<List<Challenge>>> getChallenges(@Path("eventId") String eventId);

    @GET("/api/v3/challenges/{challengeId}")
    Call<ApiResponse<Challenge>> getChallengeDetails(@Path("challengeId") String challengeId);

    @POST("/api/v3/challenges/{challengeId}/submissions")
    Call<ApiResponse<Entry>> submitChallenge(@Path("challengeId") String challengeId, @Body PostSubmission entry);
}
