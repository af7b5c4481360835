/*
 * Holds one ticket's fields; MyTicketGroup treats a null shared value as not shared.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class Ticket {
    public String id;
    public String seat;
    public String imageUrl;
    public String barcode;
    public TicketShareDetails shared;
    /**
     * Gson maps the JSON key "type" onto this field.
     */
    @SerializedName("type")
    public String ticketType;
}
