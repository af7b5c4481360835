// Stand-in for the Mixpanel SDK (not served by Maven Central): only the members this app calls.
// Analytics are not sent anywhere.
package com.mixpanel.android.mpmetrics;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** One instance per project token. The distinct id is a random id kept in the app's preferences. */
public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();
    private static final String PREFS_PREFIX = "com.mixpanel.android.mpmetrics.MixpanelAPI_";
    private static final String KEY_DISTINCT_ID = "distinct_id";

    private final String distinctId;

    private MixpanelAPI(Context context, String token) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_PREFIX + token, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DISTINCT_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_DISTINCT_ID, id).apply();
        }
        distinctId = id;
    }

    public static MixpanelAPI getInstance(Context context, String token) {
        if (context == null || token == null) {
            return null;
        }
        synchronized (instances) {
            MixpanelAPI instance = instances.get(token);
            if (instance == null) {
                instance = new MixpanelAPI(context.getApplicationContext(), token);
                instances.put(token, instance);
            }
            return instance;
        }
    }

    public String getDistinctId() {
        return distinctId;
    }

    /** Nothing is sent anywhere: the event goes to logcat. */
    public void trackMap(String eventName, Map<String, Object> properties) {
        android.util.Log.d("Mixpanel", eventName + " " + properties);
    }
}
