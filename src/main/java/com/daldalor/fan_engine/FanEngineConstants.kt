/*
 * Holds the app's in-app deep link URLs and contact URI prefixes. They sit in a companion object
 * as const values, so callers read them as compile-time constants without an instance, and
 * navigation code can compare or route incoming links against them.
 */
package com.daldalor.fan_engine

open class FanEngineConstants {

    companion object {

        /**
         * In-app deep links all use the daldalor scheme. Support and food-and-beverage are subpaths
         * of the apppage link.
         */
        const val URL_HOME = "daldalor://home"
        /**
         * Unlike the other links this one ends in a slash, so exact string comparisons must
         * include it.
         */
        const val URL_STORE = "daldalor://store/"
        const val URL_ABOUT = "daldalor://about"
        const val URL_APP_PAGE = "daldalor://apppage"
        const val URL_NEWS = "daldalor://news"
        const val URL_TRIVIA = "daldalor://trivia"
        const val URL_INSEAT = "daldalor://inSeatStore"
        const val URL_TICKETMASTER = "daldalor://ticketmaster"
        const val URL_TICKETS_BROWSE = "daldalor://tickets/browse"
        const val URL_TICKETS_UPGRADES_BROWSE = "daldalor://ticket_upgrades/browse"
        const val URL_REWARDS = "daldalor://rewardsStore"
        const val URL_SETTINGS = "daldalor://settings"
        const val URL_SUPPORT = "daldalor://apppage/support"
        const val URL_FAN_STREAM = "daldalor://fanStream"
        const val URL_MEDIA = "daldalor://mediaFeed"
        const val URL_SOCIAL = "daldalor://socialFeed"
        const val URL_CHALLENGES = "daldalor://challenges"
        const val URL_FOOD_AND_BAVERAGE = "daldalor://apppage/foodandbev"
        /**
         * These are bare scheme prefixes with no target; a phone number or address has to be
         * appended before they form a usable URI.
         */
        const val URL_SUPPORT_TEL = "tel:"
        const val URL_SUPPORT_EMAIL = "mailto:"
    }
}
