// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

/**
 * The app sends no files, so no FileMessage is ever made in this process.
 */
public class FileMessage extends BaseMessage {
    private final String name;
    private final String type;
    private final String url;
    private final String data;

    FileMessage(long messageId, String channelUrl, long createdAt, String name, String type, String url, String data) {
        super(messageId, channelUrl, createdAt);
        this.name = name;
        this.type = type;
        this.url = url;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getData() {
        return data;
    }
}
