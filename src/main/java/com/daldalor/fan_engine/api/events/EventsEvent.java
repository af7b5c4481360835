/*
 * Abstract event results for a check-in response, fetched events, superfans and friends, and
 * geofence entry and exit notices, each with BaseEvent's optional error. Each subclass only stores
 * its constructor argument in a public field.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.event.CheckInResponse;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.Superfan;

import java.util.List;

public abstract class EventsEvent extends BaseEvent {

    public static class CheckedIn extends EventsEvent {

        public CheckInResponse checkInResponse;

        public CheckedIn(CheckInResponse checkInResponse) {
            this.checkInResponse = checkInResponse;
        }
    }


    /**
     * Has the same simple name and the same List<Event> payload as TeamsEvent.EventsFetched, so
     * the import or the qualified name decides which one a handler is bound to.
     */
    public static class EventsFetched extends EventsEvent {
        public List<Event> events;

        public EventsFetched(List<Event> events) {
            this.events = events;
        }
    }

    public static class EventFetched extends EventsEvent {
        public Event event;

        public EventFetched(Event event) {
            this.event = event;
        }
    }


    public static class SuperfansFetched extends EventsEvent {
        public List<Superfan> superfans;

        public SuperfansFetched(List<Superfan> superfans) {
            this.superfans = superfans;
        }
    }

    public static class FriendsFetched extends EventsEvent {
        public List<Fan> friends;

        public FriendsFetched(List<Fan> friends) {
            this.friends = friends;
        }
    }


    /**
     * Geofence entry and exit are two classes around the same Event payload, so the class alone
     * tells which transition happened.
     */
    public static class GeofenceEnteredEvent extends EventsEvent {
        public Event event;

        public GeofenceEnteredEvent(Event event) {
            this.event = event;
        }
    }


    public static class GeofenceExitedEvent extends EventsEvent {
        public Event event;

        public GeofenceExitedEvent(Event event) {
            this.event = event;
        }
    }
}
