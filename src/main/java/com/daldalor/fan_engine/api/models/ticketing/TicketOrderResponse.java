/*
 * Holds the result of a ticket order as plain public fields (vendor order id, fee, tickets,
 * status, owning fan and an error message), with a Lombok-generated toString.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import java.util.List;

import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@ToString
public class TicketOrderResponse {
    private static final Logger log = LoggerFactory.getLogger(TicketOrderResponse.class);

    public String vendorOrderId;
    public String transactionFee;
    public List<Ticket> tickets;
    public TicketOrderStatus status;
    public String id;
    public String fanId;
    public String errorMessage;
}
