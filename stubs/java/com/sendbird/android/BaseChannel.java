// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A channel keeps its messages in the order they were sent.
 */
public abstract class BaseChannel {
    /** SendBird's error code for a message a member of the channel has blocked. */
    static final int ERR_BLOCKED_USER_SEND_NOT_ALLOWED = 900080;

    private static final AtomicLong nextMessageId = new AtomicLong(1);

    public enum ChannelType {
        OPEN, GROUP
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    private final String url;
    private final String name;
    private final String coverUrl;
    private final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name, String coverUrl) {
        this.url = url;
        this.name = name;
        this.coverUrl = coverUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * Stores the message as sent by the connected user. Returns null, storing nothing, when there
     * is no connection or the sender may not post here; the handler gets the error.
     */
    public UserMessage sendUserMessage(String message, String data, SendUserMessageHandler handler) {
        SendBirdException e = SendBird.checkConnection();
        User sender = SendBird.getCurrentUser();
        if (e == null && isBlockedFor(sender)) {
            e = new SendBirdException("Blocked user send not allowed.", ERR_BLOCKED_USER_SEND_NOT_ALLOWED);
        }

        UserMessage userMessage = null;
        if (e == null) {
            userMessage = new UserMessage(nextMessageId.getAndIncrement(), url, System.currentTimeMillis(),
                    message, data, sender);
            messages.add(userMessage);
        }
        if (handler != null) {
            handler.onSent(userMessage, e);
        }
        return userMessage;
    }

    public MessageListQuery createMessageListQuery() {
        return new MessageListQuery(this);
    }

    List<BaseMessage> getMessages() {
        return messages;
    }

    /**
     * Whether the sender may not post in this channel.
     */
    abstract boolean isBlockedFor(User sender);
}
