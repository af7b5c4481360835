package com.daldalor.fan_engine.messaging.models;

import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.messaging.MessagingHelper;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Equality and hash use only channelUrl, so copies of one channel with different unread counts are
 * equal.
 */
@ToString
@EqualsAndHashCode(of = "channelUrl")
public class MessagingConversation {

    public String channelUrl;

    public List<MessagingUser> userList;

    public String image;

    public String title;

    public int unreadCount;

    public String lastMessageText;

    public long lastMessageTimestamp;

    public boolean isLastMessageReceived;

    public boolean isMoreMessages;

    public boolean isSupportConversation;

    /**
     * Returns null for support conversations, a missing user list, or any user count other than
     * exactly one.
     */
    public MessagingUser getOneToOneUser() {
        if (isSupportConversation || userList == null || userList.size() != 1) {
            return null;
        }
        return userList.get(0);
    }

    /**
     * Conversations without a single counterpart user count as accepted.
     */
    public boolean isAcceptedUser() {
        MessagingUser user = getOneToOneUser();
        if (user == null) {
            return true;
        }
        return MessagingHelper.getInstance().isUserAccepted(user);
    }

    /**
     * Without a single counterpart user, the conversation's title and image fill the fan's name
     * and photo.
     */
    public Fan toFan() {
        Fan fan = new Fan();
        MessagingUser user = getOneToOneUser();
        if (user == null) {
            fan.id = "123";
            fan.name = title;
            fan.profilePhoto = image;
        } else {
            fan.id = user.id;
            fan.profilePhoto = user.userUrl;
            fan.name = user.userName;
        }
        return fan;
    }


}
