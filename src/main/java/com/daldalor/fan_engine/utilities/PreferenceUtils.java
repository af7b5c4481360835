package com.daldalor.fan_engine.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.daldalor.fan_engine.FanEngine;

import java.util.Set;

/**
 * <code>PreferenceUtils</code>
 * <p>
 * static system preference utility routines
 */
public class PreferenceUtils {
    /**
     * Every value shares this one private preferences file. Renaming it loses access to values
     * already stored.
     */
    public static final String PREF_NAME = "fan_engine";

    // Preferences get added as a string:string
    public static void setPreference(String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, but reads in this process see the new value at
        // once.
        editor.apply();
    }

    // Preferences get added as a string:string set
    public static void setPreference(String key, Set<String> values) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        editor.putStringSet(key, values);
        editor.apply();
    }

    // Preferences get added as a string:bool
    public static void setPreference(String key, boolean value) {

        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Preferences get added as a string:long
    public static void setPreference(String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putLong(key, value);
        editor.apply();
    }

    // Preferences get added as a string:int
    public static void setPreference(String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    // remove the preference with this key
    public static void removePreference(String prefCode) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.remove(prefCode);
        editor.apply();
    }

    // does a string preference exist for this code
    public static boolean hasPreferenceKey(String prefCode) {
        // Only a string value counts as present. A key holding another type makes getString throw
        // instead of returning false.
        String value = getSharedPreferences().getString(prefCode, null);
        return value != null;
    }

    // return the string preference with this key
    public static String getPreferenceStr(String key) {
        return getSharedPreferences().getString(key, null);
    }

    // return the string preference with this key
    public static String getPreferenceStr(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    // return the string set preference with this key
    public static Set<String> getPreferenceStrSet(String key, Set<String> defaultValues) {
        return getSharedPreferences().getStringSet(key, defaultValues);
    }

    // return the boolean preference with this key
    public static boolean getPreferenceBool(String key) {
        // A missing key reads as false.
        return getPreferenceBool(key, false);
    }

    public static boolean getPreferenceBool(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    // return the long preference with this key
    public static long getPreferenceLong(String key) {
        // A missing key reads as 0, so a stored 0 cannot be told apart from no value.
        return getSharedPreferences().getLong(key, 0);
    }

    // return the int preference with this key
    public static int getPreferenceInt(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    /**
     * The shared preferences for this app.
     */
    private static SharedPreferences getSharedPreferences() {
        // Every method here depends on FanEngine.getContext() being available before the call.
        return FanEngine.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}
