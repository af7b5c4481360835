/*
 * Tracks which event the user is at, either from the device location or from an override id that
 * is saved or fixed in config, and posts geofence enter and exit events on MainBus when that
 * changes. setEvents stores the list, registers geofences and runs checkLocation at once.
 * checkLocation keeps live events whose area holds the location, then picks one, or sorts several
 * and leaves the choice open. setCurrentEvent handles each change: when a previous event is
 * replaced it clears per-event caches, saved seat preferences and check-in state. While an
 * override is active, location checks stop early.
 */
package com.daldalor.fan_engine.managers;

import android.location.Location;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.event.EventPromo;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.api.models.user.Superfan;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class handles geofencing into the area of the event
 * it watches for entering and exiting the geofence and also owns the Event object logic.
 */
public class EventManager {

    private static final Logger log = LoggerFactory.getLogger(EventManager.class);

    private static final String PREF_EVENT_ID = "PREF_EVENT_ID";
    /**
     * Created on the first getInstance call.
     */
    private static EventManager instance = null;

    /**
     * Null when no event is selected; the change handling only runs when the value is set through
     * setCurrentEvent.
     */
    public Event currentEvent;

    /** Holds a list of Superfans. */
    private List<Superfan> superfans = new ArrayList<>();
    private List<Fan> friends = new ArrayList<>();

    /** List of all the current valid events */
    private List<Event> events = new ArrayList<>();
    /**
     * Rebuilt by checkLocation from live events whose area holds the location, and sorted nearest
     * first when it has more than one. setNearbyEventList swaps the reference, so the next
     * checkLocation clears the list that was passed in.
     */
    private List<Event> nearbyEventList = new ArrayList<>();

    private boolean isCheckedIntoEvent;
    public boolean isNowEnteringDisplayed;
    private boolean hasOver21DialogBeenAccepted;
    /**
     * While true, checkLocation returns at once and isUserNearMultipleEvents reports false.
     */
    private boolean isEventOverridden;
    private boolean isManualEventSelected;
    /**
     * Loaded in the constructor. setEvents matches it against incoming event ids and, on a match,
     * uses that event instead of location.
     */
    private String overrideEventId;
    private boolean hasInStadiumActivityBeenDisplayed;

    public void setEventOverridden(boolean eventOverridden) {
        isEventOverridden = eventOverridden;
    }

    public void setHasInStadiumActivityBeenDisplayed(boolean hasInStadiumActivityBeenDisplayed) {
        this.hasInStadiumActivityBeenDisplayed = hasInStadiumActivityBeenDisplayed;
    }

    public void setHasOver21DialogBeenAccepted(boolean hasOver21DialogBeenAccepted) {
        this.hasOver21DialogBeenAccepted = hasOver21DialogBeenAccepted;
    }

    public void setManualEventSelected(boolean manualEventSelected) {
        isManualEventSelected = manualEventSelected;
    }

    public void setNearbyEventList(List<Event> nearbyEventList) {
        this.nearbyEventList = nearbyEventList;
    }

    public void setNowEnteringDisplayed(boolean nowEnteringDisplayed) {
        isNowEnteringDisplayed = nowEnteringDisplayed;
    }

    public void setOverrideEventId(String overrideEventId) {
        this.overrideEventId = overrideEventId;
    }

    /**
     * The constructor reads preferences and FanEngine's config, so FanEngine must be set up before
     * the first call.
     */
    public static EventManager getInstance() {
        if (instance == null) {
            instance = new EventManager();
        }
        return instance;
    }

    public Event getCurrentEvent() {
        return currentEvent;
    }

    public List<Event> getNearbyEventList() {
        return nearbyEventList;
    }

    public List<Event> getEvents() {
        return events;
    }

    public List<Superfan> getSuperfans() {
        return superfans;
    }

    public List<Fan> getFriends() {
        return friends;
    }

    public boolean isCheckedIntoEvent() {
        return isCheckedIntoEvent;
    }

    public boolean isNowEnteringDisplayed() {
        return isNowEnteringDisplayed;
    }

    public boolean isHasInStadiumActivityBeenDisplayed() {
        return hasInStadiumActivityBeenDisplayed;
    }

    public boolean isHasOver21DialogBeenAccepted() {
        return hasOver21DialogBeenAccepted;
    }

    public boolean isManualEventSelected() {
        return isManualEventSelected;
    }

    public boolean isEventOverridden() {
        return isEventOverridden;
    }

    public String getOverrideEventId() {
        return overrideEventId;
    }

    private EventManager() {
        // event override: fixed event id from the config, or the saved override event id
        overrideEventId = PreferenceUtils.getPreferenceStr(PREF_EVENT_ID);

        // A non-empty fixed id from config replaces the saved id. isEventOverridden stays false
        // until setEvents finds the matching event.
        String eventId = FanEngine.getInstance().getConfig().getFixedEventId();
        if (StringUtils.isNotEmpty(eventId)) {
            log.info("setEvents: FIXED EVENT ID: {}", eventId);
            overrideEventId = eventId;
        } else if (StringUtils.isNotEmpty(overrideEventId)) {
            log.info("setEvents: OVERRIDE EVENT ID: {}", overrideEventId);
        }
    }


    /**
     * True when an event is selected, or when several nearby events are waiting for the user to
     * pick one.
     */
    public boolean isUserInOrNearEvent() {
        return currentEvent != null || isUserNearMultipleEvents();
    }

    /**
     * @return true if there are multiple geofences I'm currently in, or nearby
     */
    public boolean isUserNearMultipleEvents() {
        // Overriding hides the choice, because checkLocation stops rebuilding nearbyEventList and
        // older entries may still be there.
        return nearbyEventList.size() > 1 && !isEventOverridden;
    }

    /** Sets the current event */
    public void setCurrentEvent(Event e) {

        // The old event is kept so an exit notice can name the event being left.
        Event oldEvent = currentEvent;
        currentEvent = e;

        isManualEventSelected = false;

        // ObjectUtils.equals treats two nulls as equal. Going from null to an event, or setting
        // the same event again, skips the cleanup. Going from an event to null or to another event
        // runs it.
        if (oldEvent != null && !ObjectUtils.equals(oldEvent, currentEvent)) {
            // had a different event than previous one
            log.debug("setCurrentEvent: CHANGED: {} (prev:{})", e, oldEvent);

            EntryManager.getInstance().clearCachedData(true);
            hasOver21DialogBeenAccepted = false;
            setCheckedIntoEvent(false);

            PreferenceUtils.removePreference("PREF_SAVED_SEAT_SECTION");
            PreferenceUtils.removePreference("PREF_SAVED_SEAT_ROW");
            PreferenceUtils.removePreference("PREF_SAVED_SEAT_SEAT");

            InSeatStoreDataManager.getInstance().clearCachedData();
            RewardsStoreDataManager.getInstance().clearCachedData();
        } else {
            log.debug("setCurrentEvent: {}", e);
        }

        // Null posts an exit for the old event. A non-null event always posts an enter, even when
        // it is the same as before.
        if (e == null) {
            setCheckedIntoEvent(false);
            notifyEnterEvent(false, oldEvent);

        } else {
            notifyEnterEvent(true, e);

            // Promo images are preloaded at 500x500 with centerCrop on the main thread. Promos
            // with a null img are skipped.
            if (e.promos != null) {
                List<EventPromo> promoList = e.promos;
                Utils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        for (EventPromo promo : promoList) {
                            String url = promo.img;
                            if (url != null) {
                                log.debug("setCurrentEvent: preloading promo: {}", url);
                                Glide.with(FanEngine.getContext())
                                        .load(promo.img)
                                        .apply(new RequestOptions().centerCrop())
                                        .preload(500, 500);
                            }
                        }
                    }
                });
            }

            // Runs on every non-null call, not only when the event changes.
            FanEngine.getInstance().fetchOpenOrders();
        }
    }

    /**
     * Refills the list in place, so a reference from getFriends stays current. Null leaves the
     * list empty.
     */
    public void setFriends(List<Fan> result) {
        friends.clear();
        if (result != null) {
            friends.addAll(result);
        }
    }

    public void setSuperfans(List<Superfan> result) {
        superfans.clear();
        if (result != null) {
            superfans.addAll(result);
        }
    }

    /**
     * setCurrentEvent runs first, so enter or exit is posted before the override flag and saved id
     * change. A non-null event also removes all geofences, so location updates no longer move the
     * user between events.
     */
    public void setOverrideEvent(Event event) {
        setCurrentEvent(event);
        setCheckedIntoEvent(false);

        log.info("setOverrideEvent: {}", event);

        isEventOverridden = event != null;

        if (event == null) {
            PreferenceUtils.removePreference(PREF_EVENT_ID);
            overrideEventId = null;

        } else {
            // now go save it for the next time
            PreferenceUtils.setPreference(PREF_EVENT_ID, event.id);
            overrideEventId = event.id;

            GeofenceManager.getInstance().removeAllGeofences(null);
        }
    }

    public void setEvents(List<Event> result) {
        // When Utils.setList returns false, the list is taken as unchanged and nothing else runs,
        // including geofence registration.
        if (!Utils.setList(events, result)) {
            // no changes
            return;
        }

        if (events.size() == 0) {
            // if no events, no geofence either
            log.debug("setEvents: no events!");
            setCurrentEvent(null);
            return;
        }

        // A matching override ends the method before geofences are added or location is checked.
        // With no match, a warning is logged, overrideEventId is kept and normal location handling
        // follows.
        if (StringUtils.isNotEmpty(overrideEventId)) {
            for (Event event : result) {
                if (StringUtils.equals(overrideEventId, event.id)) {
                    log.info("setEvents: using override event: {}", event);
                    isEventOverridden = true;
                    setCurrentEvent(event);
                    return;
                }
            }

            log.warn("setEvents: NOT FOUND: override event: {}", overrideEventId);
        }

        log.debug("setEvents: got {} events", events.size());

        // Passing null makes checkLocation use the last location known to UserLocationManager.
        GeofenceManager.getInstance().addGeofences(events);
        // make sure we immediately check to see if we're inside the event!
        getInstance().checkLocation(null);
    }

    /**
     * Both flags always move together, so checking in also marks "now entering" as shown.
     */
    public void setCheckedIntoEvent(boolean result) {
        isCheckedIntoEvent = result;
        isNowEnteringDisplayed = result;
    }

    /**
     * Returns true only when the current event changed. Example: if two live events hold the
     * location, they are sorted and false is returned. With one, it becomes the current event.
     * With none and a current event set, the current event is cleared and an exit is posted.
     */
    public boolean checkLocation(Location location) {

        if (isEventOverridden) {
            // can't test for location, we are artificially in an event!
            return false;
        }

        if (events.size() == 0) {
            // no events = can't figure anything out!
            return false;
        }

        if (location == null) {
            location = UserLocationManager.getInstance().getLocation();
            // if we don't have it, it's null
            if (location == null) {
                return false;
            }
        }

        nearbyEventList.clear();

        for (Event e : events) {
            // Events with no location, or that are not live, never count as nearby.
            if (e.location != null && e.isEventLive()) {

                if (e.location.isUserInLocation(location)) {
                    nearbyEventList.add(e);
                }
            }
        }

        Event newEvent = null;
        if (nearbyEventList.size() != 0) {
            if (nearbyEventList.size() == 1) {
                newEvent = nearbyEventList.get(0);
            } else {
                final Location userLocation = location;
                // Sorted by distance from the user to each event's location. On a tie, the event
                // that opens later comes first: two events both 120 m away, opening at 19:00 and
                // 20:00, sort as 20:00 then 19:00.
                Collections.sort(nearbyEventList, new Comparator<Event>() {
                    @Override
                    public int compare(Event event1, Event event2) {
                        int compare = Float.compare(userLocation.distanceTo(event1.location.toAndroidLocation()),
                                userLocation.distanceTo(event2.location.toAndroidLocation()));
                        if (compare == 0) {
                            // if same distance, pick the later event!
                            return event2.opensAt.compareTo(event1.opensAt);
                        }
                        return compare;
                    }
                });

                // An enter event with a null event signals that a choice is needed. currentEvent
                // stays as it was, and false is returned even on first entry.
                if (currentEvent == null) {
                    notifyEnterEvent(true, null);
                }

                return false;
            }
        }

        if (ObjectUtils.equals(newEvent, currentEvent)) {
            // no change
            return false;
        }

        // Only logging happens here. Both branches fall through to setCurrentEvent.
        if (newEvent == null && currentEvent != null && isCheckedIntoEvent) {
            // user has checked in, and is now exiting the event
            log.info("checkLocation: EXITING checked-in event: {}", currentEvent);
        } else if (newEvent != null && currentEvent != null) {
            log.info("checkLocation: CHANGE EVENTS: {} (from:{})", newEvent, currentEvent);
        }

        setCurrentEvent(newEvent);
        return true;
    }

    /**
     * Builds a new list on each call, holding only the events whose isEventLive is true.
     */
    public List<Event> getActiveEvents() {
        List<Event> activeList = new ArrayList<>();
        for (Event event : events) {
            if (event.isEventLive()) {
                activeList.add(event);
            }
        }
        return activeList;
    }

    /**
     * Subscribers tell enter from exit by the posted type. The event may be null for an enter that
     * needs a choice.
     */
    public void notifyEnterEvent(boolean isInsideFence, Event event) {
        if (isInsideFence) {
            MainBus.getBus().post(new EventsEvent.GeofenceEnteredEvent(event));
        } else {
            MainBus.getBus().post(new EventsEvent.GeofenceExitedEvent(event));
        }
    }


    /**
     * setOverrideEvent(null) calls setCurrentEvent(null), which posts an exit for any current
     * event, removes the saved override id and clears the override flag.
     */
    public void clearCachedData() {
        setEvents(null);
        setSuperfans(null);
        setFriends(null);
        setOverrideEvent(null);
        hasInStadiumActivityBeenDisplayed = false;
        setHasOver21DialogBeenAccepted(false);
        isManualEventSelected = false;
    }

}
