/*
 * Pairs a product id with a quantity for one order line, and Gson reads and writes the id under
 * the key "product".
 */
package com.daldalor.fan_engine.api.models.order;

import com.google.gson.annotations.SerializedName;

import lombok.ToString;

@ToString
public class CreateOrderItem {
    @SerializedName("product")
    public String productId;

    public int quantity;
}
