/*
 * Serializable record of an id and a TicketGroup, plus a nullable error message, fee text and
 * charge amount.
 */
package com.daldalor.fan_engine.api.models.ticketing

import java.io.Serializable

data class TicketPurchaseHold(
    val id: String,
    val ticketGroup: TicketGroup,
    val errorMessage: String?,
    val transactionFee: String?,
    val chargeAmount: Double?,
) : Serializable
