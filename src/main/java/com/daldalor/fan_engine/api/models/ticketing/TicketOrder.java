/*
 * Carries an order's quantity, ticket group id, payment token, email and resulting order id.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

@ToString
@Slf4j
public class TicketOrder {
    public int qty;
    public String ticketGroupId;
    public String paymentToken;
    public String email;
    public String ticketOrderId;
}
