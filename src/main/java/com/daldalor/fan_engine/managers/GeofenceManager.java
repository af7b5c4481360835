/*
 * Registers one Play Services geofence per event location and turns geofence transitions into
 * event checks, a geofence log entry, analytics and, while no screen is shown, a system
 * notification. addGeofences builds the fences, removes the old ones, then adds the new ones
 * through a single cached PendingIntent aimed at GeofenceIntentService. That service calls
 * handleEnterGeofence or handleExitGeofence, which move the work to the main thread. That work
 * updates currentLocationId and looks up the matching event. getRequestId is the one rule that
 * links fences to events, so the ids built when adding match those read back in findEvent.
 */
package com.daldalor.fan_engine.managers;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.InStadiumActivity;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.GeofenceIntentService;
import com.daldalor.fan_engine.utilities.PushMessageService;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers one Play Services geofence per event location and turns geofence transitions into
 * event checks, a geofence log entry, analytics and (while no screen is shown) a system
 * notification. The geofence request id is the location id, or the event id when the location
 * has none.
 */
public class GeofenceManager {

    private static final Logger log = LoggerFactory.getLogger(GeofenceManager.class);

    /**
     * Channel used by showSystemPushNotification; on Android O and later it is created the first
     * time a notification is shown.
     */
    private static final String CHANNEL_ID = "EVENT_CHANNEL_ID";
    /**
     * Request code of the service PendingIntent, kept fixed so every add and remove refers to the
     * same intent.
     */
    private static final int REQUEST_GEOFENCE = 101;

    /**
     * Created lazily by getInstance and kept for the process lifetime.
     */
    private static GeofenceManager instance;

    /**
     * Built lazily from the application context so the client does not hold on to an activity.
     */
    private GeofencingClient geofencingClient;
    /**
     * Cached so removals match the PendingIntent the fences were added with.
     */
    private PendingIntent geofencePendingIntent;
    /**
     * The request id of the geofence the user last entered; null after leaving it.
     */
    private String currentLocationId;

    public static GeofenceManager getInstance() {
        if (instance == null) {
            instance = new GeofenceManager();
        }
        return instance;
    }

    private GeofenceManager() {
    }

    public String getCurrentLocationId() {
        return currentLocationId;
    }

    /**
     * Replaces the registered geofences with one enter/exit fence per event that has a location
     * with a radius. Does nothing without the fine location permission.
     */
    public void addGeofences(List<Event> events) {
        final Context context = FanEngine.getContext();
        // Without a context or an event list the registered fences are left as they are.
        if (context == null || events == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            log.debug("addGeofences: no location permission");
            return;
        }

        List<Geofence> geofences = new ArrayList<>();
        // Deduplicates fences: if events A and B both have location id L1, only A's fence with id
        // L1 is built and B is skipped.
        Set<String> requestIds = new HashSet<>();
        for (Event event : events) {
            if (event == null || event.location == null) {
                continue;
            }
            // Missing or unparsable values come back as -1.
            double radius = event.location.getRadiusD();
            // A radius of 0 or less, including the -1 for a missing value, cannot form a circular
            // region, so that event gets no fence.
            if (radius <= 0) {
                continue;
            }
            String requestId = getRequestId(event);
            if (requestId == null || !requestIds.add(requestId)) {
                continue;
            }
            // Each fence never expires and reports both entering and leaving, which feed
            // handleEnterGeofence and handleExitGeofence.
            geofences.add(new Geofence.Builder()
                    .setRequestId(requestId)
                    .setCircularRegion(event.location.getLatitudeD(), event.location.getLongitudeD(), (float) radius)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                    .build());
        }

        // With no valid fences this returns before the removal step, so existing fences stay
        // registered.
        if (geofences.isEmpty()) {
            log.debug("addGeofences: no event locations");
            return;
        }

        // INITIAL_TRIGGER_ENTER makes the device report an enter transition right away if it is
        // already inside a fence when the fence is added.
        final GeofencingRequest request = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofences)
                .build();

        log.debug("addGeofences: {} geofences: {}", geofences.size(), requestIds);

        // Old fences are removed first, so events that are gone do not keep their fence.
        getClient(context).removeGeofences(getPendingIntent(context)).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                try {
                    // Adding runs whether or not the removal succeeded; the task result is only
                    // logged.
                    getClient(context).addGeofences(request, getPendingIntent(context)).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                log.debug("addGeofences: added");
                            } else {
                                log.warn("addGeofences: failed", task.getException());
                            }
                        }
                    });
                } catch (SecurityException e) {
                    log.warn("addGeofences: SecurityException", e);
                }
            }
        });
    }

    /**
     * Removes every geofence this app registered. The listener, if any, is told when done.
     */
    public void removeAllGeofences(OnCompleteListener<Void> listener) {
        // Cleared before the context check, so the last entered location is forgotten even when
        // the removal cannot run.
        currentLocationId = null;
        Context context = FanEngine.getContext();
        if (context == null) {
            return;
        }
        log.debug("removeAllGeofences:");
        // Removing by PendingIntent drops every fence that was registered with that intent.
        Task<Void> task = getClient(context).removeGeofences(getPendingIntent(context));
        if (listener != null) {
            task.addOnCompleteListener(listener);
        }
    }

    /**
     * Called from GeofenceIntentService's worker thread; the work is done on the main thread.
     */
    public void handleEnterGeofence(final List<Geofence> geofences, final Location location) {
        // Posting to the main thread means currentLocationId and the EventManager calls are only
        // touched there.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleGeofence(true, geofences, location);
            }
        });
    }

    public void handleExitGeofence(final List<Geofence> geofences, final Location location) {
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                handleGeofence(false, geofences, location);
            }
        });
    }

    private void handleGeofence(boolean isEnter, List<Geofence> geofences, Location location) {
        // Only the first triggering fence is used; if several fire at once the others are ignored.
        String requestId = geofences != null && !geofences.isEmpty() ? geofences.get(0).getRequestId() : null;
        if (isEnter) {
            currentLocationId = requestId;
        } else if (requestId == null || StringUtils.equals(requestId, currentLocationId)) {
            currentLocationId = null;
        }

        EventManager eventManager = EventManager.getInstance();
        // Called before the logging below, so the logged current event and check-in state are read
        // after EventManager has seen this location.
        eventManager.checkLocation(location);

        Event notifyEvent = findEvent(requestId);
        // Notifications are allowed only when no app screen is running.
        boolean allowDisplay = !FanEngine.getInstance().isUiRunning();

        log.info("handleGeofence: {}: {}, event:{}, allowDisplay:{}", isEnter ? "ENTER" : "EXIT", requestId, notifyEvent, allowDisplay);

        Utils.logGeofenceEvent(isEnter, location, notifyEvent, allowDisplay,
                UserLocationManager.getInstance().getLocation(), eventManager.getCurrentEvent(),
                eventManager.isCheckedIntoEvent());

        AnalyticsHelper.getInstance().logEventInteraction(
                isEnter ? AnalyticsHelper.DEV_GEOFENCE_ENTER : AnalyticsHelper.DEV_GEOFENCE_EXIT, notifyEvent);

        // With a screen shown, the app itself reacts to the event change.
        if (!allowDisplay) {
            return;
        }
        if (isEnter) {
            // On enter a notification appears only for a live event; an exit cancels the
            // notification whichever event it belongs to.
            if (notifyEvent != null && notifyEvent.isEventLive()) {
                showSystemPushNotification(true, notifyEvent, FanEngine.getContext());
            }
        } else {
            removeSystemNotification();
        }
    }

    /**
     * Shows the event notification. Entering opens the in-stadium screen; leaving thanks the fan
     * and opens the app.
     */
    public void showSystemPushNotification(boolean isEnter, Event event, Context context) {
        if (context == null || event == null) {
            return;
        }

        Intent intent;
        String text;
        if (isEnter) {
            // Tab index 0 is passed to the in-stadium screen through the push extra.
            intent = InStadiumActivity.getIntent(context);
            intent.putExtra(PushMessageService.EXTRA_PUSH_IN_STADIUM_TAB, 0);
            text = "Tap to join the fun in the stadium!";
        } else {
            // The launch intent can be null, and then no notification is shown.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                log.warn("showSystemPushNotification: no launch intent!");
                return;
            }
            text = AppStringManager.INSTANCE.getString(R.string.thanks_for_coming,
                    FanEngine.getFanEngineStrings().getTeamNameShort());
        }
        intent.putExtra(PushMessageService.EXTRA_NOTIFICATION, true);
        // NEW_TASK lets the activity start from a non-activity context; SINGLE_TOP with CLEAR_TOP
        // reuses an open instance instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // UPDATE_CURRENT with the fixed request code means a later notification replaces the
        // extras of the earlier pending intent. IMMUTABLE is added from Android M, where that flag
        // exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The same id is used for notify and for cancel in removeSystemNotification, so each new
        // notification replaces the previous one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, PushMessageService.GEOFENCE_NOTIFICATION_ID, intent, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setAutoCancel(true);
        builder.setCategory(Notification.CATEGORY_EVENT);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setContentTitle(event.name);
        builder.setContentText(text);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
        builder.setContentIntent(pendingIntent);
        // Falls back to the app icon when the images config is missing or gives icon id 0.
        int iconId = FanEngine.getFanEngineImages() != null ? FanEngine.getFanEngineImages().getNotificationIconId() : 0;
        if (iconId != 0) {
            builder.setSmallIcon(iconId);
        } else {
            builder.setSmallIcon(context.getApplicationInfo().icon);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            log.warn("showSystemPushNotification: NOTIFICATION_SERVICE not available!");
            return;
        }
        // On Android O and later a notification needs an existing channel, so it is created once
        // on first use and then reused.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Events", NotificationManager.IMPORTANCE_HIGH));
        }
        log.debug("showSystemPushNotification: enter:{}, {}", isEnter, event);
        notificationManager.notify(PushMessageService.GEOFENCE_NOTIFICATION_ID, builder.build());
    }

    public void removeSystemNotification() {
        Context context = FanEngine.getContext();
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(PushMessageService.GEOFENCE_NOTIFICATION_ID);
        }
    }

    /**
     * Fence id rule: the location id, else the event id. An event with a location that has no id
     * therefore gets a fence keyed by its own id.
     */
    private static String getRequestId(Event event) {
        if (event.location != null && event.location.id != null) {
            return event.location.id;
        }
        return event.id;
    }

    /**
     * The live event for the geofence, else any event with it; null if none.
     */
    private Event findEvent(String requestId) {
        // Example: two events match L1, an upcoming one listed first and a live one listed later.
        // The live one is returned; with none live, the first match is returned.
        if (requestId == null) {
            return null;
        }
        Event found = null;
        for (Event event : EventManager.getInstance().getEvents()) {
            if (StringUtils.equals(requestId, getRequestId(event))) {
                if (event.isEventLive()) {
                    return event;
                }
                if (found == null) {
                    found = event;
                }
            }
        }
        return found;
    }

    private GeofencingClient getClient(Context context) {
        if (geofencingClient == null) {
            geofencingClient = LocationServices.getGeofencingClient(context.getApplicationContext());
        }
        return geofencingClient;
    }

    /**
     * Location services fill in the transition, so the intent must be mutable on Android 12+.
     */
    private PendingIntent getPendingIntent(Context context) {
        // Built once and reused so additions and removals refer to the same PendingIntent.
        if (geofencePendingIntent == null) {
            Intent intent = new Intent(context, GeofenceIntentService.class);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            // From Android S a PendingIntent must declare its mutability, and it must be mutable
            // so location services can attach the transition data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags |= PendingIntent.FLAG_MUTABLE;
            }
            geofencePendingIntent = PendingIntent.getService(context, REQUEST_GEOFENCE, intent, flags);
        }
        return geofencePendingIntent;
    }
}
