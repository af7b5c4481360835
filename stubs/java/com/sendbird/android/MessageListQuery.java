// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a channel's messages around a timestamp.
 */
public class MessageListQuery {
    public interface MessageListQueryResult {
        void onResult(List<BaseMessage> list, SendBirdException e);
    }

    private final BaseChannel channel;

    MessageListQuery(BaseChannel channel) {
        this.channel = channel;
    }

    /**
     * Up to prevLimit messages created before messageTimestamp and up to nextLimit created after
     * it, oldest first, or newest first when reverse is set.
     */
    public void load(long messageTimestamp, int prevLimit, int nextLimit, boolean reverse, MessageListQueryResult handler) {
        SendBirdException e = SendBird.checkConnection();
        List<BaseMessage> list = null;
        if (e == null) {
            List<BaseMessage> before = new ArrayList<>();
            List<BaseMessage> after = new ArrayList<>();
            for (BaseMessage message : channel.getMessages()) {
                if (message.getCreatedAt() < messageTimestamp) {
                    before.add(message);
                } else if (message.getCreatedAt() > messageTimestamp) {
                    after.add(message);
                }
            }
            list = new ArrayList<>(before.subList(Math.max(0, before.size() - Math.max(prevLimit, 0)), before.size()));
            list.addAll(after.subList(0, Math.min(after.size(), Math.max(nextLimit, 0))));
            if (reverse) {
                Collections.reverse(list);
            }
        }
        if (handler != null) {
            handler.onResult(list, e);
        }
    }
}
