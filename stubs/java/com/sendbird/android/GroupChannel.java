// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Group channels are kept in memory by URL. Each member has a read time; the unread count is the
 * number of other members' messages after it.
 */
public class GroupChannel extends BaseChannel {
    static final int ERR_CHANNEL_NOT_FOUND = 400201;

    private static final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    private static final AtomicLong nextChannelId = new AtomicLong(1);

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    private final List<Member> members;
    private final boolean isDistinct;
    private final String data;
    private final long createdAt;
    private final Map<String, Long> readAt = new HashMap<>();
    private final Set<Member> typingMembers = new LinkedHashSet<>();

    private GroupChannel(String url, String name, String coverUrl, String data, boolean isDistinct, List<Member> members) {
        super(url, name, coverUrl);
        this.data = data;
        this.isDistinct = isDistinct;
        this.members = members;
        this.createdAt = System.currentTimeMillis();
    }

    /**
     * The connected user is always a member. A distinct channel with the same members is reused
     * instead of creating another one.
     */
    public static void createChannelWithUserIds(List<String> userIds, boolean isDistinct, String name, String coverUrl,
                                                String data, GroupChannelCreateHandler handler) {
        SendBirdException e = SendBird.checkConnection();
        GroupChannel channel = null;
        if (e == null) {
            Set<String> memberIds = new LinkedHashSet<>();
            memberIds.add(SendBird.getCurrentUser().getUserId());
            if (userIds != null) {
                memberIds.addAll(userIds);
            }

            if (isDistinct) {
                for (GroupChannel existing : channels.values()) {
                    if (existing.isDistinct && existing.getMemberIds().equals(memberIds)) {
                        channel = existing;
                        break;
                    }
                }
            }

            if (channel == null) {
                List<Member> members = new ArrayList<>();
                for (String id : memberIds) {
                    members.add(SendBird.getOrCreateUser(id));
                }
                String url = "sendbird_group_channel_" + nextChannelId.getAndIncrement();
                channel = new GroupChannel(url, name, coverUrl, data, isDistinct, members);
                channels.put(url, channel);
            }
        }
        if (handler != null) {
            final GroupChannel created = channel;
            final SendBirdException error = e;
            SendBird.deliver(() -> handler.onResult(created, error));
        }
    }

    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        SendBirdException e = SendBird.checkConnection();
        GroupChannel channel = null;
        if (e == null) {
            channel = channels.get(channelUrl);
            if (channel == null) {
                e = new SendBirdException("Channel not found: " + channelUrl, ERR_CHANNEL_NOT_FOUND);
            }
        }
        if (handler != null) {
            final GroupChannel found = channel;
            final SendBirdException error = e;
            SendBird.deliver(() -> handler.onResult(found, error));
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public List<Member> getMembers() {
        return Collections.unmodifiableList(members);
    }

    public List<Member> getTypingMembers() {
        return new ArrayList<>(typingMembers);
    }

    public void startTyping() {
        User user = SendBird.getCurrentUser();
        if (user instanceof Member && members.contains(user)) {
            typingMembers.add((Member) user);
        }
    }

    public void endTyping() {
        typingMembers.remove(SendBird.getCurrentUser());
    }

    public BaseMessage getLastMessage() {
        List<BaseMessage> messages = getMessages();
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /**
     * This stub recounts unread messages from the in-memory list on every call, measured against
     * the current user's last markAsRead time. The SDK instead returns a count that it keeps on
     * the channel and updates from its server.
     */
    public int getUnreadMessageCount() {
        User user = SendBird.getCurrentUser();
        if (user == null) {
            return 0;
        }

        Long lastRead = readAt.get(user.getUserId());
        int count = 0;
        for (BaseMessage message : getMessages()) {
            if (message instanceof UserMessage && user == ((UserMessage) message).getSender()) {
                continue;
            }
            if (lastRead == null || message.getCreatedAt() > lastRead) {
                count++;
            }
        }
        return count;
    }

    public void markAsRead() {
        User user = SendBird.getCurrentUser();
        if (user != null) {
            readAt.put(user.getUserId(), System.currentTimeMillis());
        }
    }

    /**
     * A member who blocked the sender keeps the sender from posting here.
     */
    @Override
    boolean isBlockedFor(User sender) {
        for (Member member : members) {
            if (member != sender && SendBird.getBlockedIds(member.getUserId()).contains(sender.getUserId())) {
                return true;
            }
        }
        return false;
    }

    boolean hasMember(User user) {
        return members.contains(user);
    }

    long getCreatedAt() {
        return createdAt;
    }

    static List<GroupChannel> getChannels() {
        return new ArrayList<>(channels.values());
    }

    private Set<String> getMemberIds() {
        Set<String> ids = new HashSet<>();
        for (Member member : members) {
            ids.add(member.getUserId());
        }
        return ids;
    }
}
