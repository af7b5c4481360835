// Stand-in for Twitter Kit core 3.x (not served: it was on jcenter): only the members this app calls.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

/**
 * A posted Tweet (statuses/update.json answer); the app only logs it.
 */
public class Tweet {
    @SerializedName("id")
    public final long id;

    @SerializedName("id_str")
    public final String idStr;

    @SerializedName("text")
    public final String text;

    public Tweet(long id, String idStr, String text) {
        this.id = id;
        this.idStr = idStr;
        this.text = text;
    }
}
