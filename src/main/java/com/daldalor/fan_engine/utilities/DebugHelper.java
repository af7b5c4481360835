/*
 * Gathers app diagnostics and hands them off as a file or through a send intent. sendLog and
 * getLogFile first write geofence history, location history, per-location event summaries and a
 * device-info block to the class logger, then dump logcat into a file in the external cache
 * directory. sendLog exposes that file through FileProvider and starts an ACTION_SEND activity
 * with it attached, while getLogFile returns the File itself. The missing-strings path writes only
 * AppStringManager's missing keys to a separate file and shares it the same way.
 */
package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.GeofenceManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.managers.UserManager;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DebugHelper {
    private static final Logger log = LoggerFactory.getLogger(DebugHelper.class);
    /**
     * Both sending methods use this request code, so results from either intent come back with the
     * same code.
     */
    private static final int MENU_LOG_SEND = 222;
    private static final String LOG_FILE_NAME = "daldalor-log.txt";
    private static final String MISSING_STRINGS_FILE_NAME = "daldalor-missing-string-log.txt";
    /**
     * maskTokenLine only matches these labels if they stay identical, trailing space included, to
     * the ones getDeviceInfo writes.
     */
    private static final String[] TOKEN_LINE_PREFIXES = {
            "SERVER_AUTH_TOKEN: ", "CLIENT_AUTH_TOKEN: ", "GCM_TOKEN: "};


    /**
     * The history and device-info lines are logged before createLogFile takes the logcat dump, so
     * if this logger writes to logcat they appear in the attachment. A null subject becomes "Log".
     * A null email falls back to the signed-in fan's address, and if that is missing too the
     * intent carries no EXTRA_EMAIL.
     */
    public static void sendLog(BaseActivity act, String email, String subject) {
        //logs
        logGeofenceHistory();
        logLocationHistory();
        logEventLocations();
        getDeviceInfo(true);
        Uri uri = createLogFile(act);

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND );
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject == null ?
                    "Log" : subject);

            if (email == null) {
                Fan f = UserManager.getInstance().getFan();
                if (f != null && f.email != null)
                    email = f.email;
            }
            if (email != null)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.setType("*/*");
            // If the file could not be written, the intent is still sent, just without an
            // attachment.
            if (uri != null) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                // This grants the receiving app read access to the content URI; setFlags replaces
                // any flags set earlier.
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            // Failures such as no app handling ACTION_SEND are caught below and only logged.
            act.startActivityForResult(emailIntent, MENU_LOG_SEND);

        } catch (Exception ex) {
            log.error("sendLog: Exception: ", ex);
        }
    }

    /**
     * Runs the same logging sequence as sendLog but returns a plain File instead of a content URI.
     * The File is returned whether or not the write succeeded; a failure is only logged.
     */
    public static File getLogFile(Context ctx) {
        //logs
        logGeofenceHistory();
        logLocationHistory();
        logEventLocations();
        getDeviceInfo(true);
        String deviceLog = getDeviceLog(false);

        File cacheDir = ctx.getExternalCacheDir();
        File logFile = new File(cacheDir, LOG_FILE_NAME);

        try (FileOutputStream fos = new FileOutputStream(logFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {

            bos.write(deviceLog.getBytes());
            bos.flush();
            bos.close();
            return logFile;

        } catch (Exception e) {
            log.error("Failed to write log file", e);
        }
        return logFile;
    }

    /**
     * Mirrors sendLog's subject default and email fallback, but attaches the missing-strings file
     * and skips the history logging.
     */
    public static void sendAdminMissingStringsLog(BaseActivity act, String email, String subject) {
        Uri uri = getMissingAdminStringsLog(act);

        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject == null ?
                    "Missing Admin Strings" : subject);

            if (email == null) {
                Fan f = UserManager.getInstance().getFan();
                if (f != null && f.email != null)
                    email = f.email;
            }
            if (email != null)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.setType("*/*");
            if (uri != null) {
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                emailIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }

            act.startActivityForResult(emailIntent, MENU_LOG_SEND);
        } catch (Exception ex) {
            log.error("sendLog: Exception: ", ex);
        }
    }

    /**
     * Writes the toString form of the missing keys to their own cache file and returns a
     * FileProvider URI, or null if writing or URI creation fails. The getDeviceInfo call here only
     * logs; its list is discarded.
     */
    public static Uri getMissingAdminStringsLog(Context ctx){
        getDeviceInfo(true);
        String missingKeys = AppStringManager.INSTANCE.getMissingKeys().toString();

        File cacheDir = ctx.getExternalCacheDir();
        File logFile = new File(cacheDir, MISSING_STRINGS_FILE_NAME);

        try (FileOutputStream fos = new FileOutputStream(logFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {

            bos.write(missingKeys.getBytes());
            bos.flush();
            bos.close();
            // The authority has to match a FileProvider declared as packageName + ".provider";
            // otherwise getUriForFile throws and the method returns null.
            return FileProvider.getUriForFile(ctx,
                    ctx.getApplicationContext().getPackageName() + ".provider",
                    logFile);
        } catch (Exception e) {
            log.error("Failed to write log file", e);
        }

        return null;
    }

    /**
     * Logs each geofence line numbered from 1; a null list logs nothing.
     */
    private static void logGeofenceHistory() {
        List<String> geofenceEventsList = Utils.getGeofenceLogLines();
        if (geofenceEventsList != null) {
            log.debug("logGeofenceHistory: GOT: {} enter/exit events:", geofenceEventsList.size());
            for (int i=0; i<geofenceEventsList.size(); i++) {
                String e = geofenceEventsList.get(i);
                log.debug("{}) {}", i+1, e);
            }
        }
    }

    private static void logLocationHistory() {
        List<UserLocationManager.LocationHistoryItem> locationHistory =
                UserLocationManager.getInstance().getLocationHistory();

        log.debug("logLocationHistory: LAST {} locations:", locationHistory.size());

        // "hh" is the 12-hour clock with no AM/PM marker, so 14:05:09 prints as 02:05:09.
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss", Locale.US);

        int i = 0;
        for (UserLocationManager.LocationHistoryItem item : locationHistory) {
            log.debug("logLocationHistory: {}) {}: {}, {}, {}, moved:{}",
                    i+1,
                    dateFormat.format(item.dateReceived),
                    item.locationUsedEnum,
                    Utils.locationToString(item.location),
                    item.result,
                    item.distanceFromPrevLocation
            );
            i++;
        }
    }

    private static void logEventLocations() {
        List<Event> events = EventManager.getInstance().getEvents();
        Event evt_current = EventManager.getInstance().getCurrentEvent();
        List<Event> evt_nearby = EventManager.getInstance().getNearbyEventList();
        Location myLoc = UserLocationManager.getInstance().getLocation();

        //1) find unique event locations
        List<com.daldalor.fan_engine.api.models.event.Location> locations = new ArrayList<>();
        // Distinct locations are found with List.contains, so uniqueness follows Location.equals
        // and first-seen order is kept. Events without a location are skipped.
        for (Event evt : events) {
            com.daldalor.fan_engine.api.models.event.Location loc = evt.location;
            if (loc != null && !locations.contains(loc)) {
                locations.add(loc);
            }
        }

        log.debug("logEventLocations: {} event locations:", locations.size());

        //2) log for each unique location the events at that location
        for (com.daldalor.fan_engine.api.models.event.Location loc : locations) {
            StringBuilder evtName = new StringBuilder();
            // Every event is rescanned for each location. For example, a live event A that is also
            // current gives "A (LIVE) (CURRENT)".
            for (Event evt : events) {
                if (loc.equals(evt.location)) {
                    if (evtName.length() > 0)
                        evtName.append(", ");

                    evtName.append(evt.name);
                    if (evt.isEventLive())
                        evtName.append(" (LIVE)");
                    if (evt.equals(evt_current))
                        evtName.append(" (CURRENT)");
                    // NEARBY is marked only when the nearby list holds at least two events.
                    if (evt_nearby.size() > 1 && evt_nearby.contains(evt))
                        evtName.append(" (NEARBY)");
                }
            }
            // -1 means the device location is unknown; otherwise distanceTo gives meters.
            float distance = -1;
            if (myLoc != null)
                distance = myLoc.distanceTo(loc.toAndroidLocation());

            log.debug("logEventLocations: location:{}, distance(NOW):{}, events:{}",
                    loc, distance, evtName.toString());
        }
    }

    /**
     * Shares LOG_FILE_NAME with getLogFile, so each call overwrites the previous dump. Returns
     * null on any failure.
     */
    private static Uri createLogFile(Context ctx) {
        String deviceLog = getDeviceLog(false);

        File cacheDir = ctx.getExternalCacheDir();
        File logFile = new File(cacheDir, LOG_FILE_NAME);

        try (FileOutputStream fos = new FileOutputStream(logFile);
             BufferedOutputStream bos = new BufferedOutputStream(fos)) {

            bos.write(deviceLog.getBytes());
            bos.flush();
            // Closing here flushes the bytes to disk before the URI is handed out; the
            // try-with-resources close that follows repeats it.
            bos.close();

            return FileProvider.getUriForFile(ctx,
                    ctx.getApplicationContext().getPackageName() + ".provider",
                    logFile);

        } catch (Exception e) {
            log.error("Failed to write log file", e);
        }

        return null;
    }

    /**
     * The returned list keeps raw values; only the logged copies pass through maskTokenLine.
     */
    public static List<String> getDeviceInfo(boolean doLog) {
        List<String> list = new ArrayList<>();
        list.add("-- DEVICE INFO --");

        list.add("BUILD: VERSION_NAME:5.0.4661, VERSION_CODE: 4661, FLAVOR: , +RELEASE");

        list.add("DEVICE: " +
                "MODEL: " + Build.MODEL + ", " +
                "OS: " + Build.VERSION.RELEASE + ", " +
                "SDK_INT: " + Build.VERSION.SDK_INT);

        AccountManager accntMgr = AccountManager.getInstance();
        list.add("ACCOUNT_ID: " + accntMgr.getAccountId());
        list.add("SERVER: " + accntMgr.getServer());
        list.add("ACCOUNT: " + accntMgr.getAccount());
        list.add("BYTES_RECEIVED: " + Utils.sizeDesc(UserManager.getInstance().getTotalDataReceived()));

        UserManager userMgr = UserManager.getInstance();
        list.add("FAN: " + userMgr.getFan());
        list.add("SERVER_AUTH_TOKEN: " + userMgr.getServerAuthToken());
        list.add("CLIENT_AUTH_TOKEN: " + FanEngine.getInstance().getConfig().getAuthToken());
        list.add("FINGERPINT: " + userMgr.getFingerprint());
        list.add("MY_LOCATION: " + UserLocationManager.getInstance().getLocation());
        list.add("GEOFENCE_ID: " + GeofenceManager.getInstance().getCurrentLocationId());
        list.add("CURRENT_EVENT: " + EventManager.getInstance().getCurrentEvent());
        // The balance and store objects are serialized to JSON; the other values use their
        // toString.
        list.add("BALANCE: " + GsonFactory.toJson(userMgr.getBalance()));
        list.add("GCM_TOKEN: " + Utils.getPushToken());
        list.add("IN_SEAT_STORE: " + GsonFactory.toJson(InSeatStoreDataManager.getInstance().getStore()));
        list.add("REWARD_STORE: " + GsonFactory.toJson(RewardsStoreDataManager.getInstance().getStore()));

        if (doLog) {
            for (String l : list) {
                log.info(maskTokenLine(l));
            }
        }

        return list;
    }

    /**
     * Example: "GCM_TOKEN: abcdefghij" (10 characters) becomes "GCM_TOKEN: ****ghij". A value of 8
     * characters or fewer becomes just "****". Empty or "null" values stay as they are, which
     * shows that no token was present.
     */
    private static String maskTokenLine(String line) {
        for (String prefix : TOKEN_LINE_PREFIXES) {
            if (line.startsWith(prefix)) {
                String value = line.substring(prefix.length());
                if (value.isEmpty() || "null".equals(value))
                    return line;
                String tail = value.length() > 8 ? value.substring(value.length() - 4) : "";
                return prefix + "****" + tail;
            }
        }
        return line;
    }

    /**
     * Runs logcat as a child process. "-d" dumps the buffer and exits, so the read loop ends, and
     * "-v threadtime" adds date, time, pid and tid. With blrOnly true, only lines containing
     * "blr_" or "AndroidRuntime" (ignoring case) are kept. Lines containing "chatty" are always
     * dropped. On failure, the text read so far is returned.
     */
    private static String getDeviceLog(boolean blrOnly) {
        StringBuilder logText = new StringBuilder();

        Process process = null;
        BufferedReader in = null;
        try {
            process = Runtime.getRuntime().exec("logcat -v threadtime -d");
            in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                boolean useIt = true;
                //only app lines plus AndroidRuntime crash info
                if (blrOnly && !StringUtils.containsIgnoreCase(line, "blr_")
                        && !StringUtils.containsIgnoreCase(line, "AndroidRuntime"))
                    useIt = false;
                //skip all the chatty messages
                if (line.contains("chatty"))
                    useIt = false;

                if (useIt) {
                    logText.append(line);
                    logText.append('\n');
                }
            }

            log.debug("getDeviceLog: read {}", logText.length());
        } catch (Exception e) {
            log.error("readLogs Exception", e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    log.error("readLogs IOException", e);
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        return logText.toString();
    }
}
