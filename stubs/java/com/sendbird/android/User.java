// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

public class User {
    public enum ConnectionStatus {
        NOT_AVAILABLE, ONLINE, OFFLINE
    }

    private final String userId;
    String nickname = "";
    String profileUrl = "";
    long lastSeenAt;

    User(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    /**
     * When the user last disconnected; 0 while connected or if never connected.
     */
    public long getLastSeenAt() {
        return lastSeenAt;
    }

    /**
     * Only the user connected in this process is online.
     */
    public ConnectionStatus getConnectionStatus() {
        User current = SendBird.getCurrentUser();
        return current != null && current.userId.equals(userId) ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
    }
}
