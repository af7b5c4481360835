/*
 * Chat message with author, timestamp and text, image or video URL; equality and hashing use only
 * id.
 */
package com.daldalor.fan_engine.messaging.models;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(of = "id")
public class MessagingMessage {

    public long id;

    public long timestamp;

    public MessagingUser user;

    public String messageText;

    public String messageImageUrl;

    public String messageVideoUrl;

}
