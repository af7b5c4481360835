/*
 * Holds an immutable description, total price and currency code for one item, and toString returns
 * only the description.
 */
package com.daldalor.fan_engine.api.models.order;

public class ItemInfo {
    public final String description;
    public final double totalPrice;
    public final String currencyCode;

    public ItemInfo(String description, double totalPrice, String currencyCode) {
        this.description = description;
        this.totalPrice = totalPrice;
        this.currencyCode = currencyCode;
    }

    @Override
    public String toString() {
        return description;
    }
}
