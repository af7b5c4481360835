// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Connection, users, block lists and push tokens. Handlers are called at once, on the calling
 * thread; only GroupChannel's create and get answer later, on the main thread (see deliver).
 */
public final class SendBird {
    /** Error codes, as SendBird numbers them. */
    static final int ERR_INVALID_INITIALIZATION = 800100;
    static final int ERR_CONNECTION_REQUIRED = 800101;
    static final int ERR_INVALID_PARAMETER = 800110;

    public enum ConnectionState {
        CONNECTING, OPEN, CLOSING, CLOSED
    }

    public enum PushTokenRegistrationStatus {
        SUCCESS, PENDING, ERROR
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserBlockHandler {
        void onBlocked(User user, SendBirdException e);
    }

    public interface UserUnblockHandler {
        void onUnblocked(SendBirdException e);
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface RegisterPushTokenWithStatusHandler {
        void onRegistered(PushTokenRegistrationStatus status, SendBirdException e);
    }

    /**
     * Receives events about other clients' activity. No other client exists in this process, so
     * none arrive; the handlers are only kept.
     */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel channel, BaseMessage message);

        public void onMessageDeleted(BaseChannel channel, long msgId) {
        }

        public void onChannelChanged(BaseChannel channel) {
        }

        public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {
        }

        public void onReadReceiptUpdated(GroupChannel channel) {
        }

        public void onTypingStatusUpdated(GroupChannel channel) {
        }

        public void onUserJoined(GroupChannel channel, User user) {
        }

        public void onUserLeft(GroupChannel channel, User user) {
        }
    }

    private static String appId;
    private static ConnectionState connectionState = ConnectionState.CLOSED;
    private static Member currentUser;

    private static final Map<String, Member> users = new LinkedHashMap<>();
    /** Blocked user ids, by the id of the user who blocked them. */
    private static final Map<String, Set<String>> blockedUserIds = new HashMap<>();
    private static final Map<String, String> pushTokens = new HashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();

    private SendBird() {
    }

    /**
     * The Context argument is ignored in this stub: init only records a non-empty app id and sets
     * nothing else up.
     */
    public static boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        SendBird.appId = appId;
        return true;
    }

    public static void connect(String userId, ConnectHandler handler) {
        SendBirdException e = null;
        if (appId == null) {
            e = new SendBirdException("SendBird instance hasn't been initialized.", ERR_INVALID_INITIALIZATION);
        } else if (userId == null || userId.isEmpty()) {
            e = new SendBirdException("Invalid user id.", ERR_INVALID_PARAMETER);
        }
        if (e != null) {
            if (handler != null) {
                handler.onConnected(null, e);
            }
            return;
        }

        currentUser = getOrCreateUser(userId);
        currentUser.lastSeenAt = 0;
        // The state jumps straight from CLOSED to OPEN, and disconnect drops it straight back.
        // CONNECTING and CLOSING are never set here, unlike the SDK, whose connection passes
        // through them while it talks to its server.
        connectionState = ConnectionState.OPEN;
        if (handler != null) {
            handler.onConnected(currentUser, null);
        }
    }

    public static void disconnect(DisconnectHandler handler) {
        if (currentUser != null) {
            currentUser.lastSeenAt = System.currentTimeMillis();
        }
        currentUser = null;
        connectionState = ConnectionState.CLOSED;
        if (handler != null) {
            handler.onDisconnected();
        }
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    public static void addChannelHandler(String identifier, ChannelHandler handler) {
        channelHandlers.put(identifier, handler);
    }

    public static void removeChannelHandler(String identifier) {
        channelHandlers.remove(identifier);
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdException e = checkConnection();
        if (e == null) {
            currentUser.nickname = nickname != null ? nickname : "";
            currentUser.profileUrl = profileUrl != null ? profileUrl : "";
        }
        if (handler != null) {
            handler.onUpdated(e);
        }
    }

    /**
     * Without a connection, this stub reports ERROR and drops the token. The SDK answers PENDING
     * in that case and registers the token once the connection is made.
     */
    public static void registerPushTokenForCurrentUser(String token, RegisterPushTokenWithStatusHandler handler) {
        SendBirdException e = checkConnection();
        if (e == null) {
            pushTokens.put(currentUser.getUserId(), token);
        }
        if (handler != null) {
            handler.onRegistered(e == null ? PushTokenRegistrationStatus.SUCCESS : PushTokenRegistrationStatus.ERROR, e);
        }
    }

    public static void blockUserWithUserId(String userId, UserBlockHandler handler) {
        SendBirdException e = checkConnection();
        if (e == null && (userId == null || userId.isEmpty())) {
            e = new SendBirdException("Invalid user id.", ERR_INVALID_PARAMETER);
        }
        User blocked = null;
        if (e == null) {
            blocked = getOrCreateUser(userId);
            getBlockedIds(currentUser.getUserId()).add(userId);
        }
        if (handler != null) {
            handler.onBlocked(blocked, e);
        }
    }

    public static void unblockUserWithUserId(String userId, UserUnblockHandler handler) {
        SendBirdException e = checkConnection();
        if (e == null) {
            getBlockedIds(currentUser.getUserId()).remove(userId);
        }
        if (handler != null) {
            handler.onUnblocked(e);
        }
    }

    public static UserListQuery createUserListQuery() {
        return new UserListQuery(false);
    }

    public static UserListQuery createBlockedUserListQuery() {
        return new UserListQuery(true);
    }

    /**
     * Hands a result to its handler later, on the main thread, as the SDK does once its server
     * answered: a caller that keeps what the call returned sees the result after that.
     */
    static void deliver(Runnable result) {
        new Handler(Looper.getMainLooper()).post(result);
    }

    // In-memory state shared with the channel and query classes

    static User getCurrentUser() {
        return connectionState == ConnectionState.OPEN ? currentUser : null;
    }

    static SendBirdException checkConnection() {
        if (connectionState != ConnectionState.OPEN || currentUser == null) {
            return new SendBirdException("Connection must be made before you call this method.", ERR_CONNECTION_REQUIRED);
        }
        return null;
    }

    static Member getOrCreateUser(String userId) {
        Member user = getUsers().get(userId);
        if (user == null) {
            user = new Member(userId);
            users.put(userId, user);
        }
        return user;
    }

    /**
     * The service's users. It starts with those the app's server registered: the stand-in
     * server's fans and support agents, read from its seed (class path /seed.json, else the file
     * the server reads).
     */
    static Map<String, Member> getUsers() {
        if (users.isEmpty()) {
            InputStream in = SendBird.class.getResourceAsStream("/seed.json");
            try (Reader seed = new InputStreamReader(in != null ? in
                    : new FileInputStream(System.getProperty("stubserver.seed", "stubs/server/resources/seed.json")), StandardCharsets.UTF_8)) {
                JsonElement root = JsonParser.parseReader(seed);
                for (JsonElement fan : root.getAsJsonObject().getAsJsonArray("fans")) {
                    addUser(fan, text(fan, "first_name") + " " + text(fan, "last_name"), text(fan, "profile_photo"));
                }
                for (JsonElement agent : root.getAsJsonObject().getAsJsonArray("support_agents")) {
                    addUser(agent, text(agent, "name"), "");
                }
            } catch (IOException e) {
                throw new IllegalStateException("no seed for the chat users", e);
            }
        }
        return users;
    }

    private static void addUser(JsonElement record, String nickname, String profileUrl) {
        Member user = new Member(text(record, "id"));
        user.nickname = nickname;
        user.profileUrl = profileUrl;
        users.put(user.getUserId(), user);
    }

    private static String text(JsonElement record, String key) {
        JsonElement value = record.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static Set<String> getBlockedIds(String userId) {
        Set<String> ids = blockedUserIds.get(userId);
        if (ids == null) {
            ids = new LinkedHashSet<>();
            blockedUserIds.put(userId, ids);
        }
        return ids;
    }
}
