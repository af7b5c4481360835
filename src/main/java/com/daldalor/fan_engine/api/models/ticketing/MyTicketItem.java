/*
 * Holds one ticket's numeric seat, barcode and ticket image string.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import lombok.ToString;

@ToString
public class MyTicketItem {
    public int seat;
    public String barcode;
    public String ticketImage;
}
