// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core;

public class TwitterAuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
