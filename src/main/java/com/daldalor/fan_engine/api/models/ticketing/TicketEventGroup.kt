/*
 * Wraps a list of ticket groups; being Serializable, it serializes only if TicketGroup does too.
 */
package com.daldalor.fan_engine.api.models.ticketing

import java.io.Serializable

data class TicketEventGroup(
    val ticket_groups: List<TicketGroup>
) : Serializable
