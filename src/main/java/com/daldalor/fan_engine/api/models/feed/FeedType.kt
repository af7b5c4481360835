/*
 * Lists the feed sources, each read and written by Gson under its capitalized JSON name.
 */
package com.daldalor.fan_engine.api.models.feed

import com.google.gson.annotations.SerializedName

enum class FeedType {
    @SerializedName("Facebook")
    FACEBOOK,
    @SerializedName("Instagram")
    INSTAGRAM,
    @SerializedName("Twitter")
    TWITTER,
    @SerializedName("Photos")
    PHOTOS,
    @SerializedName("Videos")
    VIDEOS
}
