/*
 * Holds one promo's id, type code, body text and image value, which Event matches by type.
 */
package com.daldalor.fan_engine.api.models.event;

import lombok.ToString;

@ToString
public class EventPromo {
    public String id;
    public String promoType;
    public String body;
    public String img;
}
