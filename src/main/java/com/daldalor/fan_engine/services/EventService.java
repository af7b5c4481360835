/*
 * Fetches events, superfans and check-in results through EventEndpoints and reports each on the
 * shared bus once the asynchronous call completes. Event and superfan lists are stored in the
 * EventManager singleton before their event is posted. A single event is only posted, and a
 * successful check-in also sets the manager's checked-in flag. On failure each method posts its
 * event with null data, so subscribers treat null as the failure signal.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.EventEndpoints;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.models.event.CheckInResponse;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Superfan;
import com.daldalor.fan_engine.managers.EventManager;

import java.util.List;

public class EventService extends BaseService {

    private final EventEndpoints api = RetrofitFactory.getInstance().create(EventEndpoints.class);

    EventService() {
        super();
    }

    /**
     * Returns the same endpoint instance the methods use; this class does not post or cache the
     * results of calls made directly through it.
     */
    public EventEndpoints getApi() {
        return api;
    }

    public void getEvents() {

        api.getEvents().enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Event>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Event>> response) {
                EventManager.getInstance().setEvents(response.data);
                bus.post(new EventsEvent.EventsFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                // No error is attached here, so subscribers see only the null data.
                bus.post(new EventsEvent.EventsFetched(null));
            }
        }));
    }

    /**
     * Stores into the same manager list and posts the same EventsFetched event as getEvents, so
     * subscribers cannot tell which query produced it, and whichever response arrives last
     * replaces the stored list.
     */
    public void getEventsByLocation(double latitude, double longitude, int radius) {

        api.getEvents(latitude, longitude, radius).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Event>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Event>> response) {
                EventManager.getInstance().setEvents(response.data);
                bus.post(new EventsEvent.EventsFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EventsEvent.EventsFetched(null));
            }
        }));
    }

    public void getEvent(String eventId) {
        api.getEvent(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Event>>() {
            @Override
            public void onSuccess(ApiResponse<Event> response) {
                // The fetched event is not cached in EventManager, unlike the lists from
                // getEvents.
                bus.post(new EventsEvent.EventFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EventsEvent.EventFetched(null));
            }
        }));
    }

    public void getSuperfans(String eventId) {

        api.getSuperfans(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Superfan>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Superfan>> response) {
                EventManager.getInstance().setSuperfans(response.data);
                bus.post(new EventsEvent.SuperfansFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EventsEvent.SuperfansFetched(null));
            }
        }));
    }

    public void checkInToEvent(String eventId) {
        api.checkIn(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<CheckInResponse>>() {
            @Override
            public void onSuccess(ApiResponse<CheckInResponse> response) {
                // The flag is set only on success; a failed check-in leaves whatever value the
                // manager already held.
                EventManager.getInstance().setCheckedIntoEvent(true);
                bus.post(new EventsEvent.CheckedIn(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EventsEvent.CheckedIn(null));
            }
        }));
    }
}
