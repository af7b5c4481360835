package com.daldalor.fan_engine.api.models;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A push topic the fan can subscribe to. id identifies the tag; name is shown.
 */
@ToString
@EqualsAndHashCode
public class PushNotificationTag {
    public String id;
    public String name;

    public PushNotificationTag() {
    }
}
