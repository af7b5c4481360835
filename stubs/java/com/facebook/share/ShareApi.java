// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook.share;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;

/**
 * Sharing needs a signed-in user and the Graph API; neither exists in this build, so every share
 * ends in onError.
 */
public final class ShareApi {
    private ShareApi() {
    }

    public static void share(ShareContent shareContent, FacebookCallback<Sharer.Result> callback) {
        if (callback == null) {
            return;
        }
        if (shareContent == null) {
            callback.onError(new FacebookException("No content to share"));
        } else if (AccessToken.getCurrentAccessToken() == null) {
            callback.onError(new FacebookException("ShareApi requires a current access token"));
        } else {
            callback.onError(new FacebookException("No Graph API service in this build"));
        }
    }
}
