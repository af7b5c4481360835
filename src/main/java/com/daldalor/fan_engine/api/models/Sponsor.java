package com.daldalor.fan_engine.api.models;

import lombok.ToString;

/**
 * A sponsor banner. key says where the banner is placed and matches one SponsorType key.
 * occurrence applies to feeds: one banner every N items, 0 for a single banner at the top, null
 * for none.
 */
@ToString
public class Sponsor {
    public String id;
    public String name;
    public String key;
    public String imageUrl;
    public String url;
    public Integer occurrence;

    /**
     * Readable placement for analytics, e.g. "News top" for "news_top". An unknown key is
     * returned as it is.
     */
    public String getLocation(String key) {
        SponsorType type = SponsorType.fromKey(key);
        return type != null ? type.location : key;
    }

    public enum SponsorType {
        NONE("none", "None"),
        NEWS_TOP("news_top", "News top"),
        SCHEDULE_TOP("schedule_top", "Schedule top"),
        STANDINGS_TOP("standings_top", "Standings top"),
        ROSTER_TOP("roster_top", "Roster top"),
        CHALLENGES_TOP("challenges_top", "Challenges top"),
        FANSTREAM_TOP("fanstream_top", "Fan stream top"),
        LEADERS_TOP("leaders_top", "Leaders top"),
        TRIVIA_TOP("trivia_top", "Trivia top"),
        SOCIAL_FEED("social_feed", "Social feed"),
        MEDIA_FEED("media_feed", "Media feed");

        /**
         * The placement key the server sends in Sponsor.key.
         */
        public final String key;
        public final String location;

        SponsorType(String key, String location) {
            this.key = key;
            this.location = location;
        }

        /**
         * Null for a null or unknown key.
         */
        public static SponsorType fromKey(String key) {
            if (key == null) {
                return null;
            }
            for (SponsorType type : values()) {
                if (type.key.equalsIgnoreCase(key)) {
                    return type;
                }
            }
            return null;
        }
    }
}
