// Stand-in for the Appsee SDK (vendor-hosted only): only the members this app uses. Nothing is recorded or sent: calls go to logcat.
package com.appsee;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners it is given; no session is ever recorded, so they are not called. */
public final class Appsee {
    private static final List<AppseeListener> listeners = new CopyOnWriteArrayList<>();

    private Appsee() {
    }

    public static void start(String apiKey) {
        android.util.Log.d("Appsee", "start");
    }

    public static void addAppseeListener(AppseeListener listener) {
        listeners.add(listener);
    }

    public static void addEvent(String eventName, Map<String, Object> properties) {
        android.util.Log.d("Appsee", eventName + " " + properties);
    }

    /** A local random id to hand to another tool. */
    public static String generate3rdPartyId(String systemName, boolean isPersistent) {
        return UUID.randomUUID().toString();
    }
}
