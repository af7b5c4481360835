/*
 * Two-valued enum that tells regular tickets apart from upgrades.
 */
package com.daldalor.fan_engine.api.models.ticketing

enum class TicketType {
    REGULAR,
    UPGRADE;
}
