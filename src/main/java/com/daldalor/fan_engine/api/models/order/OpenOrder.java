/*
 * Summarises an order by name, date, id and status, with value-based equality.
 */
package com.daldalor.fan_engine.api.models.order;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class OpenOrder {
    public String name;
    public Date date;
    public String id;
    public Order.OrderStatus status;
}
