package com.daldalor.fan_engine.api.models.ticketing

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson reads the JSON key "id" into feedId; every other field keeps its own name.
 */
data class TicketFeed(
    @SerializedName("id")
    val feedId: String,
    val upgradeNote: String?,
    val upgradeBarcodeNote: String?,
    val teamId: String,
    val ticketEvents: List<TicketEvent>,
    val serviceFeeType: TicketFeeType,
    val serviceFeeValue: String,
    val sectionText: String?,
    val sectionImageUrl: String?,
    val seatingChartUrl: String?,
    val purchaseImageUrl: String?,
    val providerDisplayName: String,
    val provider: String,
    val name: String,
    val logoUrl: String?,
    val headerText: String?,
    val headerImageUrl: String?,
    val enabled: Boolean
) : Serializable

// Parsed service fee of the feed read most recently
var localFeeValue: Double? = null

/**
 * serviceFeeValue is parsed on every call and the result is stored in localFeeValue. A non-numeric value
 * yields 0.0 instead of throwing; "2.5" gives 2.5.
 */
fun TicketFeed.getTicketingValue(): Double {
    val fee = try {
        serviceFeeValue.toDouble()
    } catch (e: NumberFormatException) {
        0.0
    }
    localFeeValue = fee
    return fee
}
