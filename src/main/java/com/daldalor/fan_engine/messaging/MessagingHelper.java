/*
 * Keeps one process-wide client on top of the SendBird SDK. It connects the current fan, pages in
 * conversations, blocked users and all users, and caches them as MessagingConversation,
 * MessagingUser and MessagingMessage objects that screens read through the getters. Work moves
 * through SDK callbacks: connect() leads to onConnected, which updates the profile and push token
 * and then calls handleConnected. That loads the block list, requests accepted contacts, then
 * chains conversation pages, a notification check and user pages. Results reach the UI only as
 * events on the shared Otto bus, and the class also listens there for accepted-contact results. At
 * most one GroupChannel is held as connected, and sending, typing, read marking and message
 * loading act only on it.
 */
package com.daldalor.fan_engine.messaging;

import android.content.Context;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingMessage;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.gson.annotations.SerializedName;
import com.sendbird.android.AdminMessage;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.GroupChannelListQuery;
import com.sendbird.android.Member;
import com.sendbird.android.MessageListQuery;
import com.sendbird.android.OpenChannel;
import com.sendbird.android.SendBird;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.User;
import com.sendbird.android.UserListQuery;
import com.sendbird.android.UserMessage;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered with SendBird both as the connect callback and, after connecting, as the channel
 * handler under CHANNEL_ID, so the overridden SDK methods at the end run as library callbacks.
 */
public class MessagingHelper extends SendBird.ChannelHandler implements SendBird.ConnectHandler {
    private static final Logger log = LoggerFactory.getLogger(MessagingHelper.class);

    // keys
    private static final String CHANNEL_ID = "CHANNEL_ID";

    /**
     * Stores the newest received-message timestamp already handled, so notifications are not
     * raised again for the same messages after a restart.
     */
    private static final String PREF_LAST_CONVERSATION_UPDATE_MS = "PREF_LAST_CONVERSATION_UPDATE_MS";
    /**
     * Written by setUserId and removed by clearCachedData, while connect() takes the id from
     * UserManager without storing it.
     */
    public static final String PREF_USER_ID = "PREF_USER_ID";

    /**
     * Compared case-insensitively against user ids to mark support users and support
     * conversations.
     */
    public static final String SUPPORT = "SUPPORT";
    /**
     * Nicknames starting with this exact, case-sensitive prefix are dropped during user
     * conversion.
     */
    public static final String GUEST_USERS = "Guest_";

    private static final boolean EXTRA_LOGGING = false;

    /**
     * Created on the first getInstance call; the constructor registers that instance on the bus.
     */
    private static MessagingHelper instance;

    private Bus bus = MainBus.getBus();
    /**
     * The only channel that sendMessage, typing, markConversationAsRead and
     * loadMessagesForConversation act on; set when a channel is opened or created, and cleared by
     * endConversation, disconnect and clearCachedData.
     */
    private GroupChannel connectedChannel;

    /**
     * isUserListLoaded changes how loadUsers keeps paging, while the block and accepted flags let
     * handleConnected skip refetching those lists on later connections.
     */
    private boolean isUserListLoaded;
    private boolean isBlockListLoaded;
    private boolean isAcceptedListLoaded;

    /**
     * Kept sorted by lastMessageTimestamp, newest first, by updateConversationList, which is the
     * only way entries are inserted, so each channel URL appears at most once.
     */
    private ArrayList<MessagingConversation> conversationList;
    /**
     * Holds every user paged in, including the logged-in user, sorted by nickname; getUsers and
     * getSupportUsers filter it.
     */
    private ArrayList<MessagingUser> userList;
    private ArrayList<MessagingUser> blockedUserList;
    /**
     * Accepted users are stored by id only, unlike blocked users, which are stored as objects.
     */
    private ArrayList<String> acceptedUserList;

    /**
     * Per channel URL, messages in ascending timestamp order; lists are created on demand and
     * handed out live by getMessagesForConversation.
     */
    private HashMap<String, ArrayList<MessagingMessage>> messagesMap;

    /**
     * Paging cursors kept between callbacks, so each recursive call fetches the next page; a null
     * query restarts from the first page.
     */
    private GroupChannelListQuery channelQuery;
    private UserListQuery userQuery;
    private UserListQuery blockedUserQuery;

    private boolean isConnecting;
    /**
     * Compared by checkNewMessageNotification with the newest received conversation to decide
     * whether anything new arrived.
     */
    private long lastNotifiedConversationTs;

    private String userId;
    public boolean isMessagingEnabled;
    /**
     * Page size for conversations, users, blocked users and messages alike;
     * loadMessagesForConversation also treats a full page as a sign that more exist.
     */
    private static final int INITIAL_MESSAGES_LOADED = 30;
    private static final boolean DEBUG_LOGGING = false;

    public String getUserId() {
        return userId;
    }

    public boolean isMessagingEnabled() {
        return isMessagingEnabled;
    }

    public static MessagingHelper getInstance() {
        if (instance == null) {
            instance = new MessagingHelper();
        }

        return instance;
    }

    private MessagingHelper() {
        bus.register(this);
        conversationList = new ArrayList<>();
        userList = new ArrayList<>();
        messagesMap = new HashMap<>();
        blockedUserList = new ArrayList<>();
        acceptedUserList = new ArrayList<>();

        // Restores notification and user state from preferences before any connection, so
        // notifications stay deduplicated across restarts.
        this.lastNotifiedConversationTs = PreferenceUtils.getPreferenceLong(PREF_LAST_CONVERSATION_UPDATE_MS);
        this.userId = PreferenceUtils.getPreferenceStr(PREF_USER_ID);

        // messaging is only enabled when a send bird api key is available
        isMessagingEnabled = !StringUtils.isEmpty(getApiKey(FanEngine.getContext()));
    }

    /**
     * Drops all cached lists, flags and the connected channel and deletes both stored preferences;
     * the paging queries and the SDK connection are left as they are.
     */
    public void clearCachedData() {
        conversationList.clear();
        userList.clear();
        messagesMap.clear();
        blockedUserList.clear();
        acceptedUserList.clear();

        lastNotifiedConversationTs = 0;
        isUserListLoaded = false;
        isBlockListLoaded = false;
        isAcceptedListLoaded = false;
        connectedChannel = null;

        PreferenceUtils.removePreference(PREF_LAST_CONVERSATION_UPDATE_MS);
        PreferenceUtils.removePreference(PREF_USER_ID);
    }

    /**
     * Guards run in order: messaging enabled, no connect in flight, a fan id from UserManager, and
     * an API key; any failed guard returns silently. The SDK is initialised on each call but
     * connects only when its state is not OPEN.
     */
    public void connect() {
        if (!isMessagingEnabled) {
            return;
        }

        if (isConnecting) {
            return;
        }

        userId = UserManager.getInstance().getFanId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }

        Context context = FanEngine.getContext();
        String key = getApiKey(context);
        if (StringUtils.isEmpty(key)) {
            log.debug("connect: SendBird not setup for server!");
            return;
        }
        SendBird.init(key, context);
        if (!isConnectionOpen()) {
            // Set before connecting so a second connect() during the handshake returns early;
            // onConnected clears it on both success and failure.
            isConnecting = true;
            SendBird.connect(userId, this);
        } else {
            log.trace("connect: already connected. state:{}", SendBird.getConnectionState());
        }
    }

    /**
     * A configured key wins. Otherwise the resource for the current server is used, and any server
     * value not handled in the switch yields null, which leaves messaging disabled in the
     * constructor.
     */
    public String getApiKey(Context context) {
        String sendbirdApiKey = FanEngine.getFanEngineStrings().getSendbirdApiKey();
        if (!StringUtils.isEmpty(sendbirdApiKey)) {
            return sendbirdApiKey;
        }

        switch (AccountManager.getInstance().getServer()) {
            case DEV:
                return context.getString(R.string.sendbird_api_dev);
            case DEMO:
                return context.getString(R.string.sendbird_api_test);
            case PRODUCTION:
                return context.getString(R.string.sendbird_api_prod);
        }

        return null;
    }

    /**
     * Runs only after a successful connect. The block list and accepted contacts are fetched once
     * per cached session, while conversations are paged again from the start on every connection;
     * the conversation chain ends by checking notifications and loading users.
     */
    private void handleConnected() {
        isConnecting = false;

        // Registered before any loading starts, so channel events that arrive while pages load
        // also update the cache.
        SendBird.addChannelHandler(CHANNEL_ID, this);
        bus.post(new MessagingEvents.ConnectedEvent());

        // get other stuff now that we are connected
        if (!isBlockListLoaded) {
            loadBlockedUserList();
        }

        if (!isAcceptedListLoaded) {
            // Nothing comes back here; acceptedUserList is filled later by onAcceptedListReceived
            // from a bus event.
            NetworkManager.getMessagingService().getContactList();
        }

        // start paging conversations from the first page on every connection
        channelQuery = null;

        loadConversations();
    }

    /**
     * When the SDK is already closed or closing, only the disconnected event is posted. Otherwise
     * the channel handler is removed first so no further channel events touch the cache, and the
     * event is posted from the SDK callback.
     */
    public void disconnect() {
        if (!isMessagingEnabled) {
            return;
        }

        SendBird.ConnectionState state = SendBird.getConnectionState();
        if (state == SendBird.ConnectionState.CLOSED || state == SendBird.ConnectionState.CLOSING) {
            bus.post(new MessagingEvents.DisconnectedEvent());
            return;
        }

        SendBird.removeChannelHandler(CHANNEL_ID);

        SendBird.disconnect(new SendBird.DisconnectHandler() {
            @Override
            public void onDisconnected() {
                bus.post(new MessagingEvents.DisconnectedEvent());
            }
        });

        MessagingNotificationHelper.getInstance().clearNotifications();

        // Resetting the cursors makes the next connection page from the first page again; cached
        // lists and loaded flags survive, so a finished block list is not fetched again.
        isConnecting = false;
        connectedChannel = null;
        channelQuery = null;
        userQuery = null;
        blockedUserQuery = null;
    }

    /**
     * Returns null when nothing can start: no conversation, the connection not open, a connect
     * still in flight, or a blocked member. For a new channel it returns the requested object at
     * once, before the channel exists; the conversation built from the server channel arrives
     * later in ChannelConnectedEvent.
     */
    public MessagingConversation startConversation(MessagingConversation requestedConversation) {
        if (requestedConversation == null) {
            log.warn("startConversation: no conversation");
            return null;
        }

        if (!isConnectionOpen()) {
            log.warn("startConversation: connection not open!");
            return null;
        }

        if (isConnecting) {
            log.warn("startConversation: waiting for connection..");
            return null;
        }

        ArrayList<String> userIds;
        MessagingConversation finalConversation = requestedConversation;

        // A conversation that already has a URL skips the search and is joined directly.
        if (requestedConversation.channelUrl == null) {
            boolean existingChannelFound = false;

            // Support conversations are matched by title alone, so an existing channel with the
            // same title is reused regardless of its members.
            if (requestedConversation.isSupportConversation) {
                // find conversation by title match
                for (MessagingConversation conversation : conversationList) {
                    if (StringUtils.equals(conversation.title, requestedConversation.title)) {
                        finalConversation = conversation;
                        existingChannelFound = true;
                        break;
                    }
                }

            } else {
                // check for blocked users
                for (MessagingUser user : requestedConversation.userList) {
                    // Uses MessagingUser equality; the successful BlockUserCompleteEvent lets the
                    // UI show the user as blocked instead of opening a chat.
                    if (blockedUserList.contains(user)) {
                        log.warn("startConversation: user blocked: {}", user);
                        bus.post(new MessagingEvents.BlockUserCompleteEvent(user, true));
                        return null;
                    }
                }

                // Any conversation whose members include all requested users matches, so a group
                // containing them can be returned for a one-to-one request.
                MessagingConversation existingConversation =
                        getConversationByUserList(requestedConversation.userList);

                if (existingConversation != null) {
                    log.debug("startConversation: found existing: {}", existingConversation);
                    existingChannelFound = true;
                    finalConversation = existingConversation;
                }
            }

            if (!existingChannelFound) {
                log.debug("startConversation: NEW: {}", requestedConversation);
                userIds = new ArrayList<>();
                for (MessagingUser user : requestedConversation.userList) {
                    userIds.add(user.id);
                }

                // Passes !isSupportConversation as the distinct flag, the title and image as
                // channel name and cover URL, and no extra channel data.
                GroupChannel.createChannelWithUserIds(userIds, !requestedConversation.isSupportConversation,
                        requestedConversation.title, requestedConversation.image, null,
                        new GroupChannel.GroupChannelCreateHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                handleChannelConnected(groupChannel, e);
                            }
                        });

                return requestedConversation;
            }
        }

        log.trace("startConversation: JOINING: {}", finalConversation);

        // Both the create path and the join path finish in handleChannelConnected, which makes the
        // result the connected channel and starts loading its messages.
        GroupChannel.getChannel(finalConversation.channelUrl, new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                handleChannelConnected(groupChannel, e);
            }
        });

        return finalConversation;
    }

    /**
     * Ends the conversation by dropping the currently connected channel.
     */
    public void endConversation(MessagingConversation conversation) {
        // A null argument is only logged; the channel is dropped anyway, since the argument plays
        // no further part.
        if (conversation == null) {
            log.warn("endConversation: no conversation passed");
        }

        log.trace("endConversation: {}", toString(connectedChannel));

        // Nothing is sent to the server; later send, typing and read calls log a wrong-channel
        // mismatch until another channel connects.
        connectedChannel = null;
    }

    /**
     * Builds a fresh list on each call from the newest-first cache, so time order is kept within
     * each of the two groups.
     */
    public List<MessagingConversation> getConversationList() {
        List<MessagingConversation> otherConversations = new ArrayList<>();
        List<MessagingConversation> acceptedConversations = new ArrayList<>();

        // filter out blocked users and empty conversations, split out accepted conversations
        for (MessagingConversation conversation : conversationList) {
            MessagingUser oneToOneUser = conversation.getOneToOneUser();
            // Parsed as (one-to-one user blocked) or (timestamp 0); a conversation whose last
            // message was a file message or absent has timestamp 0 and is hidden.
            if (oneToOneUser != null && blockedUserList.contains(oneToOneUser) ||
                    conversation.lastMessageTimestamp == 0) {
                continue;
            }

            if (conversation.isAcceptedUser()) {
                acceptedConversations.add(conversation);
                continue;
            }
            otherConversations.add(conversation);
        }

        // list accepted ones last
        otherConversations.addAll(acceptedConversations);

        return otherConversations;
    }

    /**
     * Returns a new list without blocked users, the logged-in user and any id starting with
     * SUPPORT, keeping the nickname order of userList.
     */
    public List<MessagingUser> getUsers() {
        ArrayList<MessagingUser> allUsers = new ArrayList<>();
        for (MessagingUser user : userList) {
            if (blockedUserList.contains(user)) {
                continue;
            }

            if (StringUtils.equals(user.id, userId)) {
                continue;
            }

            if (StringUtils.startsWithIgnoreCase(user.id, SUPPORT)) {
                continue;
            }

            allUsers.add(user);
        }

        return allUsers;
    }

    /**
     * Unlike getUsers, this does not exclude blocked users or the logged-in user.
     */
    public ArrayList<MessagingUser> getSupportUsers() {
        ArrayList<MessagingUser> supportUsers = new ArrayList<>();
        for (MessagingUser user : userList) {
            if (isSupportUser(user.id)) {
                supportUsers.add(user);
            }
        }

        return supportUsers;
    }

    private boolean isSupportUser(String userId) {
        return StringUtils.startsWithIgnoreCase(userId, SUPPORT);
    }

    public boolean isLoggedInUserSupport() {
        return isSupportUser(userId);
    }

    /**
     * Returns the live cached list, so callers see later paging and unblock changes, and their own
     * edits change the cache.
     */
    public List<MessagingUser> getBlockedUsers() {
        return blockedUserList;
    }

    /**
     * Linear search by id; users not paged in yet give null, as does getLoggedInUser until the
     * user list contains the own id.
     */
    public MessagingUser getUser(String id) {
        if (id == null) {
            return null;
        }

        for (MessagingUser user : userList) {
            if (StringUtils.equals(id, user.id)) {
                return user;
            }
        }

        return null;
    }

    public MessagingUser getLoggedInUser() {
        return getUser(userId);
    }

    /**
     * Creates and stores an empty list on first access, so the returned object is the same
     * instance that addMessageForConversation fills later.
     */
    public List<MessagingMessage> getMessagesForConversation(MessagingConversation conversation) {
        ArrayList<MessagingMessage> conversationMessages = messagesMap.get(conversation.channelUrl);
        if (conversationMessages == null) {
            conversationMessages = new ArrayList<>();
            messagesMap.put(conversation.channelUrl, conversationMessages);
        }

        return conversationMessages;
    }

    /**
     * Keeps the newest-first order of conversationList, so the first element is the newest
     * received conversation after millis; only conversations whose last message came from another
     * participant count.
     */
    public List<MessagingConversation> getReceivedMessagesAfter(long millis) {
        List<MessagingConversation> updatedConversations = new ArrayList<>();

        for (MessagingConversation conversation : conversationList) {
            if (conversation.isLastMessageReceived && conversation.lastMessageTimestamp > millis) {
                updatedConversations.add(conversation);
            }
        }

        return updatedConversations;
    }

    /**
     * Typing signals go only to the connected channel; a mismatched URL is just logged.
     */
    public void sendStartTyping(String channelUrl) {
        String connectedChannelUrl = connectedChannelUrl();
        if (StringUtils.equals(connectedChannelUrl, channelUrl)) {
            log.debug("sendStartTyping: {}", channelUrl);
            connectedChannel.startTyping();
        } else {
            log.debug("sendStartTyping: wrong channel:{}, connected:{}", channelUrl, connectedChannelUrl);
        }
    }

    public void sendEndTyping(String channelUrl) {
        String connectedChannelUrl = connectedChannelUrl();
        if (StringUtils.equals(connectedChannelUrl, channelUrl)) {
            log.debug("sendEndTyping: {}", channelUrl);
            connectedChannel.endTyping();
        } else {
            log.debug("sendEndTyping: wrong channel:{}, connected:{}", channelUrl, connectedChannelUrl);
        }
    }

    /**
     * Both overloads compare by id against the id-only accepted list.
     */
    public boolean isUserAccepted(MessagingUser user) {
        return acceptedUserList.contains(user.id);
    }

    public boolean isUserAccepted(String userId) {
        return acceptedUserList.contains(userId);
    }

    /**
     * The attachment data is optional.
     */
    public void sendMessage(final String channelUrl, final String message, AttachmentData attachmentData) {
        // Only the connected channel can send; a mismatched URL drops the message after a log
        // line.
        final String connectedChannelUrl = connectedChannelUrl();
        if (!StringUtils.equals(connectedChannelUrl, channelUrl)) {
            log.warn("sendMessage: wrong channel: {} (connected to: {})", channelUrl, connectedChannelUrl, message);
            return;
        }

        // For a support account the fan's full name is added to the data, creating empty
        // attachment data if none was given; without a fan, the original data, possibly null, is
        // sent.
        if (isLoggedInUserSupport()) {
            Fan fan = UserManager.getInstance().getFan();

            if (attachmentData == null && fan != null) {
                attachmentData = new AttachmentData();
            }

            if (fan != null) {
                attachmentData.supportName = fan.getFullName();
            }
        }

        // serialize attachment data if any
        String customData = null;
        // The data travels as a JSON string in the message's data field, and convertMessageModel
        // reads imageUrl and videoUrl back from it.
        if (attachmentData != null) {
            customData = GsonFactory.toJson(attachmentData);
        }

        log.debug("sendMessage:{}{} to {}",
                message, customData != null ? ", data:" + customData : "", channelUrl);

        connectedChannel.sendUserMessage(message, customData, new BaseChannel.SendUserMessageHandler() {
            @Override
            public void onSent(UserMessage userMessage, SendBirdException e) {
                if (e != null) {
                    int code = e.getCode();
                    String message = e.getLocalizedMessage();
                    Context context = FanEngine.getContext();
                    // One specific error code is replaced by the localized blocked-message text;
                    // any other code keeps the SDK's localized message.
                    switch (code) {
                        case 900080:
                            log.debug("sendMessage: BLOCKED! {}", e.getMessage());
                            message = context.getString(R.string.messaging_message_blocked);
                            break;
                        default:
                            log.debug("sendMessage: ERROR! code:{}, msg:{}", code, e.getMessage());
                            break;
                    }

                    bus.post(new MessagingEvents.ErrorMessage(message));
                    return;
                }

                // see if we have a conversation, believe we should but just in case
                MessagingConversation conversationForMsg = getConversationByUrl(channelUrl);

                log.debug("sendMessage: onSent: {} to {}, {}", message, channelUrl, conversationForMsg);

                // Called even when no conversation is found; addMessageForConversation then
                // returns without storing anything.
                addMessageForConversation(userMessage, conversationForMsg);

                // update conversation
                if (conversationForMsg != null) {
                    // The cached object is changed before updateConversationList runs, so its
                    // timestamp check sees equal values and the entry is moved to its new position
                    // by time, normally the front.
                    conversationForMsg.isLastMessageReceived = false;
                    conversationForMsg.lastMessageTimestamp = userMessage.getCreatedAt();
                    conversationForMsg.lastMessageText = message;
                    updateConversationList(conversationForMsg);
                }

                // Posted even when the conversation is null.
                bus.post(new MessagingEvents.MessagesLoadedEvent(conversationForMsg));
            }
        });
    }

    /**
     * Pages recursively: each successful page adds conversations, posts ChannelUpdatedEvent and
     * requests the next page; once the query is exhausted, the notification check and user loading
     * run. An error stops the chain, so users are not loaded on that connection.
     */
    private void loadConversations() {
        if (!isConnectionOpen()) {
            return;
        }

        if (channelQuery == null) {
            channelQuery = GroupChannel.createMyGroupChannelListQuery();
            // Empty channels are excluded by the query itself.
            channelQuery.setIncludeEmpty(false);
            channelQuery.setLimit(INITIAL_MESSAGES_LOADED);
        }

        if (channelQuery.hasNext()) {
            final long startTimeMs = System.currentTimeMillis();

            channelQuery.next(new GroupChannelListQuery.GroupChannelListQueryResultHandler() {
                @Override
                public void onResult(List<GroupChannel> list, SendBirdException e) {
                    if (e != null) {
                        log.error("loadConversations: onResult: SendBirdException: {}", e.getLocalizedMessage());
                        return;
                    }

                    if (DEBUG_LOGGING && list.size() > 0) {
                        long ms = System.currentTimeMillis() - startTimeMs;
                        log.debug("loadConversations: limit:{} got:{} in {}ms",
                                INITIAL_MESSAGES_LOADED, list.size(), ms);
                    }

                    for (GroupChannel channel : list) {
                        addConversation(channel);
                    }

                    bus.post(new MessagingEvents.ChannelUpdatedEvent(null));

                    // more pages
                    loadConversations();
                }
            });
        } else {
            // new messages check
            checkNewMessageNotification();

            // start loading users
            loadUsers();
        }
    }

    /**
     * Pages blocked users the same way; isBlockListLoaded becomes true only after the last page,
     * so an error leaves it false and the next connection retries.
     */
    private void loadBlockedUserList() {
        if (!isConnectionOpen()) {
            return;
        }

        if (blockedUserQuery == null) {
            blockedUserQuery = SendBird.createBlockedUserListQuery();
            blockedUserQuery.setLimit(INITIAL_MESSAGES_LOADED);
        }

        if (blockedUserQuery.hasNext()) {
            final long startTimeMs = System.currentTimeMillis();

            blockedUserQuery.next(new UserListQuery.UserListQueryResultHandler() {
                @Override
                public void onResult(List<User> list, SendBirdException e) {
                    if (e != null) {
                        log.error("loadBlockedUserList: SendBirdException:{}", e.getLocalizedMessage());
                        return;
                    }

                    if (DEBUG_LOGGING && list.size() > 0) {
                        long ms = System.currentTimeMillis() - startTimeMs;
                        log.debug("loadBlockedUserList: limit:{}, got:{} in {}ms",
                                INITIAL_MESSAGES_LOADED, list.size(), ms);
                    }

                    for (User user : list) {
                        addUserToList(blockedUserList, user);
                    }

                    // Sorted after every page so listeners to UsersUpdatedEvent always see
                    // nickname order.
                    Collections.sort(blockedUserList, new Comparator<MessagingUser>() {
                        @Override
                        public int compare(MessagingUser messagingUser, MessagingUser otherUser) {
                            return messagingUser.userName.compareToIgnoreCase(otherUser.userName);
                        }
                    });

                    bus.post(new MessagingEvents.UsersUpdatedEvent(null));

                    loadBlockedUserList();
                }
            });
        } else {
            isBlockListLoaded = true;
        }
    }

    /**
     * Public, so it can also be called to refresh. On exhaustion the cursor is cleared so the next
     * call starts over. Example after the first full load: a page of 30 users with 0 already known
     * requests the next page, while a page with 1 known user stops and keeps the cursor for the
     * next call.
     */
    public void loadUsers() {
        if (!isConnectionOpen()) {
            return;
        }

        if (userQuery == null) {
            userQuery = SendBird.createUserListQuery();
            userQuery.setLimit(INITIAL_MESSAGES_LOADED);
        }

        if (userQuery.hasNext()) {
            final long startTimeMs = System.currentTimeMillis();

            userQuery.next(new UserListQuery.UserListQueryResultHandler() {
                @Override
                public void onResult(List<User> list, SendBirdException e) {
                    if (e != null) {
                        log.error("loadUsers: SendBirdException:{}", e.getLocalizedMessage());
                        return;
                    }

                    if (DEBUG_LOGGING) {
                        long ms = System.currentTimeMillis() - startTimeMs;
                        log.debug("loadUsers: got:{} users in {}ms, limit:{}",
                                list.size(), ms, INITIAL_MESSAGES_LOADED);
                    }

                    // counts users that were already known and only got updated
                    int updated = 0;
                    for (User user : list) {
                        // addUserToList returns true only when it refreshed an existing entry; new
                        // and rejected users give false.
                        if (addUserToList(userList, user)) {
                            updated++;
                        }
                    }

                    Collections.sort(userList, new Comparator<MessagingUser>() {
                        @Override
                        public int compare(MessagingUser a1, MessagingUser a2) {
                            return a1.userName.compareToIgnoreCase(a2.userName);
                        }
                    });

                    bus.post(new MessagingEvents.UsersUpdatedEvent(null));

                    // keep loading while the page only brought new users
                    if (!isUserListLoaded || updated == 0) {
                        loadUsers();
                    }
                }
            });
        } else {
            isUserListLoaded = true;
            userQuery = null;
        }
    }

    /**
     * Resets the local unread count at once and asks the server to mark the channel read; works
     * only on the connected channel.
     */
    public void markConversationAsRead(String channelUrl) {
        String connectedChannelUrl = connectedChannelUrl();
        if (StringUtils.equals(connectedChannelUrl, channelUrl)) {
            MessagingConversation conversation = getConversationByUrl(channelUrl);
            log.debug("markConversationAsRead:{}, {}", channelUrl, conversation);
            if (conversation != null) {
                conversation.unreadCount = 0;
            }

            connectedChannel.markAsRead();
        } else {
            log.warn("markConversationAsRead: wrong channel: {}, {}", channelUrl, connectedChannelUrl);
        }
    }

    /**
     * Wraps the user in a one-element list, so any conversation containing that user matches,
     * groups included.
     */
    public MessagingConversation getConversationByUser(MessagingUser otherUser) {
        List<MessagingUser> userList = new ArrayList<>();
        userList.add(otherUser);

        return getConversationByUserList(userList);
    }

    public MessagingConversation getConversationByUserList(List<MessagingUser> userList) {
        for (MessagingConversation conversation : conversationList) {
            if (conversation.userList.containsAll(userList)) {
                return conversation;
            }
        }

        return null;
    }

    /**
     * Returns false without touching the SDK when messaging is disabled; the loaders and
     * startConversation check this first.
     */
    public boolean isConnectionOpen() {
        if (!isMessagingEnabled) {
            return false;
        }

        return SendBird.getConnectionState() == SendBird.ConnectionState.OPEN;
    }

    /**
     * Stores the id in memory and in preferences; connect() later replaces the in-memory value
     * with the fan id from UserManager.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        PreferenceUtils.setPreference(PREF_USER_ID, userId);
    }

    /**
     * On failure the error text is posted and the previously connected channel stays. On success
     * the channel becomes the connected one, its conversation is rebuilt and stored, and the
     * newest messages are loaded as an initial load.
     */
    private void handleChannelConnected(GroupChannel groupChannel, SendBirdException e) {
        if (e != null) {
            log.error("handleChannelConnected: SendBirdException:{}", e.getLocalizedMessage());
            bus.post(new MessagingEvents.ErrorMessage(e.getLocalizedMessage()));
            return;
        }

        log.debug("handleChannelConnected: connected to: {}, previous:{}",
                toString(groupChannel), connectedChannelUrl());

        connectedChannel = groupChannel;
        // addConversation can return null, for example when no participant other than the
        // logged-in user survives conversion; the event then carries null and the message load
        // returns early.
        MessagingConversation conversation = addConversation(groupChannel);

        bus.post(new MessagingEvents.ChannelConnectedEvent(conversation));
        loadMessagesForConversation(conversation, true);
    }

    /**
     * Debug text only: unread count, members, last message and URL for group channels, and
     * participant count for open channels.
     */
    private String toString(BaseChannel channel) {
        if (channel == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        if (channel instanceof GroupChannel) {
            GroupChannel groupChannel = (GroupChannel) channel;

            addValue(builder, "unread", String.valueOf(groupChannel.getUnreadMessageCount()));

            for (User user : groupChannel.getMembers()) {
                addValue(builder, null, toString(user));
            }

            BaseMessage messageModel = groupChannel.getLastMessage();
            if (messageModel != null) {
                builder.append(", lastMessage:{");
                builder.append(toString(messageModel));
                builder.append("}");
            }
        } else if (channel instanceof OpenChannel) {
            OpenChannel openChannel = (OpenChannel) channel;
            addValue(builder, "#participants", String.valueOf(openChannel.getParticipantCount()));
        }

        addValue(builder, "url", channel.getUrl());

        return builder.toString();
    }

    private String toString(User user) {
        if (user == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        addValue(builder, "nickname", user.getNickname());
        addValue(builder, "id", user.getUserId());
        addValue(builder, "lastOnline", String.valueOf(user.getLastSeenAt()));

        return builder.toString();
    }

    private String toString(BaseMessage message) {
        if (message == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;
            addValue(builder, null, userMessage.getMessage());
            addValue(builder, "data", userMessage.getData());
        } else if (message instanceof AdminMessage) {
            AdminMessage adminMessage = (AdminMessage) message;
            addValue(builder, null, adminMessage.getMessage());
        } else if (message instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message;
            addValue(builder, "name", fileMessage.getName());
            addValue(builder, "type", fileMessage.getType());
            addValue(builder, "url", fileMessage.getUrl());
            addValue(builder, "data", fileMessage.getData());
        }

        addValue(builder, "ts", String.valueOf(message.getCreatedAt()));

        return builder.toString();
    }

    /**
     * Appends name=value, or the bare value when the name is empty, with a ", " separator once the
     * builder is non-empty; empty values are skipped. Example: ("unread", "2") then (null, "hi")
     * gives "unread=2, hi".
     */
    private void addValue(StringBuilder builder, String valueName, String value) {
        if (StringUtils.isNotEmpty(value)) {
            if (builder.length() > 0) {
                builder.append(", ");
            }

            if (!StringUtils.isEmpty(valueName)) {
                builder.append(valueName);
                builder.append('=');
            }

            builder.append(value);
        }
    }

    /**
     * Returns an empty string rather than null when nothing is connected, so StringUtils.equals
     * never matches a null channelUrl argument.
     */
    private String connectedChannelUrl() {
        if (connectedChannel == null) {
            return "";
        }

        return connectedChannel.getUrl();
    }

    /**
     * Builds a new conversation from a server group channel and stores it through
     * updateConversationList, which keeps the cached entry instead if that one has a newer
     * timestamp; either way the newly built object is returned.
     */
    private MessagingConversation addConversation(BaseChannel baseChannel) {
        if (baseChannel instanceof OpenChannel) {
            log.warn("addConversation: OpenChannel not handled");
            return null;
        } else if (!(baseChannel instanceof GroupChannel)) {
            log.warn("addConversation: invalid channel type:{}", baseChannel);
            return null;
        }

        GroupChannel channel = (GroupChannel) baseChannel;

        List<Member> participants = channel.getMembers();
        if (participants == null || participants.size() == 0) {
            log.debug("addConversation: no members:{}", toString(channel));
            return null;
        }

        MessagingConversation groupChannel = new MessagingConversation();

        groupChannel.channelUrl = channel.getUrl();
        groupChannel.userList = new ArrayList<>();

        for (Member member : participants) {
            // Members are converted with the logged-in user excluded, so userList and the title
            // name only the other participants.
            MessagingUser messagingUser = convertUserToMessagingUser(member, false);
            if (messagingUser != null) {
                groupChannel.userList.add(messagingUser);

                // One support participant is enough to mark the whole conversation as support.
                if (StringUtils.startsWithIgnoreCase(messagingUser.id, SUPPORT)) {
                    groupChannel.isSupportConversation = true;
                }
            }
        }

        if (groupChannel.userList.size() == 0) {
            log.debug("addConversation: no participants: {}", toString(channel));
            return null;
        }

        if (groupChannel.isSupportConversation) {
            groupChannel.title = channel.getName();
        } else {
            // create title with all participant names
            StringBuilder title = new StringBuilder();
            for (int i = 0; i < groupChannel.userList.size(); i++) {
                if (i > 0) {
                    title.append(", ");
                }
                title.append(groupChannel.userList.get(i).userName);
            }
            groupChannel.title = title.toString();
        }

        // Support and group chats show the channel cover; a one-to-one chat shows the other user's
        // profile URL.
        if (groupChannel.isSupportConversation || groupChannel.userList.size() > 1) {
            groupChannel.image = channel.getCoverUrl();
        } else {
            // one to one user
            groupChannel.image = groupChannel.userList.get(0).userUrl;
        }

        groupChannel.unreadCount = channel.getUnreadMessageCount();

        // use last message to determine ts, sender, etc
        MessagingMessage message = convertMessageModel(channel.getLastMessage(), groupChannel.userList);
        if (message != null) {
            // message.user is set only when the sender is one of the other participants, so own
            // messages and admin messages count as not received.
            groupChannel.isLastMessageReceived = message.user != null;
            groupChannel.lastMessageTimestamp = message.timestamp;
            groupChannel.lastMessageText = message.messageText;

            // Appends a fixed English label, with a space when there is text; a video wins over an
            // image when both are set. Example: text "hi" plus an image gives "hi Attachment: 1
            // Image".
            if (message.messageVideoUrl != null) {
                if (groupChannel.lastMessageText.length() > 0) {
                    groupChannel.lastMessageText += " ";
                }
                groupChannel.lastMessageText += "Attachment: 1 Video";
            } else if (message.messageImageUrl != null) {
                if (groupChannel.lastMessageText.length() > 0) {
                    groupChannel.lastMessageText += " ";
                }
                groupChannel.lastMessageText += "Attachment: 1 Image";
            }
        }

        updateConversationList(groupChannel);

        return groupChannel;
    }

    /**
     * An entry with the same URL is replaced unless it has a strictly newer timestamp, in which
     * case the list is left unchanged; equal timestamps replace.
     */
    private void updateConversationList(MessagingConversation newConversation) {
        // if there is an existing conversation, replace it but not with an older state
        ListIterator<MessagingConversation> iter = conversationList.listIterator();
        while (iter.hasNext()) {
            MessagingConversation oldConversation = iter.next();
            if (!StringUtils.equals(oldConversation.channelUrl, newConversation.channelUrl)) {
                continue;
            }

            if (oldConversation.lastMessageTimestamp > newConversation.lastMessageTimestamp) {
                log.debug("updateConversationList: not updating: {}, {}", oldConversation, newConversation);
                return;
            }

            // remove old record
            iter.remove();
            break;
        }

        // insert in reverse time order
        int index = 0;
        // Finds the first entry not newer than the new one, so ties go before existing entries.
        // Example: timestamps [50, 40, 10] and a new 40 insert at index 1, giving [50, 40 new, 40,
        // 10]; a new 5 goes to the end.
        for (; index < conversationList.size(); index++) {
            MessagingConversation conversation = conversationList.get(index);
            if (newConversation.lastMessageTimestamp >= conversation.lastMessageTimestamp) {
                break;
            }
        }

        conversationList.add(index, newConversation);
    }

    /**
     * Refreshes the nickname and avatar of an entry with the same id and returns true; otherwise
     * converts the user with the logged-in user allowed, appends it and returns false, also when
     * conversion rejects the user.
     */
    private boolean addUserToList(ArrayList<MessagingUser> localList, User user) {
        String id = user.getUserId();
        for (MessagingUser messagingUser : localList) {
            if (StringUtils.equals(id, messagingUser.id)) {
                messagingUser.userName = user.getNickname();
                messagingUser.userUrl = user.getProfileUrl();
                return true;
            }
        }

        MessagingUser messagingUser = convertUserToMessagingUser(user, true);
        if (messagingUser == null) {
            return false;
        }

        localList.add(messagingUser);

        return false;
    }

    /**
     * A non-initial load asks for messages older than the earliest cached one; with an empty cache
     * or initialLoad the start is Long.MAX_VALUE, which fetches the newest. The query always runs
     * on connectedChannel, whatever conversation is passed.
     */
    public void loadMessagesForConversation(final MessagingConversation conversation, boolean initialLoad) {
        if (!isConnectionOpen() || conversation == null || connectedChannel == null) {
            return;
        }

        String channelUrl = conversation.channelUrl;

        final long startTimeMs = System.currentTimeMillis();
        long minTs = getMessageTimestamp(channelUrl, true);
        if (initialLoad) {
            // doing initial load, latest messages
            minTs = Long.MAX_VALUE;
        }

        if (minTs != Long.MAX_VALUE) {
            log.debug("loadMessagesForConversation: from:{}", minTs);
        }

        // Requests up to INITIAL_MESSAGES_LOADED messages before minTs; the order of the result
        // does not matter, since each message is inserted by timestamp.
        connectedChannel.createMessageListQuery()
                .load(minTs, INITIAL_MESSAGES_LOADED, 0, true,
                        new MessageListQuery.MessageListQueryResult() {
                            @Override
                            public void onResult(List<BaseMessage> list, SendBirdException e) {
                                if (e != null) {
                                    log.error("loadMessagesForConversation: SendBirdException:{}",
                                            e.getLocalizedMessage());
                                    bus.post(new MessagingEvents.ErrorMessage(e.getLocalizedMessage()));
                                    return;
                                }

                                // check for more pages
                                conversation.isMoreMessages = list.size() == INITIAL_MESSAGES_LOADED;

                                long elapsedMs = System.currentTimeMillis() - startTimeMs;
                                log.debug("loadMessagesForConversation: loaded:{} in {}ms,",
                                        list.size(), elapsedMs);

                                for (BaseMessage message : list) {
                                    addMessageForConversation(message, conversation);
                                }

                                bus.post(new MessagingEvents.MessagesLoadedEvent(conversation));
                            }
                        });
    }

    /**
     * Returns null without storing when the conversation is null or the message does not convert,
     * such as a file message or null.
     */
    private MessagingMessage addMessageForConversation(BaseMessage message, MessagingConversation conversation) {
        if (conversation == null) {
            return null;
        }

        ArrayList<MessagingMessage> messages = messagesMap.get(conversation.channelUrl);
        if (messages == null) {
            messages = new ArrayList<>();
            messagesMap.put(conversation.channelUrl, messages);
        }

        MessagingMessage messagingMessage = convertMessageModel(message, conversation.userList);
        if (messagingMessage == null) {
            return null;
        }

        // Removes an equal entry first, per MessagingMessage.equals, so a message delivered twice
        // is re-placed instead of duplicated.
        messages.remove(messagingMessage);

        // insert in timestamp order
        int index = messages.size() - 1;
        // Scans from the end because new messages are usually the latest. Example: [10, 20, 30]
        // and a new 25: 30 is later so index drops to 1, 20 is not, index becomes 2, giving [10,
        // 20, 25, 30]. Equal timestamps go after existing ones.
        while (index >= 0) {
            MessagingMessage oldMessage = messages.get(index);
            if (oldMessage.timestamp > messagingMessage.timestamp) {
                index--;
            } else {
                break;
            }
        }
        index++;

        messages.add(index, messagingMessage);

        return messagingMessage;
    }

    /**
     * On success the returned user is added to the block list and a successful
     * BlockUserCompleteEvent is posted; on failure the event carries false.
     */
    public void blockUser(final MessagingUser messagingUser) {
        if (!isConnectionOpen() || messagingUser == null) {
            return;
        }

        log.debug("blockUser: {}", messagingUser);

        SendBird.blockUserWithUserId(messagingUser.id, new SendBird.UserBlockHandler() {
            @Override
            public void onBlocked(User user, SendBirdException e) {
                if (e != null) {
                    log.error("blockUser: onBlocked: SendBirdException:{}", e.getLocalizedMessage());
                    bus.post(new MessagingEvents.BlockUserCompleteEvent(messagingUser, false));
                    return;
                }

                log.debug("blockUser: SUCCESS: {}", messagingUser);
                addUserToList(blockedUserList, user);
                bus.post(new MessagingEvents.BlockUserCompleteEvent(messagingUser, true));
            }
        });
    }

    public void unblockUser(final MessagingUser messagingUser) {
        if (!isConnectionOpen()) {
            return;
        }

        log.debug("unblockUser: {}", messagingUser);

        SendBird.unblockUserWithUserId(messagingUser.id, new SendBird.UserUnblockHandler() {
            @Override
            public void onUnblocked(SendBirdException e) {
                if (e != null) {
                    log.error("unblockUser: onUnblocked: SendBirdException:{}", e.getLocalizedMessage());
                    bus.post(new MessagingEvents.UnBlockUserCompleteEvent(messagingUser, false));
                    return;
                }

                log.debug("unblockUser: SUCCESS: {}", messagingUser);

                // Removal uses MessagingUser.equals against the cached entries.
                blockedUserList.remove(messagingUser);
                bus.post(new MessagingEvents.UnBlockUserCompleteEvent(messagingUser, true));
            }
        });
    }

    /**
     * Adds the id locally before the network request, so repeat calls do not send it twice;
     * onUserAccepted later finds the id already present.
     */
    public void acceptUser(final MessagingUser messagingUser) {
        if (messagingUser == null) {
            return;
        }

        if (!acceptedUserList.contains(messagingUser.id)) {
            log.trace("acceptUser: accepting {} ({})", messagingUser, messagingUser.id);
            acceptedUserList.add(messagingUser.id);

            NetworkManager.getMessagingService().addContact(messagingUser);
        }
    }

    /**
     * Support conversations are never accepted; every other listed member is.
     */
    public void acceptUsers(MessagingConversation channel) {
        if (channel == null || channel.isSupportConversation) {
            return;
        }

        if (channel.userList == null) {
            return;
        }

        for (MessagingUser user : channel.userList) {
            acceptUser(user);
        }
    }

    /**
     * Serialized with Gson into the data string of a user message; the SerializedName values fix
     * the JSON keys.
     */
    static public class AttachmentData {
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("videoUrl")
        public String videoUrl;
        @SerializedName("supportName")
        public String supportName;

        public AttachmentData() {
        }

        public AttachmentData(String imageUrl, String videoUrl, String supportName) {
            this.imageUrl = imageUrl;
            this.videoUrl = videoUrl;
            this.supportName = supportName;
        }

        @Override
        public String toString() {
            return "MessagingHelper.AttachmentData(imageUrl=" + imageUrl + ", videoUrl=" + videoUrl
                    + ", supportName=" + supportName + ")";
        }
    }

    /**
     * Only user and admin messages become MessagingMessage; file messages and null return null,
     * and other types are logged. Admin messages never get a sender.
     */
    private MessagingMessage convertMessageModel(BaseMessage baseMessage, List<MessagingUser> participants) {
        String imageUrl = null, videoUrl = null;
        String attachmentData;
        AttachmentData attachments;

        if (baseMessage instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) baseMessage;

            MessagingMessage messagingMessage = new MessagingMessage();
            messagingMessage.id = userMessage.getMessageId();
            messagingMessage.timestamp = userMessage.getCreatedAt();
            messagingMessage.messageText = StringUtils.trim(userMessage.getMessage());

            User sender = userMessage.getSender();
            // The sender is looked up only among the given participants, so a sender outside that
            // list, such as the logged-in user, leaves user null.
            if (sender != null && participants != null) {
                for (MessagingUser user : participants) {
                    if (StringUtils.equals(user.id, sender.getUserId())) {
                        messagingMessage.user = user;
                        break;
                    }
                }
            }

            attachmentData = userMessage.getData();
            // When the parsed data is null, both attachment URLs stay null.
            attachments = GsonFactory.fromJson(attachmentData, AttachmentData.class);

            imageUrl = attachments != null ? attachments.imageUrl : null;
            videoUrl = attachments != null ? attachments.videoUrl : null;
            messagingMessage.messageImageUrl = imageUrl;
            messagingMessage.messageVideoUrl = videoUrl;

            return messagingMessage;

        } else if (baseMessage instanceof AdminMessage) {
            AdminMessage adminMessage = (AdminMessage) baseMessage;

            MessagingMessage messagingMessage = new MessagingMessage();
            messagingMessage.id = adminMessage.getMessageId();
            messagingMessage.timestamp = adminMessage.getCreatedAt();
            messagingMessage.messageText = StringUtils.trim(adminMessage.getMessage());

            attachmentData = adminMessage.getData();
            attachments = GsonFactory.fromJson(attachmentData, AttachmentData.class);

            imageUrl = attachments != null ? attachments.imageUrl : null;
            videoUrl = attachments != null ? attachments.videoUrl : null;
            messagingMessage.messageImageUrl = imageUrl;
            messagingMessage.messageVideoUrl = videoUrl;

            return messagingMessage;

        } else if (!(baseMessage instanceof FileMessage) && baseMessage != null) {
            // file messages are not converted
            log.warn("convertMessageModel: unknown type: {}", baseMessage);
        }

        return null;
    }

    /**
     * With first true it returns the earliest cached timestamp, else the latest; an absent or
     * empty list gives Long.MAX_VALUE or Long.MIN_VALUE, which loadMessagesForConversation treats
     * as loading the newest.
     */
    private long getMessageTimestamp(String conversationId, boolean first) {
        ArrayList<MessagingMessage> messages = messagesMap.get(conversationId);
        if (messages == null || messages.size() == 0) {
            return first ? Long.MAX_VALUE : Long.MIN_VALUE;
        }

        MessagingMessage message = first ? messages.get(0) : messages.get(messages.size() - 1);

        return message.timestamp;
    }

    /**
     * Because conversationList is newest first, the first received conversation holds the newest
     * received timestamp; 0 when none exists.
     */
    private long getLastReceivedConversationTs() {
        for (MessagingConversation conversation : conversationList) {
            if (conversation.isLastMessageReceived) {
                return conversation.lastMessageTimestamp;
            }
        }

        return 0;
    }

    /**
     * True if any conversation whose last message came from someone else still has unread
     * messages.
     */
    private boolean isMessageUnread() {
        for (MessagingConversation conversation : conversationList) {
            if (conversation.isLastMessageReceived && conversation.unreadCount > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Example: stored 100, newest received conversation at 150. Conversations received after 100
     * are collected newest first; if something is unread and the newest is not the open channel,
     * the notification helper gets them, and 150 is saved. With nothing unread, the drawer and
     * menu alerts are cleared. The in-memory value always takes the latest received timestamp,
     * even when it did not grow.
     */
    private void checkNewMessageNotification() {
        long lastReceivedTs = getLastReceivedConversationTs();
        boolean unread = isMessageUnread();

        if (lastReceivedTs > this.lastNotifiedConversationTs) {
            List<MessagingConversation> messagingConversations =
                    getReceivedMessagesAfter(this.lastNotifiedConversationTs);

            String currentChannel = connectedChannelUrl();
            log.debug("checkNewMessageNotification: {} updated since {}; channel:{}",
                    messagingConversations.size(), this.lastNotifiedConversationTs, currentChannel);

            // The list is non-empty here: the conversation that produced lastReceivedTs is itself
            // received and newer than the stored value, so get(0) exists.
            if (unread &&
                    !StringUtils.equals(currentChannel, messagingConversations.get(0).channelUrl)) {

                MessagingNotificationHelper.getInstance().handleNewMessages(messagingConversations);
            }

            PreferenceUtils.setPreference(PREF_LAST_CONVERSATION_UPDATE_MS, lastReceivedTs);
        }

        if (!unread) {
            MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
            MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_MENU);
        }

        this.lastNotifiedConversationTs = lastReceivedTs;
    }

    /**
     * Drops users rejected by convertUserToMessagingUser, including the logged-in user; a null
     * list gives an empty one.
     */
    private List<MessagingUser> convertMembersToUsers(List<User> userList) {
        List<MessagingUser> messagingUsers = new ArrayList<>();
        if (userList == null) {
            return messagingUsers;
        }

        for (User sendBirdUser : userList) {
            MessagingUser messagingUser = convertUserToMessagingUser(sendBirdUser, false);
            if (messagingUser != null) {
                messagingUsers.add(messagingUser);
            }
        }

        return messagingUsers;
    }

    private MessagingConversation getConversationByUrl(String channelUrl) {
        for (MessagingConversation existingConversation : conversationList) {
            if (StringUtils.equals(channelUrl, existingConversation.channelUrl)) {
                return existingConversation;
            }
        }

        return null;
    }

    /**
     * Rejects null users, empty nicknames and guest-prefixed nicknames; when ignoreParticipants is
     * false the logged-in user is rejected too, which is how conversation member lists leave out
     * oneself.
     */
    private MessagingUser convertUserToMessagingUser(User sendBirdUser, boolean ignoreParticipants) {
        if (sendBirdUser == null) {
            return null;
        }

        if (StringUtils.isEmpty(sendBirdUser.getNickname())) {
            return null;
        }

        if (StringUtils.startsWith(sendBirdUser.getNickname(), GUEST_USERS)) {
            return null;
        }

        if (!ignoreParticipants && StringUtils.equals(userId, sendBirdUser.getUserId())) {
            return null;
        }

        MessagingUser messagingUser = new MessagingUser();
        messagingUser.id = sendBirdUser.getUserId();
        messagingUser.userName = sendBirdUser.getNickname();
        messagingUser.userUrl = sendBirdUser.getProfileUrl();
        messagingUser.isOnline = sendBirdUser.getConnectionStatus() == User.ConnectionStatus.ONLINE;

        return messagingUser;
    }

    /**
     * Marks the accepted list as loaded even when the event has no data, so handleConnected will
     * not request it again; with data, the whole list is replaced.
     */
    @Subscribe
    public void onAcceptedListReceived(MessagingEvents.GetAcceptedListCompleteEvent event) {
        isAcceptedListLoaded = true;
        if (event.acceptedList == null || event.acceptedList.userList == null) {
            log.debug("onAcceptedListReceived: no accepted users");
            return;
        }

        List<String> acceptedList = event.acceptedList.userList;
        acceptedUserList.clear();
        acceptedUserList.addAll(acceptedList);
    }

    /**
     * Adds an accepted id after a successful add event, skipping ids already present.
     */
    @Subscribe
    public void onUserAccepted(MessagingEvents.AddAcceptedUserCompleteEvent event) {
        MessagingUser messagingUser = event.user;
        if (!event.success || messagingUser == null) {
            return;
        }

        log.debug("onUserAccepted: {}", messagingUser);

        if (!acceptedUserList.contains(messagingUser.id)) {
            acceptedUserList.add(messagingUser.id);
        }
    }

    /**
     * SendBird.ConnectHandler methods
     */

    @Override
    public void onConnected(User user, SendBirdException e) {
        // A failed connect clears isConnecting so a later connect() can retry; nothing is loaded.
        if (e != null) {
            log.error("onConnected: SendBirdException:{}", e.getLocalizedMessage());
            isConnecting = false;
            return;
        }

        Fan fan = UserManager.getInstance().getFan();
        // Sends the fan's full name and profile URL to the server only when the connected id is
        // the current fan's id; a failed update is only logged.
        if (fan != null && StringUtils.equals(fan.id, userId)) {
            String nickName = fan.getFullName();
            if (nickName != null) {
                SendBird.updateCurrentUserInfo(nickName, fan.getProfileUrl(), new SendBird.UserInfoUpdateHandler() {
                    @Override
                    public void onUpdated(SendBirdException e) {
                        if (e != null) {
                            log.error("onConnected: updateCurrentUserInfo: SendBirdException:{}",
                                    e.getLocalizedMessage());
                        }
                    }
                });
            }
        }

        // The push token and profile updates are started before handleConnected, without waiting
        // for their results.
        updatePushToken();

        handleConnected();
    }

    /**
     * Does nothing unless connected and a token is available; failures are only logged.
     */
    public void updatePushToken() {
        // register push token if needed
        if (!isConnectionOpen()) {
            return;
        }

        String pushToken = Utils.getPushToken();
        if (StringUtils.isEmpty(pushToken)) {
            return;
        }

        SendBird.registerPushTokenForCurrentUser(pushToken, new SendBird.RegisterPushTokenWithStatusHandler() {
            @Override
            public void onRegistered(SendBird.PushTokenRegistrationStatus pushTokenRegistrationStatus, SendBirdException e) {
                if (e != null) {
                    log.error("updatePushToken: SendBirdException:{}", e.getLocalizedMessage());
                }
            }
        });
    }

    /**
     * SendBird.ChannelHandler methods
     */

    @Override
    public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
        // Rebuilds the conversation from the channel so the unread count and last message follow
        // the new message, then stores the message itself and rechecks notifications.
        log.debug("onMessageReceived: {}", toString(baseChannel));

        MessagingConversation conversation = addConversation(baseChannel);

        addMessageForConversation(baseMessage, conversation);
        bus.post(new MessagingEvents.MessagesLoadedEvent(conversation));

        // send system notification
        checkNewMessageNotification();
    }

    @Override
    public void onMessageDeleted(BaseChannel baseChannel, long messageId) {
        // Only logged; the deleted message stays in messagesMap.
        log.debug("onMessageDeleted: {}, msgId:{}", toString(baseChannel), messageId);
    }

    @Override
    public void onChannelChanged(BaseChannel channel) {
        log.debug("onChannelChanged: {}", toString(channel));
        // Channel changes, such as unread count updates, replace the cached conversation and may
        // raise or clear notifications.
        MessagingConversation conversation = addConversation(channel);
        bus.post(new MessagingEvents.ChannelUpdatedEvent(conversation));

        // send system notification
        checkNewMessageNotification();
    }

    @Override
    public void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType) {
        // Only logged; the conversation stays in conversationList.
        log.debug("onChannelDeleted: {}, {}", channelUrl, channelType.name());
    }

    @Override
    public void onReadReceiptUpdated(GroupChannel groupChannel) {
        log.debug("onReadReceiptUpdated: {}", toString(groupChannel));
    }

    /**
     * Posts whether any member other than the logged in user is typing.
     */
    @Override
    public void onTypingStatusUpdated(GroupChannel groupChannel) {
        // The conversation is null when the channel is not cached, and the event is still posted.
        MessagingConversation conversation = getConversationByUrl(groupChannel.getUrl());
        boolean isTyping = false;
        List<Member> typingMemberList = groupChannel.getTypingMembers();
        if (typingMemberList != null) {
            // ignore our own typing
            for (User typingMember : typingMemberList) {
                if (!StringUtils.equals(userId, typingMember.getUserId())) {
                    isTyping = true;
                    break;
                }
            }
        }

        log.debug("onTypingStatusUpdated: isTyping:{}, {}", isTyping, toString(groupChannel));

        bus.post(new MessagingEvents.TypingIndicatorEvent(conversation, isTyping));
    }

    @Override
    public void onUserJoined(GroupChannel groupChannel, User user) {
        // Membership changes are only logged; member lists are refreshed when onChannelChanged or
        // onMessageReceived rebuilds the conversation.
        log.debug("onUserJoined: {}, {}", toString(groupChannel), toString(user));
    }

    @Override
    public void onUserLeft(GroupChannel groupChannel, User user) {
        log.debug("onUserLeft: {}, {}", toString(groupChannel), toString(user));
    }
}
