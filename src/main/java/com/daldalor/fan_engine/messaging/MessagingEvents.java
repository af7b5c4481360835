/*
 * Defines the event types for messaging outcomes, each a small data holder extending a shared base
 * so listeners can tell them apart by class. Lombok's AllArgsConstructor builds constructors that
 * take the fields in declaration order, for example new AddAcceptedUserCompleteEvent(user, true).
 */
package com.daldalor.fan_engine.messaging;

import com.daldalor.fan_engine.api.events.BaseEvent;
import com.daldalor.fan_engine.api.models.user.MsgAcceptedList;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingUser;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.ToString;

public abstract class MessagingEvents extends BaseEvent
{
    public static class GetAcceptedListCompleteEvent extends MessagingEvents
    {
        /**
         * Package-private with no getter, so it can only be read from within this package.
         */
        MsgAcceptedList acceptedList;

        public GetAcceptedListCompleteEvent(MsgAcceptedList acceptedList)
        {
            this.acceptedList = acceptedList;
        }
    }

    @AllArgsConstructor
    public static class AddAcceptedUserCompleteEvent extends MessagingEvents
    {
        public MessagingUser user;
        public boolean success;
    }

    /**
     * Has no payload; receiving the event type is itself the signal.
     */
    public static class ConnectedEvent extends MessagingEvents
    {
        public ConnectedEvent()
        {
        }
    }


    public static class DisconnectedEvent extends MessagingEvents
    {
        public DisconnectedEvent()
        {
        }
    }

    @AllArgsConstructor
    public static class ChannelUpdatedEvent extends MessagingEvents
    {
        public MessagingConversation conversation;
    }


    @AllArgsConstructor
    public static class ChannelConnectedEvent extends MessagingEvents
    {
        public MessagingConversation conversation;
    }


    @AllArgsConstructor
    public static class MessagesLoadedEvent extends MessagingEvents
    {
        public MessagingConversation conversation;
    }


    @AllArgsConstructor
    @ToString
    public static class NewMessagesEvent extends MessagingEvents
    {
        public List<MessagingConversation> conversationList;
    }


    /**
     * Carries whether typing began or stopped in the given conversation.
     */
    @AllArgsConstructor
    public static class TypingIndicatorEvent extends MessagingEvents
    {
        public MessagingConversation conversation;
        public boolean isTypingStarted;
    }

    @AllArgsConstructor
    public static class UsersUpdatedEvent extends MessagingEvents
    {
        public MessagingUser user;
    }

    /**
     * Carries a text message describing a messaging error.
     */
    @AllArgsConstructor
    public static class ErrorMessage extends MessagingEvents
    {
        public String message;
    }

    @AllArgsConstructor
    public static class BlockUserCompleteEvent extends MessagingEvents
    {
        public MessagingUser user;
        public boolean success;
    }

    @AllArgsConstructor
    public static class UnBlockUserCompleteEvent extends MessagingEvents
    {
        public MessagingUser user;
        public boolean success;
    }
}
