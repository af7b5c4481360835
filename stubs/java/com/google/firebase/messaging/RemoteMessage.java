// Stand-in for Firebase (not served by Maven Central): only the members this app calls. There is no Firebase server here.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data pairs and an optional notification (title, body). Built from a Bundle
 * of strings; the keys "gcm.notification.title" and "gcm.notification.body" make the notification,
 * every other string value is data.
 */
public class RemoteMessage {
    private static final String NOTIFICATION_PREFIX = "gcm.notification.";

    private final Map<String, String> data = new HashMap<>();
    private final Notification notification;

    public RemoteMessage(Bundle bundle) {
        String title = null;
        String body = null;
        boolean hasNotification = false;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (key.equals(NOTIFICATION_PREFIX + "title")) {
                title = (String) value;
                hasNotification = true;
            } else if (key.equals(NOTIFICATION_PREFIX + "body")) {
                body = (String) value;
                hasNotification = true;
            } else if (!key.startsWith(NOTIFICATION_PREFIX)) {
                data.put(key, (String) value);
            }
        }
        notification = hasNotification ? new Notification(title, body) : null;
    }

    public Map<String, String> getData() {
        // the caller may add to it (title/body of the notification)
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
