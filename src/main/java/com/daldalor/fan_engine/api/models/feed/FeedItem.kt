/*
 * One feed entry as mapped by Gson, with publication_date read into a Date and mediaContentUrl the
 * only nullable field. The hasImage, hasMedia and hasVideo flags arrive separately from the image
 * and video sizes, so nothing here ties a size to its flag.
 */
package com.daldalor.fan_engine.api.models.feed

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Date

data class FeedItem(
    val title: String,
    val link: String,
    val author: String,
    val description: String,
    @SerializedName("publication_date") val publishDate: Date,
    @SerializedName("media_content") val mediaContentUrl: String?,
    val importable: Boolean,
    @SerializedName("image_height") val imageHeight: Int,
    @SerializedName("image_width") val imageWidth: Int,
    @SerializedName("has_image") val hasImage: Boolean,
    @SerializedName("has_media") val hasMedia: Boolean,
    @SerializedName("has_video") val hasVideo: Boolean,
    @SerializedName("video_height") val videoHeight: Int,
    @SerializedName("video_width") val videoWidth: Int
) : Serializable
