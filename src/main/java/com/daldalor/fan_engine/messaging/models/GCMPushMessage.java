/*
 * Holds a push message's fields as public values: payload and text, unread count, application ids,
 * sender and recipient users, channel URL and type strings, with Lombok toString on it and both
 * nested types.
 */
package com.daldalor.fan_engine.messaging.models;

import lombok.ToString;

@ToString
public class GCMPushMessage {

    public String data;

    public GCMPushMessageChannel channel;

    public String message;

    public int unreadMessageCount;

    public int applicationId;

    public GCMPushMessageUser sender;

    public String audienceType;

    public GCMPushMessageUser recipient;

    public String channelType;

    public String category;

    public String appId;

    @ToString
    public class GCMPushMessageUser {

        public String name;

        public String id;
    }

    @ToString
    public class GCMPushMessageChannel {

        public String channelUrl;
    }

}
