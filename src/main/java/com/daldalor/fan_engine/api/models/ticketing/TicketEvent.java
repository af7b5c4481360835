/*
 * Holds an event's venue, id, UTC time, names and quantities, and equality compares every field.
 */
package com.daldalor.fan_engine.api.models.ticketing;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class TicketEvent {
    public String venueName;
    public String id;
    public Date utcTime;
    public String shortName;
    public String name;
    public int availableQty;
    /**
     * Gson maps the JSON key "max_qty" onto this field.
     */
    @SerializedName("max_qty")
    public int maximumQuantity;
}
