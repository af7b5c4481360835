/*
 * Version-check response mapped by Gson: the three annotated fields are nullable, and failedFetch
 * has no annotation and defaults to false.
 */
package com.daldalor.fan_engine.api.models.appversion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppVersion(
    @SerializedName("url") val url: String?,
    @SerializedName("update_required") val updateRequired: Boolean?,
    @SerializedName("update_available") val updateAvailable: Boolean?,
    val failedFetch: Boolean = false
) : Serializable
