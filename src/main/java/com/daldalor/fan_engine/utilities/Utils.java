/*
 * Static helpers shared across the app: string and number formatting, version comparison, device
 * and connectivity checks, context-to-activity lookup, a recursive JSON diff logger, and a
 * geofence event log kept in the cache directory. Most methods are independent and stateless. The
 * diff logger walks two Gson trees through four mutually recursive compare methods. The geofence
 * methods share one file: logGeofenceEvent appends a JSON line per event and trims the file, while
 * getGeofenceLogLines and getGeofenceLogEvents read it back. canShowFlag caches a font probe for
 * the lifetime of the process.
 */
package com.daldalor.fan_engine.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.models.CountryLocale;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.wefika.horizontalpicker.HorizontalPicker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import lombok.ToString;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Utils {

    private static final Logger log = LoggerFactory.getLogger(Utils.class);
    /**
     * Path segment used by assetToUrl to build file URLs into the APK's assets folder.
     */
    private static final String ANDROID_ASSET = "android_asset/";

    /**
     * Tri-state cache for canShowFlagEmoji: null means the font has not been probed yet, otherwise
     * it holds the first probe's answer.
     */
    private static Boolean canShowFlag = null;

    /**
     * Returns camel case string
     *
     * @param text such as "hello, world"
     * @return "Hello, World"
     */
    public static String toCamelCase(String text) {
        if (text == null) return null;

        StringBuilder converted = new StringBuilder(text.length());

        // Splitting on single spaces keeps runs of spaces as empty words, which add no letters but
        // still get a separator, so spacing is preserved: "a  b" gives "a", "", "b" and then "A
        // B".
        for (String word : text.split(" ")) {
            if (!word.isEmpty()) {
                converted.append(word.substring(0, 1).toUpperCase());
                converted.append(word.substring(1).toLowerCase());
            }
            // A space is added until the output is as long as the input, so no separator is added
            // after the last word: "hello, world" becomes "Hello," (6 of 12 chars, add space),
            // then "World" reaches 12 and stops.
            if (converted.length() != text.length())
                converted.append(" ");
        }

        return converted.toString();
    }

    /**
     * Bounds-checked list access: a null list or an index outside 0..size-1 yields defaultValue
     * instead of throwing.
     */
    public static String elementAt(List<String> a, int index, String defaultValue) {
        if (index < 0 || a == null || index >= a.size())
            return defaultValue;

        return a.get(index);
    }

    public static boolean isAppUpToDate(String app, String store) {
        if (app == null || store == null) {
            log.warn("bad version:{} {}", app, store);
            // Unknown versions are treated as up to date, so a missing value never reports the app
            // as outdated.
            return true;
        }

        String[] oldArray = app.split("\\.");
        String[] currentArray = store.split("\\.");

        for (int idx = 0; idx < 3; idx++) {
            int o = getVersionValue(oldArray, idx);
            int c = getVersionValue(currentArray, idx);

            if (o > c)
                return true;
            else if (o < c)
                return false;
        }

        return true;
    }

    /**
     * Missing parts and parts that do not parse as an int both count as 0, so "2" compares like
     * "2.0.0" and "3-beta" compares like 0.
     */
    private static int getVersionValue(String[] versions, int idx) {
        if (idx >= versions.length)
            return 0;

        String s = versions[idx];

        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException ignored) {
        }

        return 0;
    }

    public static boolean isLocationEnabled(Context context, boolean withPermission) {
        boolean enabled = false;

        // From KitKat on, LOCATION_MODE is read; if the setting cannot be found, enabled stays
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int mode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                enabled = mode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                log.error("isLocationEnabled: SettingNotFoundException", e);
            }
        } else {
            // Older releases have no location mode, so a non-empty list of allowed providers
            // counts as enabled.
            String locProvider = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            enabled = StringUtils.isNotEmpty(locProvider);
        }

        // The fine-location permission is only checked when location is on, so the result is true
        // only if both hold.
        if (enabled && withPermission) {
            enabled = isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return enabled;
    }

    public static boolean isPermissionGranted(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isConnectedToInternet(Context context) {
        return isConnectedToInternet(context, false);
    }

    public static boolean isConnectedToInternet(Context context, boolean allowConnecting) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null manager makes the method return true, while a null active network makes it return
        // false.
        if (connectivityManager == null) {
            log.debug("isConnectedToInternet: no CONNECTIVITY_SERVICE service!");
            // no way to check - assume we are connected to internet
            return true;
        }

        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) return false;

        // allowConnecting also accepts a network that is still being set up, not only one that is
        // already connected.
        if (allowConnecting) {
            return info.isConnectedOrConnecting();
        }

        return info.isConnected();
    }

    public static String intentToString(Intent intent) {
        if (intent == null) return "";

        StringBuilder buffer = new StringBuilder();

        String action = intent.getAction();
        if (action != null) {
            buffer.append(action);
        }

        if (intent.getData() != null) {
            if (buffer.length() > 0)
                buffer.append(", ");

            buffer.append("data:");
            buffer.append(intent.getData());
        }

        // A null extras bundle gives "", while an empty bundle gives "extras[]", which is
        // non-empty and is still appended.
        String extras = bundleToString(intent.getExtras());

        if (extras.length() > 0) {
            if (buffer.length() > 0)
                buffer.append(", ");

            buffer.append(extras);
        }

        return buffer.toString();
    }

    /**
     * Renders every key as key=value inside "extras[...]"; values come from each object's
     * toString.
     */
    public static String bundleToString(Bundle extras) {
        if (extras == null) return "";

        StringBuilder buffer = new StringBuilder("extras[");

        try {
            for (Iterator<String> it = extras.keySet().iterator(); it.hasNext(); ) {
                String key = it.next();
                buffer.append(key).append("=").append(extras.get(key));

                if (it.hasNext())
                    buffer.append(", ");
            }
            buffer.append("]");
        } catch (Exception e) {
            buffer.append("Exception: " + e.getLocalizedMessage());
        }

        return buffer.toString();
    }

    /**
     * Formats with the US currency format, so 1234.5 becomes "$1,234.50".
     */
    public static String getCurrencyString(double number) {
        String string = NumberFormat.getCurrencyInstance(Locale.US).format(number);

        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        ssb.setSpan(new SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb.toString();
    }

    /**
     * Reads the file line by line with the platform default charset. On any IOException, including
     * a missing file, the error is logged and the lines read so far are returned, so the result is
     * never null.
     */
    public static List<String> readTextFile(File file) {
        // The initial capacity only presizes the list; longer files still grow it.
        List<String> out = new ArrayList<>(6000);

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line;
            while ((line = reader.readLine()) != null) {
                out.add(line);
            }
        } catch (IOException e) {
            log.error("readAssetFromFile", e);
        } finally {
            if (reader != null) try {
                reader.close();
            } catch (IOException ignored) {
            }
        }

        return out;
    }

    public static boolean isEmulator() {
        // Heuristic on build properties. Because && binds tighter than ||, brand and device must
        // both start with "generic" for that check to match.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * Expects the bundle value under key to be a JSON string, and parses it into classOfT through
     * GsonFactory. A null bundle or missing key returns null.
     */
    public static <T> T getObjectFromBundle(Bundle bundle, String key, Class<T> classOfT) {
        if (bundle != null) {
            String json = bundle.getString(key);

            if (json != null) {
                return GsonFactory.fromJson(json, classOfT);
            }
        }

        return null;
    }

    public static String getFormattedRewardsBalance(double balance) {
        return getFormattedRewardsBalance(balance, true);
    }

    /**
     * Uses the US currency format with an empty currency symbol, so grouping and two decimals
     * stay: 1234.5 gives "1,234.50". With stripDecimal, whole amounts drop the fraction, so 25.0
     * gives "25".
     */
    public static String getFormattedRewardsBalance(double balance, boolean stripDecimal) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getCurrencyInstance(Locale.US);
        DecimalFormatSymbols symbols = format.getDecimalFormatSymbols();

        symbols.setCurrencySymbol("");
        format.setDecimalFormatSymbols(symbols);

        // Comparing the int cast with the double detects a whole number: 25.5 casts to 25, which
        // differs, so its decimals are kept.
        if (stripDecimal && ((int)balance) == balance) {
            format.setMaximumFractionDigits(0);
            format.setMinimumFractionDigits(0);
        }

        return format.format(balance);
    }

    /**
     * Returns whether the device is currently in battery saver mode.
     */
    public static boolean isPowerSaveMode(Context context) {
        // PowerManager.isPowerSaveMode exists only from Lollipop, so older devices always report
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            return powerManager != null && powerManager.isPowerSaveMode();
        }

        return false;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    public static boolean compareLists(@NonNull List list1, List list2) {
        if (list2 == null) {
            return list1.isEmpty();
        }

        return list1.equals(list2);
    }

    /**
     * Replaces the contents of current in place and returns true when they changed. A null current
     * returns false and nothing is done.
     */
    public static <T> boolean setList(List<T> current, List<T> updated) {
        if (current == null) return false;

        // The equality check returns early when updated is current itself, so the list is never
        // cleared and then refilled from itself.
        if (current.equals(updated))
            return false;

        current.clear();

        // A null updated just empties current; since equals(null) is false, this returns true even
        // if current was already empty.
        if (updated != null) {
            current.addAll(updated);
        }

        return true;
    }

    /**
     * Reads an enum stored as its ordinal int extra and maps it back through values (typically
     * Enum.values()). A missing extra (default -1) or an ordinal outside the array returns null.
     */
    public static <T> T getEnumExtra(Intent data, String key, T[] values) {
        if (data == null) return null;

        int ordinal = data.getIntExtra(key, -1);
        if (ordinal >= 0 && ordinal < values.length) {
            return values[ordinal];
        }

        return null;
    }

    public static boolean isDebugMode() {
        return FanEngine.getInstance().isDebugModeEnabled();
    }

    /**
     * If the Runtime call throws, the error is logged and the returned stats keep usedSize at -1.
     */
    public static MemoryStats getMemoryStats() {
        MemoryStats stats = new MemoryStats();

        try {
            Runtime runtime = Runtime.getRuntime();
            stats.freeSize = runtime.freeMemory();
            stats.totalSize = runtime.totalMemory();
            stats.usedSize = stats.totalSize - stats.freeSize;
        } catch (Exception e) {
            log.error("getUsedMemorySize:", e);
        }

        return stats;
    }

    /**
     * Snapshot of heap figures in bytes; usedSize starts at -1 so an unfilled snapshot is
     * recognisable.
     */
    public static class MemoryStats {
        long freeSize = 0;
        long totalSize = 0;
        long usedSize = -1;

        @Override
        public String toString() {
            // Megabytes here are decimal (divided by 1,000,000) and the percent is truncated: used
            // 30,000,000 of total 120,000,000 prints "30.00M" and 25%.
            String sUsed = String.format(Locale.US, "%.2fM", (double) usedSize / 1000000);
            String sFree = String.format(Locale.US, "%.2fM", (double) freeSize / 1000000);
            int percent = (int) (((double)usedSize / totalSize) * 100);
            return "MemoryStats: used: " + sUsed + ", free: " + sFree + ", " + percent + "%";
        }
    }

    /**
     * Scales by the display density and rounds: 16 dp at density 2.625 is 42.0, which rounds to 42
     * px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * The runnable is always queued on the main looper, even when called from the main thread, so
     * it runs later rather than inline.
     */
    public static void runOnMainThread(Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public static void runOnMainThread(long delayMillis, Runnable runnable) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * Values of 0 or less are returned as plain numbers. Otherwise the unit is picked by powers of
     * 1024: 1536 gives log1024 of about 1.06, which truncates to group 1, and 1536 / 1024 formats
     * as "1.5 k". 500 stays in group 0 as "500 b".
     */
    public static String sizeDesc(long size) {
        if (size <= 0) return String.valueOf(size);

        final String[] units = new String[]{"b", "k", "M", "GB", "TB"};
        // digitGroups indexes units, so it is 0 to 4 for sizes below 1024 to the fifth power.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));

        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static Activity getActivity(View view) {
        return getActivity(view.getContext());
    }

    /**
     * Walks down the chain of wrapped base contexts until an Activity is found. A context that is
     * not a ContextWrapper ends the loop with null, so an application context returns null.
     */
    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    /**
     * Null when the view is not attached to an Activity or its Activity is not a BaseActivity.
     */
    public static BaseActivity getBaseActivity(View view) {
        Activity activity = Utils.getActivity(view);
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    public static BaseActivity getBaseActivity(Context context) {
        Activity activity = Utils.getActivity(context);
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    @SuppressWarnings("WeakerAccess")
    public static String resourceToUrl(Context context, @DrawableRes int resId) {
        return "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public static String assetToUrl(String assetFileName) {
        return "file:///" + ANDROID_ASSET + assetFileName;
    }

    /**
     * Converts both objects to Gson trees, collects the differing leaves, and logs them only at
     * trace level. Nothing is logged when either object is null or no difference is found.
     */
    public static void logObjectDifferences(Object old, Object current, String className) {
        if (old == null || current == null) return;

        JsonElement oldJson = GsonFactory.getInstance().toJsonTree(old);
        JsonElement currentJson = GsonFactory.getInstance().toJsonTree(current);
        List<String> differences = new ArrayList<>();
        compareJsonElement(oldJson, currentJson, differences, null);

        if (differences.size() > 0) {
            String diffJson = GsonFactory.toJson(differences);

            log.trace("logObjectDifferences: differences:{}, {} -> {}", differences.size(), className, diffJson);
        }
    }

    /**
     * Dispatches on the kind of node. Mismatched kinds, and nodes that are none of object,
     * primitive or array, are recorded as "invalid compare". A null on either side is skipped
     * without a record.
     */
    private static void compareJsonElement(JsonElement jsonO, JsonElement jsonC, List<String> differences, String key) {
        if (jsonO == null || jsonC == null) return;

        if (jsonO.isJsonObject() && jsonC.isJsonObject()) {
            JsonObject objO = jsonO.getAsJsonObject();
            JsonObject objC = jsonC.getAsJsonObject();
            compareJsonObject(objO, objC, differences);
        } else if (jsonO.isJsonPrimitive() && jsonC.isJsonPrimitive()) {
            JsonPrimitive objO = jsonO.getAsJsonPrimitive();
            JsonPrimitive objC = jsonC.getAsJsonPrimitive();
            compareJsonPrimitive(objO, objC, differences, key);
        } else if (jsonO.isJsonArray() && jsonC.isJsonArray()) {
            JsonArray objO = jsonO.getAsJsonArray();
            JsonArray objC = jsonC.getAsJsonArray();
            // Array elements are compared without a key, so differences inside arrays show key
            // null.
            compareJsonArray(objO, objC, differences, null);
        } else {
            differences.add("invalid compare: " + jsonO + " vs " + jsonC);
        }
    }

    /**
     * Only keys present in the old object are visited, and those missing from the current object
     * are skipped. So added or removed fields are not reported; only changed values are.
     */
    private static void compareJsonObject(JsonObject objO, JsonObject objC, List<String> differences) {
        for (Map.Entry<String, JsonElement> entry : objO.entrySet()) {
            String key = entry.getKey();
            JsonElement valueO = entry.getValue();
            JsonElement valueC = objC.get(key);

            if (valueC != null) {
                compareJsonElement(valueO, valueC, differences, key);
            }
        }
    }

    /**
     * Elements are paired by index. Extra elements in the current array are never visited, and old
     * elements with no counterpart compare against null, which compareJsonElement ignores.
     */
    private static void compareJsonArray(JsonArray arrayO, JsonArray arrayC, List<String> differences, String key) {
        for (int idx = 0; idx < arrayO.size(); idx++) {
            JsonElement valueO = arrayO.get(idx);
            JsonElement valueC = idx < arrayC.size() ? arrayC.get(idx) : null;
            compareJsonElement(valueO, valueC, differences, null);
        }
    }

    private static void compareJsonPrimitive(JsonPrimitive objO, JsonPrimitive objC, List<String> differences, String key) {
        if (objO == null || objC == null) {
            differences.add("null value: key: " + key + ", NEW: " + objO + ", OLD: " + objC);
        } else if (objO.isBoolean() && objC.isBoolean()) {
            if (objO.getAsBoolean() != objC.getAsBoolean()) {
                differences.add("key: " + key + ", NEW: " + objO + ", OLD: " + objC);
            }
        } else if (objO.isNumber() && objC.isNumber()) {
            // Numbers are compared as longs, so values differing only in their fraction, such as
            // 1.2 and 1.9, count as equal.
            if (objO.getAsNumber().longValue() != objC.getAsNumber().longValue()) {
                differences.add("key: " + key + ", NEW: " + objO + ", OLD: " + objC);
            }
        } else if (objO.isString() && objC.isString()) {
            if (!StringUtils.equals(objO.getAsString(), objC.getAsString())) {
                differences.add("key: " + key + ", NEW: " + objO + ", OLD: " + objC);
            }
        } else {
            differences.add("unknown TYPE: key: " + key + ", NEW: " + objO + ", OLD: " + objC);
        }
    }

    /**
     * One geofence transition as stored, one JSON object per line, in the geofence log file;
     * Lombok generates its toString.
     */
    @ToString
    public static class GeofenceLogData {
        public Date date;
        public boolean isEnterEvent;
        public com.daldalor.fan_engine.api.models.event.Location triggerLocation;
        public com.daldalor.fan_engine.api.models.event.Event notifyEvent;
        public com.daldalor.fan_engine.api.models.event.Location location;
        public com.daldalor.fan_engine.api.models.event.Event currentEvent;
        public boolean isCheckedIn;

        public GeofenceLogData(Date date, boolean isEnterEvent, com.daldalor.fan_engine.api.models.event.Location triggerLocation, com.daldalor.fan_engine.api.models.event.Event notifyEvent, com.daldalor.fan_engine.api.models.event.Location location, com.daldalor.fan_engine.api.models.event.Event currentEvent, boolean isCheckedIn) {
            this.date = date;
            this.isEnterEvent = isEnterEvent;
            this.triggerLocation = triggerLocation;
            this.notifyEvent = notifyEvent;
            this.location = location;
            this.currentEvent = currentEvent;
            this.isCheckedIn = isCheckedIn;
        }
    }

    /**
     * File name, inside the app cache directory, of the newline-delimited JSON geofence log.
     */
    private static final String GEOFENCE_EVENTS_TXT = "geofence-events.txt";

    /**
     * Wraps both platform Locations into the API Location model, serializes the event to JSON, and
     * appends it as one line. The JSON string is returned whether or not the write succeeded.
     */
    public static String logGeofenceEvent(boolean isEnterEvent, Location triggerLocation, com.daldalor.fan_engine.api.models.event.Event notifyEvent, boolean allowDisplay, Location currentLocation, com.daldalor.fan_engine.api.models.event.Event currentEvent, boolean isCheckedIn) {
        com.daldalor.fan_engine.api.models.event.Location loc1 = new com.daldalor.fan_engine.api.models.event.Location(triggerLocation);
        com.daldalor.fan_engine.api.models.event.Location loc2 = new com.daldalor.fan_engine.api.models.event.Location(currentLocation);
        GeofenceLogData data = new GeofenceLogData(new Date(), isEnterEvent, loc1, notifyEvent, loc2, currentEvent, isCheckedIn);
        String json = GsonFactory.toJson(data);

        File eventsFile = getGeofenceLogFile();

        try {
            // The null encoding makes Commons IO use the platform default charset, which matches
            // getGeofenceLogLines; true appends instead of overwriting.
            FileUtils.writeStringToFile(eventsFile, json + "\n", (String) null, true);

            // make sure file is not too large...
            if (eventsFile.length() > MAX_GEOFENCE_FILESIZE) {
                List<String> lines = getGeofenceLogLines();

                if (lines != null) {
                    log.warn("logGeofenceEvent: file too large: {} - truncating", eventsFile.length());
                    FileUtils.writeLines(eventsFile, lines.subList(lines.size() / 2, lines.size()), false);
                }
            }
        } catch (IOException e) {
            log.error("logGeofenceEvent:", e);
        }

        return json;
    }

    /**
     * Size limit in bytes, compared against File.length after each append.
     */
    private static final int MAX_GEOFENCE_FILESIZE = 500000;

    private static File getGeofenceLogFile() {
        // Lives in the cache directory, so the system may delete it when storage runs low.
        return new File(FanEngine.getContext().getCacheDir(), GEOFENCE_EVENTS_TXT);
    }

    /**
     * Returns null when the file is missing or unreadable, and an empty list when it exists but is
     * empty.
     */
    public static List<String> getGeofenceLogLines() {
        File eventsFile = getGeofenceLogFile();
        List<String> lines = null;

        try {
            lines = FileUtils.readLines(eventsFile, Charset.defaultCharset());
        } catch (IOException e) {
            log.warn("getGeofenceLogEvents: no geofence log: {}", eventsFile);
        }

        return lines;
    }

    /**
     * Parses each stored line in file order, oldest first; the result is never null.
     */
    public static List<GeofenceLogData> getGeofenceLogEvents() {
        List<String> lines = getGeofenceLogLines();
        List<GeofenceLogData> events = new ArrayList<>();

        if (lines != null && lines.size() > 0) {
            for (String line : lines) {
                GeofenceLogData data = GsonFactory.fromJson(line, GeofenceLogData.class);
                events.add(data);
            }
        }

        return events;
    }

    public static void deleteGeofenceLogData() {
        // The boolean from File.delete is not checked, so a missing file is no error.
        getGeofenceLogFile().delete();
    }

    /**
     * Formats as "lat,lng[accuracy]", or "<null>" for a null location.
     */
    public static String locationToString(Location location) {
        if (location == null) return "<null>";

        return location.getLatitude() + "," + location.getLongitude() + "[" + location.getAccuracy() + "]";
    }

    /**
     * Returns the selected entry's text, or null when nothing is selected (negative position),
     * values are null, or the position is past the end.
     */
    public static String getSelectedValue(HorizontalPicker picker) {
        int pos = picker.getSelectedItem();

        if (pos >= 0 && picker.getValues() != null && pos < picker.getValues().length) {
            return picker.getValues()[pos].toString();
        }

        return null;
    }

    /**
     * Gives -1 both for no selection and for a non-numeric value, so -1 cannot tell those apart
     * from a real "-1" entry.
     */
    public static int getSelectedValueInt(HorizontalPicker picker) {
        String value = getSelectedValue(picker);

        if (value != null) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                // not a number, fall through to -1
            }
        }

        return -1;
    }

    /**
     * Needs at least one choice, because Random.nextInt(0) throws IllegalArgumentException.
     */
    @SafeVarargs
    public static <T> T selectRandom(T... choices) {
        Random random = new Random();
        int n = random.nextInt(choices.length);

        return choices[n];
    }

    public static <T> T selectRandom(List<T> choices) {
        // Unlike the varargs form, an empty or null list returns null.
        if (choices == null || choices.size() == 0) return null;

        Random random = new Random();
        int n = random.nextInt(choices.size());

        return choices.get(n);
    }

    public static String getPushToken() {
        // Checking FirebaseApp.getApps first makes the method return null before
        // FirebaseInstanceId is used when Firebase has not been initialized.
        if (FirebaseApp.getApps(FanEngine.getContext()).size() == 0) {
            log.warn("setPushToken: Firebase not initialized!");
            return null;
        }

        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Each country_codes entry is split on commas: the first field is stored as countryCode, the
     * second is matched against iso after trimming both. With no match the CountryLocale comes
     * back unfilled. iso must not be null.
     */
    public static CountryLocale getCountryFromISO(Context context, String iso) {
        CountryLocale countryLocale = new CountryLocale();
        String[] rl = context.getResources().getStringArray(R.array.country_codes);

        for (String aRl : rl) {
            String[] g = aRl.split(",");
            if (g[1].trim().equals(iso.trim())) {
                String country = g[1].toUpperCase();
                Locale loc = new Locale("", country);
                countryLocale.countryCode = g[0];
                // The display name comes from a country-only Locale and is shown in the device's
                // default language.
                countryLocale.countryName = loc.getDisplayCountry();
                countryLocale.countryISO = country;
                break;
            }
        }
        return countryLocale;
    }

    /**
     * Turns a two-letter code into the matching pair of Unicode regional indicator symbols, which
     * fonts show as a flag. Anything that is not exactly two characters returns null.
     */
    public static String getFlag(String countryISO){
        if(countryISO == null || countryISO.length() != 2){
            return null;
        }

        // map 'A'..'Z' to the regional indicator symbols
        int firstCharacter = Character.codePointAt(countryISO, 0) - 0x41 + 0x1F1E6;
        // Example: "US" maps 'U' (0x55) to 0x1F1E6 + 20 = 0x1F1FA and 'S' (0x53) to 0x1F1E6 + 18 =
        // 0x1F1F8. Only uppercase A-Z map onto the indicator range.
        int secondCharacter = Character.codePointAt(countryISO, 1) - 0x41 + 0x1F1E6;

        String flag = new String(Character.toChars(firstCharacter)) +
                new String(Character.toChars(secondCharacter));

        // If the font cannot draw flags, the plain code such as "US" is returned instead.
        if(!canShowFlagEmoji(flag)){
            return countryISO;
        }

        return flag;
    }

    /**
     * The first probe's result is cached in canShowFlag and reused for every later flag, whatever
     * string is passed.
     */
    private static boolean canShowFlagEmoji(String s){
        if(canShowFlag != null){
            return canShowFlag;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Paint.hasGlyph exists from Marshmallow and reports whether the default font renders
            // the whole string as one glyph.
            canShowFlag = new Paint().hasGlyph(s);

        } else {
            Paint paint = new Paint();
            float phoneEmojiSize = paint.measureText(s);
            float robotWidth = paint.measureText("\uD83D\uDC27");
            // Before Marshmallow this is a width test: a flag drawn as one glyph is about as wide
            // as the single reference character. Two separate letter boxes measure wider, so
            // widths under 1.25 times the reference count as supported.
            canShowFlag = phoneEmojiSize < (robotWidth * 1.25);
        }

        return canShowFlag;
    }
}
