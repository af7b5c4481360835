/*
 * Gson-mappable version and platform pair; platform serializes under its own property name.
 */
package com.daldalor.fan_engine.api.models.appversion

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AppVersionRequest(
    @SerializedName("version") val version: String,
    val platform: String
) : Serializable
