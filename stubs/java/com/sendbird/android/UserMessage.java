// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

public class UserMessage extends BaseMessage {
    private final String message;
    private final String data;
    private final User sender;

    UserMessage(long messageId, String channelUrl, long createdAt, String message, String data, User sender) {
        super(messageId, channelUrl, createdAt);
        this.message = message;
        this.data = data;
        this.sender = sender;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public User getSender() {
        return sender;
    }
}
