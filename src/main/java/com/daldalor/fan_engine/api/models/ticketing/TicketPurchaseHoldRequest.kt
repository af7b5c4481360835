/*
 * Serializable pairing of a ticket group id with an integer quantity.
 */
package com.daldalor.fan_engine.api.models.ticketing

import java.io.Serializable

data class TicketPurchaseHoldRequest(
    val ticketGroupId: String,
    val qty: Int,
) : Serializable
