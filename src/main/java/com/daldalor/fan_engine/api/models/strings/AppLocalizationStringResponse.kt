/*
 * Holds one localized string with its key; either may be null.
 */
package com.daldalor.fan_engine.api.models.strings

data class AppLocalizationStringResponse(
    val string: String?,
    val key: String?
)
