package com.daldalor.fan_engine.api.models;

import java.util.List;

import lombok.ToString;

/**
 * Request body for POST api/v3/push/bulk_subscribe: the full list of tags to be subscribed to.
 */
@ToString
public class PushNotificationTagBulkSubscribe {
    public List<String> tags;

    public PushNotificationTagBulkSubscribe(List<String> tags) {
        this.tags = tags;
    }
}
