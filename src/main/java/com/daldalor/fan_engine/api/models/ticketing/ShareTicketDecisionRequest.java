/*
 * Carries one identifier, which is set either through the constructor or later on the public
 * field.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@ToString
@Slf4j
public class ShareTicketDecisionRequest {
    public String id;

    public ShareTicketDecisionRequest(String id) {
        this.id = id;
    }

    public ShareTicketDecisionRequest() {
    }
}
