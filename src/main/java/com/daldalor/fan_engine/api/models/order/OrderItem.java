/*
 * Describes one ordered line by its quantity, its name and a float subtotal.
 */
package com.daldalor.fan_engine.api.models.order;

import lombok.ToString;

@ToString
public class OrderItem {
    public int quantity;
    public String name;
    public float subTotal;
}
