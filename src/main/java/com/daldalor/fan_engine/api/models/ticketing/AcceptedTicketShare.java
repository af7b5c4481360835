/*
 * Carries a ticket order identifier and an error string, and equality compares both fields.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@ToString
@EqualsAndHashCode
@Slf4j
public class AcceptedTicketShare {
    public String ticketOrderId;
    public String error;

    public AcceptedTicketShare() {
    }
}
