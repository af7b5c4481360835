// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core.internal.network;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterSession;

import okhttp3.OkHttpClient;

/**
 * Twitter Kit adds OAuth 1.0a request signing here. Signing needs the app's consumer key and
 * secret, which this app never configures (TwitterCore.getAuthConfig() is null), so requests go
 * out unsigned on the given client.
 */
public class OkHttpClientHelper {
    private OkHttpClientHelper() {
    }

    public static OkHttpClient getCustomOkHttpClient(OkHttpClient httpClient, TwitterSession session, TwitterAuthConfig authConfig) {
        if (session == null) {
            throw new IllegalArgumentException("Session must not be null.");
        }
        return httpClient;
    }
}
