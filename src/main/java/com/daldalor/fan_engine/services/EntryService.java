/*
 * Wraps the entry, challenge and comment endpoints. Each public method except removeFlaggedEntries
 * enqueues one request; when it answers, the result is usually recorded in the EntryManager
 * singleton before a matching event is posted on the shared bus. Every failure posts the same
 * event type with null data and the error attached. Identifiers passed in are captured as finals,
 * so even failure events report which entry, challenge or index they belong to. Paged fetches
 * above, below and between indexes go through EntryManager.updateEntries, and removeFlaggedEntries
 * runs that same call locally without a request.
 */
package com.daldalor.fan_engine.services;

import android.util.Log;

import com.daldalor.fan_engine.api.core.ApiResponse;
import com.daldalor.fan_engine.api.core.RetrofitCallback;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.core.RetrofitResponse;
import com.daldalor.fan_engine.api.endpoints.EntryEndpoints;
import com.daldalor.fan_engine.api.events.ChallengesEvent;
import com.daldalor.fan_engine.api.events.CommentsEvent;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.events.RetrofitErrorEvent;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.Flag;
import com.daldalor.fan_engine.api.models.entry.PostEntry;
import com.daldalor.fan_engine.api.models.entry.PostSubmission;
import com.daldalor.fan_engine.managers.EntryManager;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntryService extends BaseService {

    private static final Logger log = LoggerFactory.getLogger(EntryService.class);

    private final EntryEndpoints api = RetrofitFactory.getInstance().create(EntryEndpoints.class);

    EntryService() {
        super();
    }

    public void getEntries(String eventId) {

        api.getEntries(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Entry>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Entry>> response) {
                // Uses setEntries, whereas the paged fetches go through updateEntries and post
                // only the entries it reports as updated.
                EntryManager.getInstance().setEntries(response.data);
                bus.post(new EntriesEvent.EntriesFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntriesFetched(null).addError(event));
            }
        }));
    }

    /**
     * index is captured so the event can report which boundary the page was requested from,
     * including on failure.
     */
    public void getEntriesAbove(String eventId, final String index) {

        api.getEntriesAbove(eventId, index).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Entry>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Entry>> response) {
                // The above and below pages pass true and the between range passes false; only the
                // between path inspects flaggedEntries afterwards. The posted list is the
                // manager's updatedEntries, not the raw response.
                EntryManager.ChangedEntries changedEntries = EntryManager.getInstance().updateEntries(response.data, true);
                bus.post(new EntriesEvent.EntriesAboveFetched(changedEntries.updatedEntries, index));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntriesAboveFetched(null, index).addError(event));
            }
        }));
    }

    public void getEntriesBetween(String eventId, final String fromIndex, final String toIndex) {

        // range is sent as "end:start"
        String rangeStr = toIndex + ":" + fromIndex;

        api.getEntriesBetween(eventId, rangeStr).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Entry>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Entry>> response) {

                EntryManager.ChangedEntries changedEntries = EntryManager.getInstance().updateEntries(response.data, false);
                bus.post(new EntriesEvent.EntriesBetweenFetched(changedEntries.updatedEntries, fromIndex, toIndex));

                // EntriesRemoved is posted after EntriesBetweenFetched, and only when
                // updateEntries returned a non-null flagged list. Subscribers therefore receive
                // the updated entries first and the ones to drop second.
                if(changedEntries.flaggedEntries != null) {
                    bus.post(new EntriesEvent.EntriesRemoved(changedEntries.flaggedEntries));
                }
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntriesBetweenFetched(null, fromIndex, toIndex).addError(event));
            }
        }));
    }

    public void getEntriesBelow(String eventId, final String index) {

        api.getEntriesBelow(eventId, index).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Entry>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Entry>> response) {
                EntryManager.ChangedEntries changedEntries = EntryManager.getInstance().updateEntries(response.data, true);
                bus.post(new EntriesEvent.EntriesBelowFetched(changedEntries.updatedEntries, index));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntriesBelowFetched(null, index).addError(event));
            }
        }));
    }

    public void getEntryById(final String entryId) {

        api.getEntry(entryId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                // Fetching by id, voting and commenting all pass the returned entry to
                // updateEntry, so the cached copy reflects the server's answer.
                EntryManager.getInstance().updateEntry(response.data);
                // entryId comes from the request rather than the response, so subscribers can
                // match the event even when the data is null.
                bus.post(new EntriesEvent.EntryFetched(entryId, response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntryFetched(entryId, null).addError(event));
            }
        }));
    }

    public void getChallenges(String eventId) {

        api.getChallenges(eventId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Challenge>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Challenge>> response) {
                EntryManager.getInstance().setChallenges(response.data);
                bus.post(new ChallengesEvent.ChallengesFetched(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new ChallengesEvent.ChallengesFetched(null).addError(event));
            }
        }));
    }

    public void getChallengeDetails(final String challengeId) {

        api.getChallengeDetails(challengeId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Challenge>>() {
            @Override
            public void onSuccess(ApiResponse<Challenge> response) {
                // Challenge details are posted without being stored in EntryManager, unlike the
                // challenge list.
                bus.post(new ChallengesEvent.ChallengeDetailsFetched(challengeId, response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new ChallengesEvent.ChallengeDetailsFetched(challengeId, null).addError(event));
            }
        }));
    }

    public void postEntry(PostEntry entry) {
        api.createEntry(entry).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                // The created entry is added to the manager before the event is posted, so
                // EntryCreated handlers can already find it there; postChallenge does the same for
                // submissions.
                EntryManager.getInstance().addEntry(response.data);
                Log.v("entry_returned", response.data.toString());
                bus.post(new EntriesEvent.EntryCreated(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntryCreated(null).addError(event));
            }
        }));
    }

    public void voteOnEntry(final String entryId) {

        api.voteEntry(entryId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                EntryManager.getInstance().updateEntry(response.data);
                bus.post(new EntriesEvent.EntryVoted(entryId, response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntryVoted(entryId, null).addError(event));
            }
        }));

    }

    public void flagEntry(final String entryId, Flag flag) {

        api.flagEntry(entryId, flag).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                // Posts the returned entry and leaves EntryManager as it is; removal events come
                // only from getEntriesBetween and removeFlaggedEntries.
                bus.post(new EntriesEvent.EntryFlagged(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new EntriesEvent.EntryFlagged(null).addError(event));
            }
        }));
    }

    public void getComments(final String entryId) {

        api.getComments(entryId).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<List<Comment>>>() {
            @Override
            public void onSuccess(ApiResponse<List<Comment>> response) {

                // The list is reversed in place, so subscribers get the reverse of the server's
                // order: a response of c1, c2, c3 is posted as c3, c2, c1. A null list is passed
                // on unchanged.
                List<Comment> comments = response.data;
                if(comments != null)
                    Collections.reverse(comments);

                bus.post(new CommentsEvent.CommentsFetched(entryId, comments));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new CommentsEvent.CommentsFetched(entryId, null).addError(event));
            }
        }));
    }

    public void postComment(final String entryId, Comment comment) {

        api.postComment(entryId, comment).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                // The comment endpoint answers with the parent entry rather than the comment, so
                // that entry is cached and carried by CommentPosted.
                EntryManager.getInstance().updateEntry(response.data);
                bus.post(new CommentsEvent.CommentPosted(response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new CommentsEvent.CommentPosted(null).addError(event));
            }
        }));
    }

    public void postChallenge(final String challengeId, PostSubmission entry) {
        api.submitChallenge(challengeId, entry).enqueue(new RetrofitCallback<>(new RetrofitResponse<ApiResponse<Entry>>() {
            @Override
            public void onSuccess(ApiResponse<Entry> response) {
                EntryManager.getInstance().addEntry(response.data);
                bus.post(new ChallengesEvent.ChallengeSubmitted(challengeId, response.data));
            }

            @Override
            public void onFailure(RetrofitErrorEvent event) {
                bus.post(new ChallengesEvent.ChallengeSubmitted(challengeId, null).addError(event));
            }
        }));
    }

    public void removeFlaggedEntries(List<Entry> entries) {
        // Runs the same merge as the between fetch, with false, on entries the caller already
        // holds, and makes no request. Nothing is posted unless flagged entries come back.
        List<Entry> flaggedEntries = EntryManager.getInstance().updateEntries(entries, false).flaggedEntries;
        if(flaggedEntries != null) {
            bus.post(new EntriesEvent.EntriesRemoved(flaggedEntries));
        }
    }
}
