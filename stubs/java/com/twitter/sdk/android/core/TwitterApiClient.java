// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.internal.network.OkHttpClientHelper;
import com.twitter.sdk.android.core.services.MediaService;
import com.twitter.sdk.android.core.services.StatusesService;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit services for the Twitter REST API, sent through the client OkHttpClientHelper gives for
 * the session.
 */
public class TwitterApiClient {
    private static final String API_URL = "https://api.twitter.com";

    private final Retrofit retrofit;

    public TwitterApiClient(TwitterSession session) {
        OkHttpClient client = new OkHttpClient();
        if (session != null) {
            client = OkHttpClientHelper.getCustomOkHttpClient(client, session, TwitterCore.getInstance().getAuthConfig());
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(API_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public StatusesService getStatusesService() {
        return retrofit.create(StatusesService.class);
    }

    public MediaService getMediaService() {
        return retrofit.create(MediaService.class);
    }
}
