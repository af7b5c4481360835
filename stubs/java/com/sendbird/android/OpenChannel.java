// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

/**
 * The app creates no open channels, so none exists in this process.
 */
public class OpenChannel extends BaseChannel {
    OpenChannel(String url, String name, String coverUrl) {
        super(url, name, coverUrl);
    }

    public int getParticipantCount() {
        // No one can enter an open channel in this stand-in.
        return 0;
    }

    @Override
    boolean isBlockedFor(User sender) {
        return false;
    }
}
