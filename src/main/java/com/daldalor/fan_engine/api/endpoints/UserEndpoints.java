/*
 * Declares Retrofit calls for sign-in and sign-up, push tokens and push tags, fan profiles,
 * balance, points, friends at an event, and temporary credentials. The sign-in calls all return an
 * ApiResponse wrapping a Session. SMS and email each have a /new path and a plain path, and
 * confirmAccountLogin sends a confirmation code as a path segment, also answered with a Session.
 */
package com.daldalor.fan_engine.api.endpoints;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.models.PushNotificationTag;
import com.daldalor.fan_engine.api.models.PushNotificationTagBulkSubscribe;
import com.daldalor.fan_engine.api.models.user.Balance;
import com.daldalor.fan_engine.api.models.user.Credential;
import com.daldalor.fan_engine.api.models.user.Email;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.FanProfile;
import com.daldalor.fan_engine.api.models.user.LoginToken;
import com.daldalor.fan_engine.api.models.user.PhoneNumber;
import com.daldalor.fan_engine.api.models.user.Points;
import com.daldalor.fan_engine.api.models.user.PushToken;
import com.daldalor.fan_engine.api.models.user.Session;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface UserEndpoints {
    @POST("/api/v3/sessions/facebook")
    Call<ApiResponse<Session>> getFacebookSession(@Body LoginToken token);

    // Posts the login token to the URL given by the caller
    @POST
    Call<ApiResponse<Session>> getSession(@Url String baseURL, @Body LoginToken token);

    @POST("/api/v4/signin/sms/new")
    Call<ApiResponse<Session>> signUpSms(@Body PhoneNumber phoneNumber);

    @POST("/api/v4/signin/email/new")
    Call<ApiResponse<Session>> signUpEmail(@Body Email email);

    @POST("/api/v4/signin/sms")
    Call<ApiResponse<Session>> signInSms(@Body PhoneNumber phoneNumber);

    @POST("/api/v4/signin/email")
    Call<ApiResponse<Session>> signInEmail(@Body Email email);

    @GET("/api/v4/signin/confirm/{confirm_number}")
    Call<ApiResponse<Session>> confirmAccountLogin(@Path("confirm_number") String confirmCode);

    /**
     * Call<Void> discards any response body, so only the HTTP status and headers reach the caller.
     */
    @POST("/api/v3/fans/register_push_token")
    Call<Void> setPushToken(@Body PushToken pushToken);

    @GET("/api/v3/profile/friends_at_event")
    Call<ApiResponse<List<Fan>>> getFriends(@Query("event_id") String eventId);

    @GET("/api/v3/profile/balance")
    Call<ApiResponse<Balance>> getBalance(@Query("team_id") String teamId);

    @GET("/api/v3/profile")
    Call<ApiResponse<Fan>> getProfile();

    /**
     * getProfile takes no id, while getFan takes fanId in the path; both decode a Fan.
     */
    @GET("/api/v3/fans/{fanId}")
    Call<ApiResponse<Fan>> getFan(@Path("fanId") String fanId);

    @POST("/api/v4/profile")
    Call<ApiResponse<Fan>> editFanProfile(@Body FanProfile fanProfile);

    /**
     * Event and season points share the Points type and differ by path and by which id goes in the
     * query.
     */
    @GET("/api/v3/fans/{fanId}/event_points")
    Call<ApiResponse<Points>> getFanEventPoints(@Path("fanId") String fanId, @Query("event_id") String eventId);

    @GET("/api/v3/fans/{fanId}/season_points")
    Call<ApiResponse<Points>> getFanSeasonPoints(@Path("fanId") String fanId, @Query("season_id") String seasonId);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL including any
     * path the base URL has. The paths with a leading slash resolve from the host root.
     */
    @POST("api/v3/push/bulk_subscribe")
    Call<ApiResponse<String>> bulkSubscribeToPushTags(@Body PushNotificationTagBulkSubscribe tags);

    /**
     * my_push_tags and all_push_tags decode to the same List<PushNotificationTag> type.
     */
    @GET("/api/v3/push/my_push_tags")
    Call<ApiResponse<List<PushNotificationTag>>> getAllSubscribedPushNotificationTags();

    @GET("/api/v3/push/all_push_tags")
    Call<ApiResponse<List<PushNotificationTag>>> getAllPushNotificationTags();

    /**
     * Uses POST with no request body; the Credential comes back inside ApiResponse.
     */
    @POST("/api/v3/credentials")
    Call<ApiResponse<Credential>> getTemporaryCredentials();
}
