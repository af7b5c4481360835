/*
 * Keeps the local list of fan stream entries in step with a websocket channel for the current
 * event. Opening the socket joins a topic built from the event id, and each join sends a history
 * request. The kind of request depends on what EntryManager already holds and on whether the user
 * status changed since the last request. Replies and pushed new, updated and deleted entries
 * arrive through handleMessage and are parsed with Gson on the calling thread. They are then
 * merged into or removed from EntryManager on the main thread, and bus events tell listeners what
 * changed.
 */
package com.daldalor.fan_engine.services;

import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FanStreamWSService extends WSServiceBase {
    private static final Logger log = LoggerFactory.getLogger(FanStreamWSService.class);

    /**
     * The current event's id is appended to this prefix, so each event has its own channel.
     */
    private static final String TOPIC_FAN_STREAM = "fan_stream:";

    private static final String MESSAGE_HISTORY_MODIFIED = "history:modified";
    private static final String MESSAGE_HISTORY = "history";
    private static final String MESSAGE_NEW_POST = "new:entry";
    private static final String MESSAGE_UPDATED_POST = "updated:entry";
    private static final String MESSAGE_DELETED_POST = "deleted:entry";

    /**
     * Page size for a first load and for each getEntriesBelow page; a refresh after a user change
     * uses it only when no entries are held.
     */
    public static final int HISTORY_LIMIT = 25;

    /**
     * Set by onUserStatusChanged and cleared by the next getHistory, so only the first history
     * request after a login or logout becomes a full refresh.
     */
    private boolean isUserChanged;

    FanStreamWSService() {
    }

    @Override
    public void handleSocketOpened() {
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        // Without a current event there is no topic to join, so no channel is joined and no
        // history is requested.
        if (currentEvent != null) {
            joinChannel(TOPIC_FAN_STREAM + currentEvent.id);
        } else
            log.debug("handleSocketOpened: no event!");
    }

    @Override
    public void handleChannelJoined(String topic) {
        getHistory();
    }

    /**
     * Chooses one of three requests: a refresh sized to the held list after a user change, a plain
     * first page when nothing is held, or a modified request built from the held entries.
     */
    private void getHistory() {
        ArrayList<Entry> entries = EntryManager.getInstance().getEntries();
        if (isUserChanged) {
            // After a user change the same number of entries is fetched again, e.g. 40 entries
            // held gives limit 40; with nothing held, HISTORY_LIMIT entries are asked for.
            sendMessage(MESSAGE_HISTORY, new HistoryRefreshRequest(entries.size() == 0 ? HISTORY_LIMIT : entries.size()));
            // Cleared only after the refresh is sent, so later joins go back to the modified or
            // first-page path.
            isUserChanged = false;
        } else {
            if (entries.size() == 0) {
                sendMessage(MESSAGE_HISTORY, new HistoryRequest(HISTORY_LIMIT));
            } else {
                // The entry at the end of EntryManager's list is sent as minId.
                Entry lastEntry = entries.get(entries.size() - 1);

                // latest update time among the known entries
                Date minUpdatedAt = null;
                // Example: update times 10:00, 10:05 and 09:50 leave 10:05 in minUpdatedAt.
                for (Entry entry : entries) {
                    if (minUpdatedAt == null || minUpdatedAt.before(entry.updatedAt))
                        minUpdatedAt = entry.updatedAt;
                }

                sendMessage(MESSAGE_HISTORY_MODIFIED, new HistoryModifiedRequest(lastEntry.id, minUpdatedAt));
            }
        }
    }

    /**
     * Asks for the next HISTORY_LIMIT entries below the given value; the request keeps below so
     * the reply is reported as EntriesBelowFetched for that value.
     */
    public void getEntriesBelow(String below) {
        sendMessage(MESSAGE_HISTORY, new HistoryBelowRequest(below, HISTORY_LIMIT));
    }

    @Override
    public void handleMessage(String messageEvent, JsonNode payload, final Object param) {

        // Messages without a payload are dropped, and unknown message names fall to the empty
        // default case.
        if (payload == null)
            return;

        switch (messageEvent) {
            case MESSAGE_HISTORY:
            case MESSAGE_HISTORY_MODIFIED:
                handleHistoryResponse(payload, param);
                break;

            // Updates and new entries share one path; the flag only decides whether the local
            // liked state is carried over.
            case MESSAGE_UPDATED_POST:
                handleUpdatedEntry(payload, true);
                break;

            case MESSAGE_NEW_POST:
                handleUpdatedEntry(payload, false);
                break;

            case MESSAGE_DELETED_POST:
                handleDeletedEntry(payload);
                break;

            default:
                break;
        }
    }

    private void handleUpdatedEntry(JsonNode payload, boolean isUpdate) {
        final Entry entry = GsonFactory.fromJson(payload.toString(), Entry.class);
        if (entry == null)
            return;

        // EntryManager is changed and bus events are posted only on the main thread; parsing stays
        // on the calling thread.
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isUpdate) {
                    // see if this entry is liked
                    Entry localEntry = EntryManager.getInstance().getEntryById(entry.id);

                    if (localEntry != null) {
                        // For an update of an entry already held, the held copy's liked flag is
                        // copied onto the incoming entry before the merge.
                        entry.setLiked(localEntry.hasLiked());
                    }
                }

                List<Entry> newEntries = new ArrayList<>();
                newEntries.add(entry);
                EntryManager.ChangedEntries changedEntries = EntryManager.getInstance().updateEntries(newEntries, true);

                // The event is posted only when the merge lists the entry among updatedEntries.
                if (changedEntries.updatedEntries.size() > 0) {
                    bus.post(new EntriesEvent.EntryFetched(entry.id, entry));
                }
            }
        });
    }

    /**
     * param is compared against the request classes this service sends, and its class decides
     * which bus event reports the merged entries.
     */
    private void handleHistoryResponse(JsonNode payload, final Object param) {
        final Entries entries = GsonFactory.fromJson(payload.toString(), Entries.class);
        if (entries == null || entries.entries == null)
            return;

        log.debug("handleHistoryResponse: GOT {} entries, param:{}", entries.entries.size(), param);
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                EntryManager.ChangedEntries changedEntries = EntryManager.getInstance().updateEntries(entries.entries, true);

                // see if we've to emit the updates and if yes, emit appropriate event
                if (param instanceof HistoryBelowRequest) {
                    HistoryBelowRequest request = (HistoryBelowRequest) param;
                    bus.post(new EntriesEvent.EntriesBelowFetched(changedEntries.updatedEntries, request.below));
                } else if (param instanceof HistoryModifiedRequest || param instanceof HistoryRefreshRequest) {
                    // Refresh and modified replies are reported with both bounds "0"; entries
                    // flagged by the merge are also reported as removed when that list is
                    // non-null.
                    bus.post(new EntriesEvent.EntriesBetweenFetched(changedEntries.updatedEntries, "0", "0"));
                    if (changedEntries.flaggedEntries != null)
                        bus.post(new EntriesEvent.EntriesRemoved(changedEntries.flaggedEntries));
                } else {
                    // Any other param, including a HistoryRequest or null, yields EntriesFetched.
                    bus.post(new EntriesEvent.EntriesFetched(changedEntries.updatedEntries));
                }
            }
        });
    }

    private void handleDeletedEntry(JsonNode payload) {
        final DeletedEntryResponse response = GsonFactory.fromJson(payload.toString(), DeletedEntryResponse.class);
        if (response == null)
            return;

        log.debug("handleDeletedEntry: {}", response);
        Utils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The int id from the payload is turned into a string for the lookup in
                // EntryManager.
                Entry removedEntry = EntryManager.getInstance().removeEntryById(String.valueOf(response.id));

                // Nothing is posted when no held entry had that id, such as a deletion of an entry
                // that was never loaded.
                if (removedEntry != null) {
                    List<Entry> entriesToRemove = new ArrayList<>();
                    entriesToRemove.add(removedEntry);
                    bus.post(new EntriesEvent.EntriesRemoved(entriesToRemove));
                }
            }
        });
    }

    @Override
    protected void onUserStatusChanged(boolean loggedIn) {
        // Both login and logout set the flag; loggedIn itself is not read.
        isUserChanged = true;
    }

    private class HistoryRequest {
        public int limit;

        public HistoryRequest(int limit) {
            this.limit = limit;
        }

        @Override
        public String toString() {
            return "FanStreamWSService.HistoryRequest(limit=" + limit + ")";
        }
    }

    /**
     * Same shape as HistoryRequest but a distinct class, so handleHistoryResponse can report its
     * reply as a refresh.
     */
    private class HistoryRefreshRequest {
        public int limit;

        public HistoryRefreshRequest(int limit) {
            this.limit = limit;
        }

        @Override
        public String toString() {
            return "FanStreamWSService.HistoryRefreshRequest(limit=" + limit + ")";
        }
    }

    private class HistoryModifiedRequest {
        public String minId;
        public Date minUpdatedAt;

        public HistoryModifiedRequest(String minId, Date minUpdatedAt) {
            this.minId = minId;
            this.minUpdatedAt = minUpdatedAt;
        }

        @Override
        public String toString() {
            return "FanStreamWSService.HistoryModifiedRequest(minId=" + minId + ", minUpdatedAt=" + minUpdatedAt + ")";
        }
    }

    private class HistoryBelowRequest {
        public String below;
        public int limit;

        public HistoryBelowRequest(String below, int limit) {
            this.below = below;
            this.limit = limit;
        }

        @Override
        public String toString() {
            return "FanStreamWSService.HistoryBelowRequest(below=" + below + ", limit=" + limit + ")";
        }
    }

    /**
     * Gson target for history replies; a reply whose list is null is dropped before EntryManager
     * is touched.
     */
    private class Entries {
        public List<Entry> entries;

        @Override
        public String toString() {
            return "FanStreamWSService.Entries(entries=" + entries + ")";
        }
    }

    private class DeletedEntryResponse {
        public int id;

        @Override
        public String toString() {
            return "FanStreamWSService.DeletedEntryResponse(id=" + id + ")";
        }
    }
}
