/*
 * One feed's settings and entries as mapped by Gson from snake_case keys. Only type and
 * tabBarIconUrl are nullable. The stored isSocial flag is separate from the isSocial() extension,
 * which derives its answer from type.
 */
package com.daldalor.fan_engine.api.models.feed

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class Feed(
    @SerializedName("feed_type") val type: FeedType?,
    @SerializedName("account_id") val accountId: String,
    val url: String,
    val enabled: Boolean,
    val name: String,
    @SerializedName("profile_icon") val profileIconUrl: String,
    @SerializedName("tabbar_icon") val tabBarIconUrl: String?,
    @SerializedName("default_number_of_items") val defaultNumberOfItems: Int,
    @SerializedName("is_social") val isSocial: Boolean,
    val locale: Locale,
    val items: List<FeedItem>
) : Serializable
