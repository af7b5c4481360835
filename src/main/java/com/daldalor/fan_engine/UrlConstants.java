package com.daldalor.fan_engine;

/**
 * Only static string constants live here, so the class holds no state.
 */
public class UrlConstants {
    public static final String URL_FAN_STREAM = "daldalor://fanStream";
    public static final String URL_NEWS = "daldalor://news";
    public static final String URL_HOME = "daldalor://home";
    public static final String URL_ABOUT = "daldalor://about";
    public static final String URL_TRIVIA = "daldalor://trivia";
    public static final String URL_CHALLENGES = "daldalor://challenges";
    public static final String URL_SOCIAL_FEED = "daldalor://socialFeed";
    public static final String URL_REWARDS = "daldalor://rewardsStore";
    public static final String URL_APP_PAGE = "daldalor://apppage";
    public static final String URL_INSEAT = "daldalor://inSeatStore";
}
