package com.daldalor.fan_engine.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Screen without a layout that runs the Twitter Kit login and finishes at once. Twitter Kit keeps
 * the session in TwitterCore; the result is RESULT_OK when a session is there afterwards and
 * RESULT_CANCELED otherwise.
 */
public class TwitterSignInActivity extends Activity {
    private static final Logger log = LoggerFactory.getLogger(TwitterSignInActivity.class);

    private TwitterAuthClient authClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            authClient = new TwitterAuthClient();
        } catch (IllegalStateException e) {
            // Twitter Kit was not initialized.
            log.error("onCreate: Twitter is not available", e);
            finishWithSessionResult();
            return;
        }

        // After a recreation the login started by the first instance is still running; its
        // result comes back through onActivityResult.
        if (savedInstanceState == null) {
            authClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void success(Result<TwitterSession> result) {
                    log.debug("authorize: success");
                    finishWithSessionResult();
                }

                @Override
                public void failure(TwitterException exception) {
                    log.warn("authorize: failure", exception);
                    finishWithSessionResult();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Twitter Kit reads its own request code and calls the authorize callback.
        if (authClient != null) {
            authClient.onActivityResult(requestCode, resultCode, data);
        }

        // The login screen has returned, so the session is stored or not by now. This also ends a
        // recreated instance, whose callback belongs to the instance that started the login.
        finishWithSessionResult();
    }

    private void finishWithSessionResult() {
        if (isFinishing()) {
            return;
        }

        boolean hasSession;
        try {
            hasSession = TwitterCore.getInstance().getSessionManager().getActiveSession() != null;
        } catch (IllegalStateException e) {
            hasSession = false;
        }

        setResult(hasSession ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
