// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

/**
 * Sent by SendBird's server API only, so no AdminMessage is ever made in this process.
 */
public class AdminMessage extends BaseMessage {
    private final String message;
    private final String data;

    AdminMessage(long messageId, String channelUrl, long createdAt, String message, String data) {
        super(messageId, channelUrl, createdAt);
        this.message = message;
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
