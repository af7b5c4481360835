package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.PushNotificationTag;
import com.daldalor.fan_engine.api.models.user.Credential;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.Points;
import com.daldalor.fan_engine.api.models.user.Session;

import java.util.List;

import lombok.ToString;

/**
 * Login, session, profile and push-tag results. A null payload together with an attached error
 * means the request failed.
 */
public abstract class UserEvent extends BaseEvent {

    /**
     * account is the email address or phone number the login was started with.
     */
    @ToString
    public static class LoggedInEvent extends UserEvent {
        public String account;
        public Session session;

        public LoggedInEvent(String account, Session session) {
            this.account = account;
            this.session = session;
        }
    }

    @ToString
    public static class AccountLoginConfirmed extends UserEvent {
        public String account;
        public Session session;

        public AccountLoginConfirmed(String account, Session session) {
            this.account = account;
            this.session = session;
        }
    }

    @ToString
    public static class SessionFetched extends UserEvent {
        public Session session;

        public SessionFetched(Session session) {
            this.session = session;
        }
    }

    @ToString
    public static class ProfileFetched extends UserEvent {
        public Fan fan;

        public ProfileFetched(Fan fan) {
            this.fan = fan;
        }
    }

    /**
     * fanId is the id that was asked for, so listeners can match the reply even when fan is null.
     */
    @ToString
    public static class FanFetched extends UserEvent {
        public String fanId;
        public Fan fan;

        public FanFetched(String fanId, Fan fan) {
            this.fanId = fanId;
            this.fan = fan;
        }
    }

    /**
     * Carries the fan that was signed in before the logout.
     */
    @ToString
    public static class LogoutEvent extends UserEvent {
        public Fan fan;

        public LogoutEvent(Fan fan) {
            this.fan = fan;
        }
    }

    @ToString
    public static class FanEventPointsFetched extends UserEvent {
        public Points points;

        public FanEventPointsFetched(Points points) {
            this.points = points;
        }
    }

    @ToString
    public static class FanSeasonPointsFetched extends UserEvent {
        public Points points;

        public FanSeasonPointsFetched(Points points) {
            this.points = points;
        }
    }

    @ToString
    public static class CredentialsFetched extends UserEvent {
        public Credential credential;

        public CredentialsFetched(Credential credential) {
            this.credential = credential;
        }
    }

    @ToString
    public static class PushTokenSet extends UserEvent {
        public boolean success;

        public PushTokenSet(boolean success) {
            this.success = success;
        }
    }

    /**
     * Posted for both the list of all tags and the list of subscribed tags.
     */
    @ToString
    public static class PushTagsFetched extends UserEvent {
        public List<PushNotificationTag> tags;

        public PushTagsFetched(List<PushNotificationTag> tags) {
            this.tags = tags;
        }
    }

    @ToString
    public static class PushTagsBulkFetch extends UserEvent {
        public String result;

        public PushTagsBulkFetch(String result) {
            this.result = result;
        }
    }
}
