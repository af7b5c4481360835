/*
 * Receives Firebase Cloud Messaging pushes and turns them into Android notifications.
 * onMessageReceived sends a push with a chat payload in its data map to the messaging helper,
 * after app and recipient checks. Every other push goes to showServerPushNotification, which
 * resolves a localized title and body from loc-key data, fills a launch intent with push extras
 * and posts the notification. Player pushes get a stable per-player notification ID and, when a
 * photo is given, a large icon loaded with Glide on the main thread before posting.
 * showNotification is the only place that posts: it attaches the PendingIntent, ensures the
 * notification channel on Android O and later, and calls notify.
 */
package com.daldalor.fan_engine.utilities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.messaging.models.GCMPushMessage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("IndexOfReplaceableByContains")
public class PushMessageService extends FirebaseMessagingService {
    private final static Logger log = LoggerFactory.getLogger(PushMessageService.class);

    // notification IDs and ID ranges for the different kinds of notifications
    public static final int FOLLOW_NOTIFICATION_ID_RANGE = 400;
    public static final int MESSAGING_NOTIFICATION_ID = 200;

    /**
     * Server pushes with a url but no player get IDs 300 to 399 from this base. Player pushes get
     * 400 to 499 from FOLLOW_NOTIFICATION_ID_RANGE, and pushes with neither get ID 0.
     */
    public static final int ADMIN_NOTIFICATION_ID_RANGE = 300;
    public static final int GEOFENCE_NOTIFICATION_ID = 100;

    /**
     * Keys for launch-intent extras; showServerPushNotification sets all of them except
     * EXTRA_PUSH_IN_STADIUM_TAB, so the opened activity can tell it came from a notification and
     * read the title, body, url and raw player JSON.
     */
    public static final String EXTRA_NOTIFICATION = "EXTRA_NOTIFICATION";
    public static final String EXTRA_PUSH_PLAYER = "EXTRA_PUSH_PLAYER";
    public static final String EXTRA_PUSH_IN_STADIUM_TAB = "EXTRA_PUSH_IN_STADIUM_TAB";
    public static final String EXTRA_PUSH_TITLE = "EXTRA_PUSH_TITLE";
    public static final String EXTRA_PUSH_BODY = "EXTRA_PUSH_BODY";
    public static final String EXTRA_PUSH_URL = "EXTRA_PUSH_URL";

    /**
     * The one channel these notifications post to on Android O and later; the same ID is used to
     * look it up and to create it.
     */
    private static final String TENNIS_CHANNEL_ID = "TENNIS_CHANNEL_ID";
    /**
     * Keys read from the push data map; handleServerPush also writes TITLE and BODY from the
     * notification payload.
     */
    public static final String TITLE = "title";
    public static final String BODY = "body";
    public static final String PARAM_PLAYER = "player";
    public static final String PARAM_URL = "url";

    /**
     * Body localization: loc-key picks a string resource, and loc-args is a list string parsed by
     * GsonFactory whose first two entries fill it.
     */
    private static final String LOC_KEY = "loc-key";
    private static final String LOC_ARGS = "loc-args";

    /**
     * Title localization works the same way but uses only the first entry of title-loc-args.
     */
    private static final String TITLE_LOC_KEY = "title-loc-key";
    private static final String TITLE_LOC_ARGS = "title-loc-args";
    private static final int NOTIFICATION_REQUEST_OPEN = 102;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        log.debug("onMessageReceived: data:{}", GsonFactory.toJson(data));

        if (data == null) {
            return;
        }

        // check for SendBird message
        String json = data.get("sendbird");
        // Any non-empty value under this key is handled as a chat push, even if it later fails to
        // parse, and the server path is then not tried.
        if (!StringUtils.isEmpty(json)) {
            handleSendBirdPush(json);
        }

        // otherwise, standard push
        else {
            handleServerPush(message);
        }
    }

    /**
     * Parses the chat push and hands it to MessagingNotificationHelper only if its appId matches
     * this app's messaging API key and its recipient is the signed-in messaging user. Each failed
     * check logs and drops the push.
     */
    private void handleSendBirdPush(String json) {
        final GCMPushMessage pushMessage = GsonFactory.fromJson(json, GCMPushMessage.class);
        if (pushMessage == null) {
            log.warn("onMessageReceived: invalid push notification: {}", json);
            return;
        }

        String apiKey = MessagingHelper.getInstance().getApiKey(this);
        if (!StringUtils.equals(pushMessage.appId, apiKey)) {
            log.warn("onMessageReceived: message from wrong server: {}", pushMessage);
            return;
        }

        // check if push is for this user
        String contactId = pushMessage.recipient != null ? pushMessage.recipient.id : "";
        String myId = MessagingHelper.getInstance().getUserId();
        if (!StringUtils.equals(contactId, myId)) {
            log.warn("onMessageReceived: message to wrong user: {} (ME:{}), {}", contactId, myId, pushMessage);
            return;
        }

        // Handling moves to the main thread because onMessageReceived itself runs on a background
        // thread.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // attempt to show messaging push notification
                MessagingNotificationHelper.getInstance().handlePushMessage(pushMessage);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void handleServerPush(RemoteMessage message) {
        final Context context = getApplicationContext();

        final Map<String, String> data = message.getData();
        if (message.getNotification() != null) {
            String title = message.getNotification().getTitle();
            String body = message.getNotification().getBody();
            if (title != null)
                data.put(TITLE, title);
            if (body != null)
                data.put(BODY, body);
        }

        showServerPushNotification(context, data);
    }

    /**
     * Works on any map with these keys, not only FCM data. The push is dropped only when both
     * title and body are empty, or when the package has no launch intent.
     */
    @SuppressWarnings("ConstantConditions")
    public static void showServerPushNotification(final Context context, final Map<String, String> data) {
        // make sure we got title and body
        String title = getNotificationTitle(data, context);
        String body = getNotificationBody(data, context);
        // One of the two is enough; for example, a body-only push still posts, just without a
        // content title.
        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(body)) {
            log.warn("showServerPushNotification: no title/body! {}", GsonFactory.toJson(data));
            return;
        }

        // create notification
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setAutoCancel(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setCategory(Notification.CATEGORY_EVENT);
        }
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(title);
        builder.setContentText(body);
        // BigTextStyle lets a long body expand past the single collapsed line.
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));

        PackageManager pm = context.getPackageManager();
        // Tapping the notification opens the app's launcher activity; with no such activity there
        // is nothing to open, so nothing is posted.
        final Intent launchIntent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            log.warn("showServerPushNotification: no launch intent!");
            return;
        }
        launchIntent.putExtra(EXTRA_NOTIFICATION, true);
        launchIntent.putExtra(PushMessageService.EXTRA_PUSH_TITLE, title);
        launchIntent.putExtra(PushMessageService.EXTRA_PUSH_BODY, body);
        final String url = data.get(PARAM_URL);
        launchIntent.putExtra(PushMessageService.EXTRA_PUSH_URL, url);
        launchIntent.putExtra(PushMessageService.EXTRA_PUSH_PLAYER, data.get(PARAM_PLAYER));
        // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP with
        // CLEAR_TOP brings an existing instance forward and hands it the new extras instead of
        // stacking another one.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        final int iconId = FanEngine.getFanEngineImages().getNotificationIconId();
        // Zero means no icon is configured, so the app's icon is used.
        if (iconId != 0) {
            builder.setSmallIcon(iconId);
        } else {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // check for player push
        String json = data.get(PARAM_PLAYER);
        // A player push needs JSON that parses to a player with an id; otherwise it falls through
        // to the url-based ID below.
        if (!StringUtils.isEmpty(json)) {
            SimplePlayer player = GsonFactory.fromJson(json, SimplePlayer.class);
            if (player != null && player.id != null) {
                // player-specific notification ID, stable per player
                final int playerNotificationId = new Random(player.id.hashCode()).nextInt(100) + FOLLOW_NOTIFICATION_ID_RANGE;
                if (player.photo != null) {

                    // load up player photo
                    final String photo = player.photo;
                    // Glide's into() must be called on the main thread, so the load is posted
                    // there. The builder, intent and ID are captured, and the notification is
                    // posted from Glide's callback.
                    Utils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(context)
                                    .asBitmap()
                                    .load(photo)
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            log.trace("showServerPushNotification: ID:{}, url:{}, photo:{}, intent:{}",
                                                    playerNotificationId, url, photo, Utils.intentToString(launchIntent));
                                            if (resource != null) {
                                                builder.setLargeIcon(resource);
                                            }
                                            showNotification(builder, context, playerNotificationId, launchIntent);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            log.trace("showServerPushNotification: onLoadFailed: ID:{}, url:{}, photo:{}, intent:{}",
                                                    playerNotificationId, url, photo, Utils.intentToString(launchIntent));
                                            // A failed photo load still posts the notification,
                                            // just without the large icon.
                                            showNotification(builder, context, playerNotificationId, launchIntent);
                                        }
                                    });
                        }
                    });
                } else {
                    showNotification(builder, context, playerNotificationId, launchIntent);
                }
                // Returns so player pushes never take the url-based ID below.
                return;
            }
        }

        // no player, so see if there's a url
        int notificationId = 0;
        // A url push gets a stable ID in 300..399 from the url's hash, so repeats of the same url
        // replace each other. Every other push shares ID 0, so each one replaces the previous.
        if (url != null) {
            notificationId = new Random(url.hashCode()).nextInt(100) + ADMIN_NOTIFICATION_ID_RANGE;
        }
        log.trace("showServerPushNotification: ID:{}, url:{}, intent:{}", notificationId, url, Utils.intentToString(launchIntent));

        showNotification(builder, context, notificationId, launchIntent);
    }

    /**
     * Creates the channel only when it does not exist yet. Android keeps an existing channel's
     * settings, so a changed name or importance here does not reach devices that already have it.
     * Needs API 26, which showNotification checks before calling.
     */
    private static void createNotificationChannel(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel oNotificationChannel = mNotificationManager.getNotificationChannel(TENNIS_CHANNEL_ID);

        if (oNotificationChannel == null) {
            oNotificationChannel = new NotificationChannel(TENNIS_CHANNEL_ID,"Tennis Updates", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(oNotificationChannel);
        }
    }

    /**
     * The notification ID is also the PendingIntent request code. With FLAG_UPDATE_CURRENT each ID
     * keeps its own pending intent, and posting again with the same ID refreshes that intent's
     * extras.
     */
    private static void showNotification(NotificationCompat.Builder builder, Context context, int notificationId, Intent launchIntent) {
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        // build the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context);
            builder.setChannelId(TENNIS_CHANNEL_ID);
        }
        final Notification notification = builder.build();

        // get the notification manager
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notifying with an ID that is already showing replaces that notification.
            notificationManager.notify(notificationId, notification);
        } else {
            log.warn("showNotification: NOTIFICATION_SERVICE not available! {}", notificationId);
        }
    }

    // minimal player payload parsed from the push data
    @SuppressWarnings("UnusedDeclaration")
    static class SimplePlayer {
        /**
         * Gson fills these from the player JSON; photo is passed to Glide as the image source.
         */
        public String id;
        public String photo;
    }

    /**
     * Resolves the title from title-loc-key and the first title-loc-args entry, matched
     * case-insensitively. For example, "Player-Match-Won-Title" with ["Name"] formats
     * push_player_match_alert_title with Name. An unknown key or empty args falls back to the
     * plain title, which may be null.
     */
    private static String getNotificationTitle(final Map<String, String> data, Context context) {
        // check for loc-key first...
        String locKey = data.get(TITLE_LOC_KEY);
        if (locKey != null) {
            List<String> args = GsonFactory.stringToList(data.get(TITLE_LOC_ARGS), String.class);
            if (args.size() >= 1) {
                String name = args.get(0);
                // Locale.US keeps the lowercasing the same whatever the device language is.
                switch (locKey.toLowerCase(Locale.US)) {
                    case "player-on-court-title":
                        return context.getString(R.string.push_player_update_title, name);

                    case "player-match-started-title":
                    case "player-match-won-title":
                    case "player-match-lost-title":
                    case "player-set-won-title":
                    case "player-set-lost-title":
                        return context.getString(R.string.push_player_match_alert_title, name);

                    case "player-match-suspended-title":
                    case "player-match-resumed-title":
                        return context.getString(R.string.push_player_match_alert_title, name);

                    case "player-match-won-walkover":
                        return context.getString(R.string.push_player_match_won_walkover, name);

                    case "player-match-lost-walkover":
                        return context.getString(R.string.push_player_match_lost_walkover, name);
                }
            }
        }

        // just display our title
        return data.get(TITLE);
    }

    /**
     * Like the title lookup, but needs at least two args, name and round. For example,
     * player-set-won with ["Name", "R2"] formats push_player_set_won with both. With only one arg,
     * or an unknown key, the plain body value is returned.
     */
    private static String getNotificationBody(final Map<String, String> data, Context context) {
        // check for loc-key first...
        String locKey = data.get(LOC_KEY);
        if (locKey != null) {
            List<String> args = GsonFactory.stringToList(data.get(LOC_ARGS), String.class);
            if (args.size() >= 2) {
                String name = args.get(0);
                String round = args.get(1);
                switch (locKey.toLowerCase(Locale.US)) {
                    case "player-on-court":
                        return context.getString(R.string.push_player_on_court, name, round);

                    case "player-match-started":
                        return context.getString(R.string.push_player_match_started, name, round);

                    case "player-match-won":
                        return context.getString(R.string.push_player_match_won, name, round);

                    case "player-match-lost":
                        return context.getString(R.string.push_player_match_lost, name, round);

                    case "player-match-suspended":
                        return context.getString(R.string.push_player_match_suspended, name, round);

                    case "player-match-resumed":
                        return context.getString(R.string.push_player_match_resumed, name, round);

                    case "player-set-won":
                        return context.getString(R.string.push_player_set_won, name, round);

                    case "player-set-lost":
                        return context.getString(R.string.push_player_set_lost, name, round);
                }
            }
        }

        // just display our body
        return data.get(BODY);
    }
}
