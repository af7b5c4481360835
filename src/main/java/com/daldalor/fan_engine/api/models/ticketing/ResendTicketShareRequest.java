/*
 * Carries a single ticket share identifier and has only a no-argument constructor.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@ToString
@Slf4j
public class ResendTicketShareRequest {
    public String ticketShareId;

    public ResendTicketShareRequest() {
    }
}
