/*
 * Preference keys, deep-link scheme parts, asset file names and intervals, with every interval
 * given in milliseconds.
 */
package com.daldalor.fan_engine;

/**
 * Description: Class to hold all constants used in the app.
 */
public class Constants {

    /**
     * These strings are the stored keys, so changing one loses values already saved under the old
     * key.
     */
    public static final String PREF_IS_ONBOARDING_SEEN = "PREF_IS_ONBOARDING_SEEN";
    public static final String PREF_ONBOARDING_FOLLOW_PLAYER_SEEN = "PREF_ONBOARDING_FOLLOW_PLAYER_SEEN";
    /**
     * The stored key text differs from the constant name, so renaming the constant leaves saved
     * data readable.
     */
    public static final String PREF_UPGRADES_ONBOARDING_SEEN = "PREF_UPGRADES_SEEN";
    public static final String PREF_IS_TUTORIAL_SEEN = "PREF_IS_TUTORIAL_SEEN";

    /**
     * Equals CUSTOM_SCHEME_DALDALOR plus "://", so the two must change together.
     */
    public static final String URL_DALDALOR_PREFIX = "daldalor://";

    public static final int REFRESH_TRIVIA_INTERVAL = 20 * 1000; // 20 seconds

    public static final int ORDER_STATUS_REFRESH = 10 * 1000; // 10 seconds

    public static final int STORE_REFRESH_INTERVAL = 30 * 1000; // 30 seconds

    public static final int REFRESH_TICKETING_MY_TICKETS = 30 * 1000; // 30 seconds

    public static final int REFRESH_TICKETING_EVENT_INTERVAL = 30 * 1000; // 30 seconds

    /**
     * 86,400,000 fits in an int, but multiplying by 25 or more days exceeds Integer.MAX_VALUE
     * unless converted to long first.
     */
    public static final int MILISECONDS_PER_DAY = 1000 * 60 * 60 * 24;
    public static final int MILISECONDS_PER_HOUR = 1000 * 60 * 60;
    public static final int MILISECONDS_PER_MINUTE = 1000 * 60;

    public static final int SPLASH_SCREEN_DISPLAY_MS = 3000;

    public static final int REFRESH_FAN_CHALLENGE_INTERVAL = 15 * 1000; // 15 seconds

    public static final int REFRESH_FAN_CHALLENGE_RESPONSE_INTERVAL = 30 * 1000; // 30 seconds

    public static final int REFRESH_NEW_ENTRIES_INTERVAL = 10 * 1000; // 10 seconds

    public static final int REFRESH_EXISTING_ENTRIES_INTERVAL = 30 * 1000; // 30 seconds

    /**
     * Must stay equal to URL_DALDALOR_PREFIX without its "://" part.
     */
    public static final String CUSTOM_SCHEME_DALDALOR = "daldalor";

    public static final String CUSTOM_HOST_TICKETS = "tickets";


    /**
     * Fast and slow refresh periods, 1 s and 60 s, under the same EXPIRES prefix.
     */
    public static final int REFRESH_EXPIRES_FAST = 1000; // 1 second

    public static final int REFRESH_EXPIRES_SLOW = 60 * 1000; // 1 minute

    public static final int NOW_ENTERING_PREVIEW_DURATION = 5 * 1000; // 5 seconds

    /**
     * Asset file names used as given, with no directory prefix.
     */
    public static final String ASSET_SEAT_MAP = "ticketing_event_map.png";

    public static final String TICKETING_HEADER = "ticketing_header.png";

    public static final String TICKETING_DETAIL = "ticketing_detail.png";

}
