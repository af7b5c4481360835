package com.daldalor.fan_engine.utilities;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.internal.network.OkHttpClientHelper;
import com.twitter.sdk.android.core.models.BindingValues;
import com.twitter.sdk.android.core.models.BindingValuesAdapter;
import com.twitter.sdk.android.core.models.Media;
import com.twitter.sdk.android.core.models.SafeListAdapter;
import com.twitter.sdk.android.core.models.SafeMapAdapter;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * This allows us to add our own interceptors for logging purposes
 *
 * This is used for the:
 * - Upload Video Api
 */
public class TwitterVideoApiClient {
    private static final String TWITTER_UPLOAD_URL = "https://upload.twitter.com";
    private Retrofit videoRetrofit;

    /**
     * Requests are signed for this session with the SDK's auth config. TwitterInterceptor on the
     * base client logs each call, and logs its body on failure or at trace level.
     */
    public TwitterVideoApiClient(TwitterSession session) {

        // get a custom OkHttpClient with auth signing and our logging interceptor
        final OkHttpClient customOkHttpClient = OkHttpClientHelper.getCustomOkHttpClient(new OkHttpClient.Builder()
                        .addInterceptor(new TwitterInterceptor())
                        .build(),
                session,
                TwitterCore.getInstance().getAuthConfig());

        // The SDK's list, map and BindingValues adapters are registered so Media responses parse
        // with the SDK's own adapters.
        final Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new SafeListAdapter())
                .registerTypeAdapterFactory(new SafeMapAdapter())
                .registerTypeAdapter(BindingValues.class, new BindingValuesAdapter())
                .create();

        // Upload Api Retrofit instance
        videoRetrofit = new Retrofit.Builder()
                .baseUrl(TWITTER_UPLOAD_URL)
                .client(customOkHttpClient)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

    }

    /**
     * Provide Video Upload service which provides interface to Twitter Upload Service Api
     * to initialize, append and finalize the video upload
     *
     * @return Video Upload Init Service
     */
    public TwitterUploadVideoInitService videoUploadInitService() {
        // This is the INIT step. The Media it returns carries the id that append and finalize take
        // as mediaId. All three services share one endpoint and differ only by the command value.
        return videoRetrofit.create(TwitterUploadVideoInitService.class);
    }

    /**
     * Provide Video Upload service which provides interface to Twitter Upload Service Api
     * to initialize, append and finalize the video upload
     *
     * @return Video Upload append Service
     */
    public TwitterUploadVideoAppendService videoUploadAppendService() {
        // Command, media id and segment index travel in the query string, and the multipart body
        // carries only the chunk as the "media" part. Send one call per chunk, before finalize.
        return videoRetrofit.create(TwitterUploadVideoAppendService.class);
    }

    /**
     * Provide Video Upload service which provides interface to Twitter Upload Service Api
     * to initialize, append and finalize the video upload
     *
     * @return Video Upload Finalize Service
     */
    public TwitterUploadVideoFinalizeService videoUploadFinalizeService() {
        // Call this after every chunk has been appended. It returns the Media for the uploaded id.
        return videoRetrofit.create(TwitterUploadVideoFinalizeService.class);
    }

    /**
     * Video upload init service.
     */
    public interface TwitterUploadVideoInitService {
        /**
         * Init video upload
         *
         * @param command upload command
         * @param mediaType media type of the video
         * @param totalBytes byte count of video file
         */
        @FormUrlEncoded
        @POST("/1.1/media/upload.json")
        Call<Media> initialize(@Field("command") String command,
                               @Field("media_type") String mediaType,
                               @Field("total_bytes") String totalBytes);
    }

    /**
     * Video upload append service.
     */
    public interface TwitterUploadVideoAppendService {
        /**
         * Append video upload
         *
         * @param command upload command
         * @param mediaId id of the media being uploaded
         * @param segmentIndex index of the segment
         * @param data file chunk
         */
        @Multipart
        @POST("/1.1/media/upload.json")
        Call<Void> append(@Query("command") String command,
                          @Query("media_id") String mediaId,
                          @Query("segment_index") int segmentIndex,
                          @Part("media") RequestBody data);
    }

    /**
     * Video upload finalize service.
     */
    public interface TwitterUploadVideoFinalizeService {
        /**
         * Finalize video upload
         *
         * @param command upload command
         * @param mediaId id of the media being uploaded
         */
        @FormUrlEncoded
        @POST("/1.1/media/upload.json")
        Call<Media> finalize(@Field("command") String command,
                             @Field("media_id") String mediaId);
    }

}
