// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through all known users, or through the users the connected user has blocked. The list
 * is taken at the first next() call.
 */
public class UserListQuery {
    public interface UserListQueryResultHandler {
        void onResult(List<User> list, SendBirdException e);
    }

    private final boolean blockedOnly;
    private int limit = 20;
    private List<User> result;
    private int offset;

    UserListQuery(boolean blockedOnly) {
        this.blockedOnly = blockedOnly;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean hasNext() {
        return result == null || offset < result.size();
    }

    public void next(UserListQueryResultHandler handler) {
        SendBirdException e = SendBird.checkConnection();
        List<User> page = null;
        if (e == null) {
            if (result == null) {
                result = new ArrayList<>();
                if (blockedOnly) {
                    for (String id : SendBird.getBlockedIds(SendBird.getCurrentUser().getUserId())) {
                        result.add(SendBird.getOrCreateUser(id));
                    }
                } else {
                    result.addAll(SendBird.getUsers().values());
                }
            }
            int end = Math.min(result.size(), offset + Math.max(limit, 1));
            page = new ArrayList<>(result.subList(offset, end));
            offset = end;
        }
        if (handler != null) {
            handler.onResult(page, e);
        }
    }
}
