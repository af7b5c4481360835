// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pages through the connected user's group channels, latest last message first (a channel without
 * messages counts from its creation). The list is taken at the first next() call.
 */
public class GroupChannelListQuery {
    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private boolean includeEmpty = true;
    private int limit = 20;
    private List<GroupChannel> result;
    private int offset;

    GroupChannelListQuery() {
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean hasNext() {
        return result == null || offset < result.size();
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnection();
        List<GroupChannel> page = null;
        if (e == null) {
            if (result == null) {
                result = findChannels(SendBird.getCurrentUser());
            }
            int end = Math.min(result.size(), offset + Math.max(limit, 1));
            page = new ArrayList<>(result.subList(offset, end));
            offset = end;
        }
        if (handler != null) {
            handler.onResult(page, e);
        }
    }

    private List<GroupChannel> findChannels(User user) {
        List<GroupChannel> found = new ArrayList<>();
        for (GroupChannel channel : GroupChannel.getChannels()) {
            if (channel.hasMember(user) && (includeEmpty || channel.getLastMessage() != null)) {
                found.add(channel);
            }
        }
        Collections.sort(found, new Comparator<GroupChannel>() {
            @Override
            public int compare(GroupChannel a, GroupChannel b) {
                return Long.compare(latest(b), latest(a));
            }
        });
        return found;
    }

    private static long latest(GroupChannel channel) {
        BaseMessage last = channel.getLastMessage();
        return last != null ? last.getCreatedAt() : channel.getCreatedAt();
    }
}
