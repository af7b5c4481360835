// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * There is no Twitter sign-in in this build: authorize always reports failure and no session is
 * set.
 */
public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        if (callback != null) {
            callback.failure(new TwitterException("Twitter sign-in is not available in this build"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
