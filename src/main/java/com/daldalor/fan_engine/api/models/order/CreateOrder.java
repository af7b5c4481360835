/*
 * Carries the data needed to place an order. It holds the store, event, payment token, seat
 * location, contact and delivery details, with the tip and coins applied as doubles. The products
 * list holds one CreateOrderItem for each ordered line.
 */
package com.daldalor.fan_engine.api.models.order;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import lombok.ToString;

@ToString
public class CreateOrder {
    private static final Logger log = LoggerFactory.getLogger(CreateOrder.class);

    public String storeId;
    public String paymentToken;
    public String eventId;
    public String section;
    public String row;
    public String seat;
    public String phoneNumber;
    public String emailAddress;
    public String address;
    public String name;
    public String deliveryInstructions;
    public double tip;
    public double coinsApplied;

    public List<CreateOrderItem> products;
}
