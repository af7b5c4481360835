/*
 * Turns batches of new conversations and single push payloads into one system notification, and
 * keeps two unread-alert flags for the UI. handleNewMessages and handlePushMessage both filter by
 * the stored notification level and build a NotificationCompat builder with the same delete
 * intent, request codes and icon fallback. They then hand off to a path that fills either a custom
 * RemoteViews layout or a standard title and text. Posting waits until Glide has finished or
 * failed loading each profile image. Dismissing the notification sends a broadcast back to
 * onReceive, which cancels it. The alert flags are raised together when new messages arrive and
 * lowered one at a time by clearAlert.
 */
package com.daldalor.fan_engine.messaging;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.messaging.MessagingChatActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.messaging.models.GCMPushMessage;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.PushMessageService;
import com.daldalor.fan_engine.utilities.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.otto.Bus;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Singleton receiver for the messaging notification actions and subscriber on the main bus. Every
 * message notification it posts uses id MESSAGING_NOTIFICATION_ID, so a new one replaces the one
 * showing and clearNotifications removes whichever is up.
 */
public class MessagingNotificationHelper extends BroadcastReceiver {

    /**
     * Intent actions the constructor registers this receiver for. Of these, the notifications
     * built here only ever send ACTION_CLEAR_NOTIFICATIONS, as their delete intent.
     */
    private static final String ACTION_OPEN_CONVERSATION = "ACTION_OPEN_CONVERSATION";
    private static final String ACTION_OPEN_APP = "ACTION_OPEN_APP";
    private static final String ACTION_CLEAR_NOTIFICATIONS = "ACTION_CLEAR_NOTIFICATIONS";

    /**
     * Separate request codes for the tap PendingIntent (an activity) and the dismiss PendingIntent
     * (a broadcast). Every notification path reuses the same two.
     */
    private static final int NOTIFICATION_REQUEST_OPEN = 101;
    private static final int NOTIFICATION_REQUEST_CANCEL = 102;

    /**
     * The two UI places that can show an unread marker, each backed by its own boolean flag below.
     */
    public enum Alert {
        ALERT_MENU,
        ALERT_DRAWER_ICON
    }

    /**
     * Both flags are raised together by handleNewMessages once a batch passes the level filter.
     * Each stays true until clearAlert lowers it for its own Alert value.
     */
    private boolean isAlertForMenu = false;
    private boolean isAlertForNavDrawer = false;
    private static MessagingNotificationHelper instance = null;
    private static final Logger log = LoggerFactory.getLogger(MessagingNotificationHelper.class);

    private NotificationManager notificationManager;

    private Bus bus;

    /**
     * Creates the instance on the first call. Construction registers the receiver and the bus, so
     * the first call must come when FanEngine.getContext() already returns a context.
     */
    public static MessagingNotificationHelper getInstance() {
        if (instance == null) {
            instance = new MessagingNotificationHelper();
        }
        return instance;
    }

    private MessagingNotificationHelper() {
        Context context = FanEngine.getContext();
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_OPEN_CONVERSATION);
        intentFilter.addAction(ACTION_OPEN_APP);
        intentFilter.addAction(ACTION_CLEAR_NOTIFICATIONS);

        // Registering the filter is what lets the implicit delete-intent broadcast from a
        // dismissed notification reach onReceive. The notifications' delete intents name only an
        // action, not a component.
        context.registerReceiver(this, intentFilter);

        bus = MainBus.getBus();
        bus.register(this);
    }

    /**
     * Filters a batch of conversations with new messages, raises both alerts, announces the batch
     * on the bus and starts posting one notification. One conversation gets the sender layout; two
     * or more get the count layout. A null or empty list returns before any flag, event or
     * notification.
     */
    public void handleNewMessages(List<MessagingConversation> messagingConversationList) {
        if (messagingConversationList == null || messagingConversationList.size() == 0) {
            log.debug("handleNewMessages: no new messages");
            return;
        }

        // 0: no notifications, 1: only from accepted users
        int notificationLevel = PreferenceUtils.getPreferenceInt("PREF_MESSAGING_NOTIFICATION_SETTING2", 1);
        // Level 0 suppresses everything, including the alert flags and the bus event below. Any
        // level other than 0 or 1 skips both checks and notifies for the whole batch.
        if (notificationLevel == 0) {
            return;
        }
        // Level 1 (also the default when the preference is unset) needs only one accepted
        // conversation to let the whole batch through. For example, three conversations with one
        // accepted still produce a notification that counts all three.
        if (notificationLevel == 1) {
            int acceptedCount = 0;
            for (MessagingConversation messagingConversation  : messagingConversationList) {
                if (messagingConversation.isAcceptedUser()) {
                    acceptedCount++;
                }
            }

            if (acceptedCount == 0) {
                log.debug("handleNewMessages: no messages from accepted users");
                return;
            }
        }
        // Flags and event are set before any image is fetched, so they do not wait on the
        // notification actually being posted.
        isAlertForMenu = true;
        isAlertForNavDrawer = true;
        bus.post(new MessagingEvents.NewMessagesEvent(messagingConversationList));

        Context context = FanEngine.getContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // Auto-cancel removes the notification when it is tapped. The delete intent below covers
        // explicit dismissal, whose broadcast ends in clearNotifications.
        notificationBuilder.setAutoCancel(true);

        Intent cancelIntent = new Intent(ACTION_CLEAR_NOTIFICATIONS);
        notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CANCEL, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
        }
        // This path plays sound and lights but no vibration, unlike the push and support paths,
        // which add DEFAULT_VIBRATE.
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // An id of 0 means no notification icon is configured, so the application's own icon is
        // used instead.
        int icon = FanEngine.getFanEngineImages().getNotificationIconId();
        if (icon != 0) {
            notificationBuilder.setSmallIcon(icon);
        } else {
            notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // The list is non-empty here, so exactly one branch runs: size 1 passes element 0 to
        // showSingleNotification, and size 2 or more goes to showMultiNotification.
        if (messagingConversationList.size() > 1) {
            showMultiNotification(messagingConversationList, notificationBuilder);
        }
        else {
            showSingleNotification(messagingConversationList.get(0), notificationBuilder);
        }
    }

    /**
     * Builds a notification for one push payload. A logged-in support user goes straight to
     * showSupportNotification and skips the level filter. Otherwise the sender's accepted state
     * decides both whether level 1 lets the push through and where a tap leads. This path neither
     * raises the alert flags nor posts a bus event.
     */
    public void handlePushMessage(final GCMPushMessage gcmPushMessage) {
        if (MessagingHelper.getInstance().isLoggedInUserSupport()) {
            showSupportNotification(gcmPushMessage);
            return;
        }
        // A push without a sender yields an empty id and an empty name, which then feed the
        // accepted check and the fallback user below.
        String userId = gcmPushMessage.sender != null ? gcmPushMessage.sender.id : "";
        String senderName = gcmPushMessage.sender != null ? gcmPushMessage.sender.name: "";

        boolean isAccepted = MessagingHelper.getInstance().isUserAccepted(userId);

        // 0: no notifications, 1: only from accepted users
        int notificationLevel = PreferenceUtils.getPreferenceInt("PREF_MESSAGING_NOTIFICATION_SETTING2", 1);
        if (notificationLevel == 0) {
            log.debug("handlePushMessage: MESSAGE_SETTING_NONE: {}", gcmPushMessage);
            return;
        }
        // At level 1 an unaccepted sender is dropped. At any other nonzero level the push still
        // notifies, and a tap opens the main messaging screen.
        if (notificationLevel == 1 && !isAccepted) {
            log.debug("handlePushMessage: not accepted sender: {}", gcmPushMessage);
            return;
        }

        // A locally known user supplies the name and avatar URL. When the lookup returns null, a
        // MessagingUser is built from the push sender's id and name only, so this code sets no
        // avatar URL for it.
        MessagingUser messagingUser = MessagingHelper.getInstance().getUser(userId);
        if (messagingUser == null) {
            messagingUser = new MessagingUser();
            messagingUser.id = userId;
            messagingUser.userName = senderName;
        }

        Context context = FanEngine.getContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setAutoCancel(true);

        Intent cancelIntent = new Intent(ACTION_CLEAR_NOTIFICATIONS);
        notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CANCEL, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
        }
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.messaging_notification);
        notificationBuilder.setContent(remoteViews);

        String senderNameText = messagingUser.userName;
        SpannableString spannableString = new SpannableString(context.getString(R.string.messaging_notification_single, senderNameText));
        // Bolds the first senderNameText.length() characters of the formatted text. This covers
        // the name when the string resource begins with it: for the name "Ana", characters 0 to 3
        // are bold.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, senderNameText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remoteViews.setTextViewText(R.id.messageText, spannableString);

        Intent openIntent;
        // Accepted senders open their chat directly; everyone else lands on the main messaging
        // screen.
        if (isAccepted) {
            openIntent = MessagingChatActivity.getIntent(context, messagingUser);
        }
        else {
            openIntent = new Intent(context, MessagingMainActivity.class);
        }
        // NEW_TASK lets the activity start from outside any existing task. SINGLE_TOP with
        // CLEAR_TOP reuses an open instance of the target and drops the activities above it,
        // instead of stacking a second copy.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_REQUEST_OPEN, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        int icon = FanEngine.getFanEngineImages().getNotificationIconId();
        if (icon != 0) {
            notificationBuilder.setSmallIcon(icon);
        } else {
            notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // Built before the avatar loads. The bitmap is later set on the same RemoteViews object
        // that was passed to setContent. notify waits for the load callback, which also fires on a
        // failed load or an empty URL.
        final Notification notification = notificationBuilder.build();

        loadImageIntoRemoteView(remoteViews, messagingUser.userUrl, R.id.profileImageView, new ImageLoadedCallback() {
            @Override
            public void imageLoaded() {
                // Posting under the shared id replaces whichever message notification is currently
                // showing.
                notificationManager.notify(PushMessageService.MESSAGING_NOTIFICATION_ID, notification);
            }
        });
    }

    /**
     * Support-user variant: a standard title and message body instead of the custom layout, a tap
     * that always opens the sender's chat, and the avatar as a circular large icon. Here build()
     * runs inside showNotification after the image step, so a loaded bitmap is part of the built
     * notification.
     */
    private void showSupportNotification(GCMPushMessage gcmPushMessage) {

        String userId = gcmPushMessage.sender != null ? gcmPushMessage.sender.id : "";
        String senderName = gcmPushMessage.sender != null ? gcmPushMessage.sender.name: "";

        MessagingUser messagingUser = MessagingHelper.getInstance().getUser(userId);
        if (messagingUser == null) {
            messagingUser = new MessagingUser();
            messagingUser.id = userId;
            messagingUser.userName = senderName;
        }
        Context context = FanEngine.getContext();

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        notificationBuilder.setAutoCancel(true);

        Intent cancelIntent = new Intent(ACTION_CLEAR_NOTIFICATIONS);
        notificationBuilder.setDeleteIntent(PendingIntent.getBroadcast(context, NOTIFICATION_REQUEST_CANCEL, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_EVENT);
        }
        notificationBuilder.setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // The title is formatted with the user's name, taken either from the local lookup or from
        // the push sender.
        String title = context.getString(R.string.support_notification_title, messagingUser.userName);
        notificationBuilder.setContentTitle(title);

        notificationBuilder.setContentText(gcmPushMessage.message);

        Intent openIntent = MessagingChatActivity.getIntent(context, messagingUser);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Like the other paths, FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent that
        // already exists for request code 101 and an equal intent.
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_REQUEST_OPEN, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        int icon = FanEngine.getFanEngineImages().getNotificationIconId();
        if (icon != 0) {
            notificationBuilder.setSmallIcon(icon);
        } else {
            notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
        }

        // With no URL it posts at once. Otherwise posting waits for Glide, and a failed load still
        // posts, just without a large icon.
        if (StringUtils.isNotEmpty(messagingUser.userUrl)) {
            Glide.with(FanEngine.getContext())
                    .asBitmap()
                    .apply(new RequestOptions()
                            .transform(new ImageHelper.CircleTransform()))
                    .load(messagingUser.userUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                notificationBuilder.setLargeIcon(resource);
                            }
                            showNotification(notificationBuilder);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            showNotification(notificationBuilder);
                        }
                    });
        }
        else {
            showNotification(notificationBuilder);
        }

    }

    /**
     * Builds at call time, so everything set on the builder before this call, such as the large
     * icon, is included.
     */
    private void showNotification(NotificationCompat.Builder notificationBuilder) {
        Notification notification = notificationBuilder.build();
        notificationManager.notify(PushMessageService.MESSAGING_NOTIFICATION_ID, notification);
    }

    /**
     * Only ALERT_MENU reads the menu flag. Every other value, ALERT_DRAWER_ICON included, falls
     * through to the drawer flag.
     */
    public boolean isAlertSet(Alert alert) {
        switch (alert) {
            case ALERT_MENU:
                return isAlertForMenu;
        }
        return isAlertForNavDrawer;
    }

    /**
     * Lowers one flag and leaves the other untouched. For example, after new messages and
     * clearAlert(ALERT_MENU), isAlertSet(ALERT_DRAWER_ICON) is still true.
     */
    public void clearAlert(Alert alert) {
        switch (alert) {
            case ALERT_MENU:
                isAlertForMenu = false;
                break;
            case ALERT_DRAWER_ICON:
                isAlertForNavDrawer = false;
                break;


        }
    }

    /**
     * Fills the single-sender layout from one conversation: its title as the bold sender name, its
     * one-to-one user's avatar, and a tap target chosen by the conversation's accepted state.
     */
    private void showSingleNotification(MessagingConversation messagingConversation, NotificationCompat.Builder notificationBuilder) {
        Context context = FanEngine.getContext();
        MessagingUser messagingUser = messagingConversation.getOneToOneUser();

        log.debug("showSingleNotification: {}", messagingConversation);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.messaging_notification);
        notificationBuilder.setContent(remoteViews);

        // Uses the conversation title rather than the user's name, unlike handlePushMessage.
        String senderName = messagingConversation.title;
        SpannableString spannableString = new SpannableString(context.getString(R.string.messaging_notification_single, senderName));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, senderName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        remoteViews.setTextViewText(R.id.messageText, spannableString);

        Intent openIntent;
        if (messagingConversation.isAcceptedUser()) {
            openIntent = MessagingChatActivity.getIntent(context, messagingUser);
        }
        else {
            openIntent = new Intent(context, MessagingMainActivity.class);
        }
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_REQUEST_OPEN, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        final Notification notification = notificationBuilder.build();
        loadImageIntoRemoteView(remoteViews, messagingUser.userUrl, R.id.profileImageView, new ImageLoadedCallback() {
            @Override
            public void imageLoaded() {
                // Catching here keeps a failing notify from throwing out of the Glide callback.
                // The error is logged and nothing is posted.
                try {
                    notificationManager.notify(PushMessageService.MESSAGING_NOTIFICATION_ID, notification);
                } catch (Exception ex) {
                    log.error("imageLoaded: ", ex);
                }
            }
        });
    }

    /**
     * Shows a count of conversations rather than any one sender, with up to three avatars. A tap
     * always opens the main messaging screen, since no single chat applies.
     */
    private void showMultiNotification(List<MessagingConversation> messagingConversationList, NotificationCompat.Builder notificationBuilder) {
        Context context = FanEngine.getContext();

        log.debug("showMultiNotification: {} new messages", messagingConversationList.size());

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.messaging_notification_multi);
        notificationBuilder.setContent(remoteViews);

        String numberOfMessages = String.valueOf(messagingConversationList.size());
        SpannableString spannableString = new SpannableString(context.getString(R.string.messaging_notification_multi, numberOfMessages));
        // Bolds the count wherever it first appears in the formatted string. For 4 conversations,
        // numberOfMessages is "4", startIndex is where "4" first occurs, and the span covers one
        // character.
        int startIndex = spannableString.toString().indexOf(numberOfMessages);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), startIndex, startIndex + numberOfMessages.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        remoteViews.setTextViewText(R.id.messageText, spannableString);
        Intent openIntent = new Intent(context, MessagingMainActivity.class);
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationBuilder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_REQUEST_OPEN, openIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Notification notification = notificationBuilder.build();

        // Three avatar slots. Conversations beyond the third still count toward the number shown
        // but get no image.
        int[] images = new int[] {R.id.profileImageView1, R.id.profileImageView2, R.id.profileImageView3};

        loadMultipleImages(notification, remoteViews, messagingConversationList, images, 0);

    }

    // Loads the images one after another and posts the notification once all are done
    private void loadMultipleImages(final Notification notification, final RemoteViews remoteViews, final List<MessagingConversation> messagingConversationList,
                                    final int[] imageIds, final int index) {
        // Stops at whichever runs out first. With 2 conversations it notifies at index 2, after
        // two loads; with 5 it notifies at index 3, leaving the fourth and fifth conversations
        // without images.
        if (index >= messagingConversationList.size() || index >= imageIds.length) {
            notificationManager.notify(PushMessageService.MESSAGING_NOTIFICATION_ID, notification);
            return;
        }

        final int imageId = imageIds[index];
        // Each slot uses the conversation's image field, not the one-to-one user's avatar as the
        // single path does.
        final String imageUrl = messagingConversationList.get(index).image;
        loadImageIntoRemoteView(remoteViews, imageUrl, imageId, new ImageLoadedCallback() {
            @Override
            public void imageLoaded() {
                // Recursing from the callback keeps the loads sequential: the next image starts
                // only after the previous one has finished or failed.
                loadMultipleImages(notification, remoteViews, messagingConversationList, imageIds, index + 1);
            }
        });

    }

    /**
     * Loads imageUrl as a circle-cropped bitmap into view imageId of remoteViews. It then calls
     * the callback after a success, after a failure, or at once for a null or empty URL, so each
     * caller's notify step is reached in all three cases.
     */
    private void loadImageIntoRemoteView(final RemoteViews remoteViews, String imageUrl, final int imageId, final ImageLoadedCallback callback) {
        if (StringUtils.isNotEmpty(imageUrl)) {
            Glide.with(FanEngine.getContext())
                    .asBitmap()
                    .apply(new RequestOptions()
                            .transform(new ImageHelper.CircleTransform()))
                    .load(imageUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                remoteViews.setImageViewBitmap(imageId, resource);
                            }
                            callback.imageLoaded();
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            callback.imageLoaded();
                        }
                    });
        }
        else {
            log.debug("loadImageIntoRemoteView: empty URL:");
            callback.imageLoaded();
        }
    }

    /**
     * Cancels id MESSAGING_NOTIFICATION_ID, the one id that every message notification here is
     * posted under.
     */
    public void clearNotifications() {
        notificationManager.cancel(PushMessageService.MESSAGING_NOTIFICATION_ID);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        log.debug("onReceive: {}", Utils.intentToString(intent));
        switch (action) {
            case ACTION_OPEN_APP:
                break;
            case ACTION_OPEN_CONVERSATION:
                break;
            // Sent by the delete intent of every notification built here, and cancels the shared
            // notification id.
            case ACTION_CLEAR_NOTIFICATIONS:
                clearNotifications();
                break;
        }
    }

    /**
     * Callback used to chain image loading and posting. It carries no result, only the signal that
     * the load step has ended.
     */
    private interface ImageLoadedCallback {
        void imageLoaded();
    }
}
