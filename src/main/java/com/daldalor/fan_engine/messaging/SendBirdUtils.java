/*
 * Builds JSON request bodies for two user operations on the chat service's v3 user endpoints and
 * passes each body, with its URL, to sendRequest. The two operations are deactivating a user and
 * renaming one with an "X - " prefix. Both serialize small private request classes with the Gson
 * from GsonFactory.getInstance().
 */
package com.daldalor.fan_engine.messaging;

import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.GsonFactory;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendBirdUtils {

    private static final Logger log = LoggerFactory.getLogger(SendBirdUtils.class);
    /**
     * Body for the activate call. Its only field is the activate flag, which deactivateUser sets
     * to false.
     */
    private static class DeleteUserRequest {
        public boolean activate;
    }

    /**
     * Body for the user update call. The user's current avatar URL is sent along with the new
     * nickname.
     */
    private static class UpdateUserRequest {
        public String nickname;
        public String profile_url;
    }

    /**
     * Reads only the user's id, which becomes a path segment in front of "/activate".
     */
    public static void deactivateUser(MessagingUser messagingUser) {
        final DeleteUserRequest deleteUserRequest = new DeleteUserRequest();
        deleteUserRequest.activate = false;
        final String requestJson = GsonFactory.getInstance().toJson(deleteUserRequest);
        final String userId = messagingUser.id;
        sendRequest("https://api.sendbird.com/v3/users/" + userId + "/activate", requestJson, false);
    }

    public static void renameUser(MessagingUser messagingUser) {

        // A name that already starts with "X - " is left alone, so repeated calls don't stack the
        // prefix. "Bob" becomes "X - Bob", and a second call returns here.
        if (StringUtils.startsWith(messagingUser.userName, "X - ")) {
            log.debug("renameUser: already starts with X {}", messagingUser);
            return;
        }

        final UpdateUserRequest updateUserRequest = new UpdateUserRequest();
        updateUserRequest.nickname = "X - " + messagingUser.userName;
        // The avatar URL is copied as it stands, so a null userUrl is passed to the serializer
        // unchanged.
        updateUserRequest.profile_url = messagingUser.userUrl;
        final String requestJson = GsonFactory.getInstance().toJson(updateUserRequest);
        final String userId = messagingUser.id;

        sendRequest("https://api.sendbird.com/v3/users/" + userId, requestJson, false);
    }

    private static void sendRequest(String urlString, String requestJson, boolean wait) {
    }
}
