/*
 * Caches feed entries, recent posts, trivia questions, challenges, and per-question trivia answers
 * and timers behind one lazily created instance. Blocked user and post ids, and the challenge view
 * mark, are read from preferences when the instance is built and written back whenever they
 * change. Incoming entries pass through filterEntries and isBlockedEntry, which drop untyped,
 * flagged or blocked entries and challenges lacking best-of submissions; blocking a user or post
 * reruns that filter over the cached entries and recent posts. Updates merge by id and updatedAt,
 * additions are placed by createdAt, and challenges are sorted by
 * EntryUtils.getChallangeExpiresMs.
 */
package com.daldalor.fan_engine.managers;

import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntryManager
{
    private static final Logger log = LoggerFactory.getLogger(EntryManager.class);

    /**
     * UPDATED means a cached entry with the same id was replaced; NO_CHANGE covers invalid,
     * blocked or not-newer updates; NOT_FOUND means no cached id matched.
     */
    public enum UpdateResult {UPDATED, NO_CHANGE, NOT_FOUND}
    /**
     * UPDATED here means the entry found at the insertion point had the same id and was
     * overwritten in place.
     */
    public enum AddResult {ADDED, UPDATED, NO_CHANGE}

    private static final String PREF_BLOCKED_USERS = "PREF_BLOCKED_USERS";
    private static final String PREF_BLOCKED_POSTS = "PREF_BLOCKED_POSTS";
    private static final String PREF_LAST_VIEWED_MS = "PREF_LAST_VIEWED_MS";

    /**
     * Raw reference to the single instance; stays null until the first getInstance call.
     */
    private static final AtomicReference instance = new AtomicReference();
    /**
     * Double-checked creation: the second get inside the lock means threads racing on the first
     * call do not each build an instance, and the constructor's preference reads run once.
     */
    public static EntryManager getInstance()
    {
        Object obj = instance.get();
        if (obj == null) {
            synchronized(instance) {
                obj = instance.get();
                if (obj == null)
                    instance.set(obj = new EntryManager());
            }
        }
        return (EntryManager) (obj == instance ? null : obj);
    }

    /**
     * Set true only by a non-empty setEntries and reset by clearCachedData; an empty setEntries
     * leaves it unchanged.
     */
    private boolean isAllEntriesFetched;
    private Entry selectedForStoryScreen = null;
    /**
     * addEntry assumes this list is already ordered by createdAt as DateUtils.compareByDate orders
     * it, while setEntries keeps whatever order it is given.
     */
    private ArrayList<Entry> entries = new ArrayList<>();
    private List<TriviaQuestion> triviaQuestions = new ArrayList<>();
    private ArrayList<RecentPost> recentPosts = new ArrayList<>();
    private List<Challenge> challenges = new ArrayList<>();
    /**
     * Maps question id to the chosen choice id; Hashtable rejects null keys and values, so a null
     * question id throws NullPointerException.
     */
    private Map<String, String> triviaSubmissions = new Hashtable<>();
    /**
     * Maps question id to a nonzero timer value; like the answers it lives only in memory and is
     * lost on clearCachedData.
     */
    private Map<String, Long> triviaActiveTimers = new Hashtable<>();
    /**
     * Read once when the instance is built; markChallengesAsViewed keeps this field and the
     * preference in step.
     */
    private long lastViewedChallengeMs = PreferenceUtils.getPreferenceLong(PREF_LAST_VIEWED_MS);

    // persisted data
    private List<String> blockedUsers;
    private List<String> blockedPosts;


    public Entry getSelectedForStoryScreen() {
        return selectedForStoryScreen;
    }

    public void setSelectedForStoryScreen(Entry selectedForStoryScreen) {
        this.selectedForStoryScreen = selectedForStoryScreen;
    }

    /**
     * Both block lists are decoded from JSON stored in preferences and are later mutated and
     * written back by blockUser and blockPost.
     */
    private EntryManager() {
        String usersJson = PreferenceUtils.getPreferenceStr(PREF_BLOCKED_USERS);
        blockedUsers = GsonFactory.stringToList(usersJson, String.class);

        String postsJson = PreferenceUtils.getPreferenceStr(PREF_BLOCKED_POSTS);
        blockedPosts = GsonFactory.stringToList(postsJson, String.class);

        if (log.isTraceEnabled() && blockedUsers.size() > 0) {
            log.trace("EntryManager: blocked users: {}", usersJson);
        }
        if (log.isTraceEnabled() && blockedPosts.size() > 0) {
            log.trace("EntryManager: blocked posts: {}", postsJson);
        }
    }

    /**
     * Returns the live list, not a copy, so callers see and can alter the cache itself.
     */
    public ArrayList<Entry> getEntries() {
        return entries;
    }

    public ArrayList<RecentPost> getRecentPosts() {
        return recentPosts;
    }

    public List<TriviaQuestion> getTriviaQuestions() {
        return triviaQuestions;
    }

    public List<Challenge> getChallenges() {
        return challenges;
    }

    public boolean isAllEntriesFetched() {
        return isAllEntriesFetched;
    }

    public long getLastViewedChallengeMs() {
        return lastViewedChallengeMs;
    }

    public void setEntries(List<Entry> initialEntries) {
        if (initialEntries == null || initialEntries.size() == 0) {
            log.debug("setEntries: no entries!");
            entries.clear();
            return;
        }
        // filterEntries removes items from initialEntries itself, so the caller's list must
        // support Iterator.remove and is changed; the logged count is taken after filtering.
        filterEntries(initialEntries);
        log.debug("setEntries: {} entries", initialEntries.size());
        // Replaces the field with a new list, so a list obtained earlier from getEntries stops
        // tracking the cache, whereas the empty branch above clears in place.
        entries = new ArrayList<>(initialEntries);
        isAllEntriesFetched = true;
    }

    // if user has been blocked, store userId in blocked users list and remove entries matching that user
    public List<Entry> blockUser(String userId) {
        List<Entry> flaggedEntries = null;
        // Blocking an id already listed does nothing and returns null.
        if (!blockedUsers.contains(userId)) {
            log.debug("blockUser: blocking user: {}", userId);
            blockedUsers.add(userId);
            PreferenceUtils.setPreference(PREF_BLOCKED_USERS, GsonFactory.toJson(blockedUsers));
            // Returns only entries removed for being blocked, or null if none; entries dropped for
            // a missing type or empty challenge are not reported.
            flaggedEntries = filterEntries(entries);
            // The copy is needed because setRecentPosts clears recentPosts before reading its
            // argument; passing the field itself would leave no posts.
            setRecentPosts(new ArrayList<>(recentPosts));
        }
        return flaggedEntries;
    }

    // if post has been reported, store postId in blocked posts list and remove entries matching that postId
    public List<Entry> blockPost(String postId) {
        List<Entry> flaggedEntries = null;
        if (!blockedPosts.contains(postId)) {
            log.debug("blockPost: blocking post: {}", postId);
            blockedPosts.add(postId);
            PreferenceUtils.setPreference(PREF_BLOCKED_POSTS, GsonFactory.toJson(blockedPosts));
            // Same filtering as blockUser, now also catching reposts whose original post is this
            // id.
            flaggedEntries = filterEntries(entries);
            setRecentPosts(new ArrayList<>(recentPosts));
        }
        return flaggedEntries;
    }

    // replace matching entries and identify flagged entries
    public static class ChangedEntries {
        /**
         * Null when nothing was blocked; both fields stay null when updateEntries gets a null or
         * empty list.
         */
        public List<Entry> flaggedEntries;
        public List<Entry> updatedEntries;
    }

    public ChangedEntries updateEntries(List<Entry> entriesToGet, boolean addMissing) {

        ChangedEntries results = new ChangedEntries();
        if (entriesToGet == null) return results;
        if (entriesToGet.size() == 0) return results;

        // first remove any flagged or blocked entries
        results.flaggedEntries = filterEntries(entriesToGet);

        // next replace any updated entries and return list of updated entries to be posted for updates
        results.updatedEntries = new ArrayList<>();
        // Only entries that survived filterEntries are visited, since the rest were removed from
        // the caller's list.
        for (Entry e : entriesToGet) {
            UpdateResult result = updateEntry(e);
            if (result == UpdateResult.UPDATED)
                results.updatedEntries.add(e);
            else if (result == UpdateResult.NOT_FOUND && addMissing) {
                // addEntry may overwrite a same-id entry at the insertion point rather than
                // insert; its result is ignored and the entry is reported either way.
                addEntry(e);
                results.updatedEntries.add(e);
            }
        }
        return results;
    }


    // replaces the matching entry if the update is newer
    public UpdateResult updateEntry(Entry updatedEntry) {
        if (updatedEntry == null || updatedEntry.entryType == null) {
            log.debug("updateEntry: bad update");
            return UpdateResult.NO_CHANGE;
        }

        // Returns NO_CHANGE rather than NOT_FOUND, so updateEntries never adds a blocked entry
        // even with addMissing set.
        if (isBlockedEntry(updatedEntry)) {
            // this entry cannot be shown
            log.debug("updateEntry: blocked entry: {}", updatedEntry);
            return UpdateResult.NO_CHANGE;
        }

        //replace matching entry with updated data
        ListIterator<Entry> iter = entries.listIterator();
        while (iter.hasNext()) {
            Entry current = iter.next();
            // Ids match via Objects.equals, so two null ids also match; updatedAt must be non-null
            // on both sides. Only a strictly later updatedAt replaces; an equal timestamp keeps
            // the cached entry.
            if (Objects.equals(current.id, updatedEntry.id)) {
                // apply update if it contains new information
                if (updatedEntry.updatedAt.after(current.updatedAt)) {
                    iter.set(updatedEntry);
                    return UpdateResult.UPDATED;
                }
                else {
                    return UpdateResult.NO_CHANGE;
                }
            }
        }

        // no matching entry was found to apply the update
        return UpdateResult.NOT_FOUND;
    }

    // add new entry
    public AddResult addEntry(Entry newEntry) {
        if (newEntry == null || newEntry.entryType == null) {
            log.debug("updateEntry: bad update");
            return AddResult.NO_CHANGE;
        }

        if (isBlockedEntry(newEntry)) {
            // this entry cannot be shown
            log.debug("updateEntry: blocked entry: {}", newEntry);
            return AddResult.NO_CHANGE;
        }

        // find match or add new entry
        ListIterator<Entry> iter = entries.listIterator();
        // Skips cached entries for which compareByDate(current, new) is negative. If it returns
        // negative when the first date is earlier, a new entry created at 4 in a list created at
        // 1, 3, 5 passes 1 and 3 and stops at 5.
        while (iter.hasNext()) {
            Entry current = iter.next();

            // move up list until found or reached place for new entry
            if (DateUtils.compareByDate(current.createdAt, newEntry.createdAt) < 0) continue;

            // insert here unless this entry has the same id as the added entry
            if (!Objects.equals(current.id, newEntry.id)) {
                // Stepping back makes add insert before current, so in the example the list
                // becomes 1, 3, 4, 5.
                iter.previous();
                iter.add(newEntry);
                return AddResult.ADDED;
            }

            // replace current data
            iter.set(newEntry);
            // Overwrites in place only when the same id sits exactly at the insertion point; a
            // same-id entry elsewhere is not looked for.
            return AddResult.UPDATED;

        }

        // reached end of list
        entries.add(newEntry);
        // Reached when no cached entry stopped the scan, including an empty list, so the new entry
        // goes last.
        return AddResult.ADDED;
    }

    // remove blocked or invalid entries from the given list and return the blocked ones
    private List<Entry> filterEntries(List<Entry> initialEntries) {
        // Stays null until a blocked entry is found, so callers get null instead of an empty list.
        List<Entry> blocked = null;
        Iterator<Entry> iter = initialEntries.iterator();
        while (iter.hasNext()) {
            Entry entry = iter.next();

            // remove any entries from entries list that do not have an entryType.
            if (entry.entryType == null) {
                // Untyped entries are removed without being reported.
                iter.remove();
                continue;
            }

            // catch entries for blocked posts or users and remove them
            // or entries that have been flagged
            if (isBlockedEntry(entry)) {
                if (blocked == null)
                    blocked = new ArrayList<>();
                blocked.add(entry);
                iter.remove();
                continue;
            }

            // challenges without best of submissions should be removed
            if (entry.entryType == Entry.EntryType.CHALLENGE
                    && (entry.bestOfSubmissions == null || entry.bestOfSubmissions.size() == 0)) {
                // Removed like untyped entries, without being added to the returned list.
                iter.remove();
            }
        }
        return blocked;
    }

    /**
     * Blocked when flagged, when its fan id or own id is in a block list, or, for reposts, when
     * the original post or its fan is blocked; a repost of a blocked post is hidden even though
     * the repost's own id is not blocked.
     */
    private boolean isBlockedEntry(Entry entry) {
        if (entry.flagged)
            return true;
        if (entry.fan != null && blockedUsers.contains(entry.fan.id))
            return true;
        if (blockedPosts.contains(entry.id))
            return true;

        if (entry.entryType == Entry.EntryType.REPOST && entry.repostDetails != null) {
            // check if original poster or post is blocked
            if (blockedPosts.contains(entry.repostDetails.id))
                return true;
            if (entry.repostDetails.fan != null && blockedUsers.contains(entry.repostDetails.fan.id))
                return true;
        }

        return false;
    }

    /**
     * Linear scan returning the first entry with this id, or null when none matches.
     */
    public Entry getEntryById(String entryToFind) {
        for (Entry entry : entries) {
            if (entry.id.equals(entryToFind)) {
                return entry;
            }
        }
        return null;
    }

    // remove entry from list
    public Entry removeEntryById(String entryToFind) {
        // Removes and returns only the first entry with this id; null when none matches.
        for (Iterator<Entry> iter = entries.iterator(); iter.hasNext(); ) {
            Entry entry = iter.next();
            if (entry.id.equals(entryToFind)) {
                log.debug("removeEntryById: {}", entry);
                iter.remove();
                return entry;
            }
        }
        return null;
    }

    // adds or replaces the list of trivia questions with updated content and returns any new or modified entries
    public List<TriviaQuestion> setTriviaQuestions(List<TriviaQuestion> newQuestions) {
        List<TriviaQuestion> updatedList = new ArrayList<>();
        int addCount = 0;
        int modifiedCount = 0;
        for (TriviaQuestion newQuest : newQuestions) {
            // Defaults to appending at the end when no cached question is newer and none shares
            // the id.
            int addIndex = triviaQuestions.size();

            for (int i = 0; i < triviaQuestions.size(); ++i) {
                TriviaQuestion question = triviaQuestions.get(i);
                // Ids compare with StringUtils.equals, so null ids match each other; an equal
                // question is left alone and not reported.
                if (StringUtils.equals(newQuest.id, question.id)) {

                    // found a matching question
                    if (!newQuest.equals(question)) {
                        triviaQuestions.set(i, newQuest);
                        updatedList.add(newQuest);
                        ++modifiedCount;
                    }
                    // Marks the question as handled so nothing is inserted, whether or not it was
                    // replaced.
                    addIndex = -1;
                    break;
                }

                // if this test question is newer than the updated question, this is where the new question should be
                if (question.createdAt.after(newQuest.createdAt)) {
                    // With cached createdAt 10, 20, 30 and a new question at 25, index 2 is the
                    // first newer one, so the result is 10, 20, 25, 30.
                    addIndex = i;
                    break;
                }
            }

            // Because added questions join triviaQuestions, a later duplicate id in the same input
            // is matched against them.
            if (addIndex >= 0) {
                // didn't find a matching question, add the new question at its place (or at the end)
                triviaQuestions.add(addIndex, newQuest);
                updatedList.add(newQuest);
                ++addCount;
            }
        }

        if (addCount > 0 || modifiedCount > 0) {
            log.trace("setTriviaQuestions: {}, added:{}, modified:{}", triviaQuestions.size(), addCount, modifiedCount);
        }
        // Holds added and modified questions in input order; unchanged matches are left out.
        return updatedList;
    }

    public RecentPost getRecentPost(String postToFind) {
        for (RecentPost post : recentPosts) {
            // String.valueOf lets the post id be compared with the string whatever its declared
            // type.
            if (String.valueOf(post.id).equals(postToFind)) {
                return post;
            }
        }
        return null;
    }

    public Challenge getChallenge(String challengeToFind) {
        for (Challenge c : challenges) {
            if (StringUtils.equals(c.id, challengeToFind)) {
                return c;
            }
        }
        return null;
    }

    /**
     * A null list clears the challenges, while an empty list ends up as a new empty list.
     */
    public void setChallenges(List<Challenge> initialEntries) {
        if (initialEntries == null) {
            log.debug("setSubmissions: no entries!");
            challenges.clear();
            return;
        }

        // sort challenges
        Collections.sort(initialEntries, new Comparator<Challenge>() {
            @Override
            public int compare(Challenge a2, Challenge a1) {

                // The parameters are named in reverse, so time2 belongs to the first argument and
                // time1 to the second.
                final long time1 = EntryUtils.getChallangeExpiresMs(a1);
                final long time2 = EntryUtils.getChallangeExpiresMs(a2);
                // Traced order for values 5000, -200, 1000, 0: the positive values come first in
                // ascending order (1000, 5000), then the rest in descending order (0, -200).
                if ((time1 <= 0) && (time2 <= 0)) {
                    // neither expiry is positive: larger value first
                    if (time1 != 0 && time2 != 0) {
                        if (time2 < time1)
                            return 1;
                        else if (time2 > time1)
                            return -1;
                    } else if (!(time1 == 0 && time2 == 0)) {
                        if (time2 < time1)
                            return 1;
                        else if (time2 > time1)
                            return -1;
                    }
                } else {
                    // both positive: smaller value first, otherwise larger value first
                    if (time2 < time1)
                        return (time1 > 0 && time2 > 0) ? -1 : 1;
                    else if (time2 > time1)
                        return (time1 > 0 && time2 > 0) ? 1 : -1;
                }

                // Reached when both values are equal, including both zero, so createdAt decides.
                return DateUtils.compareByDate(a2.createdAt, a1.createdAt);
            }
        });

        // The sort reorders the caller's list before it is copied into the field.
        challenges = new ArrayList<>(initialEntries);
    }

    public void markChallengesAsViewed() {
        // Takes the latest updatedAt among the cached challenges; with none cached the mark
        // becomes 0.
        long newValue = 0;
        for (Challenge c : challenges) {
            newValue = Math.max(c.updatedAt.getTime(), newValue);
        }
        // Writes the preference only when the mark actually changes.
        if (newValue != lastViewedChallengeMs) {
            lastViewedChallengeMs = newValue;
            PreferenceUtils.setPreference(PREF_LAST_VIEWED_MS, lastViewedChallengeMs);
        }
    }

    public int getNewChallengeCount() {
        int count = 0;
        for (Challenge c : challenges) {
            // Strictly greater, so right after markChallengesAsViewed the same list counts 0.
            if (c.updatedAt.getTime() > lastViewedChallengeMs)
                ++count;
        }
        return count;
    }

    public void setRecentPosts(List<RecentPost> initialRecentPosts) {
        // Cleared first, so passing recentPosts itself would leave it empty.
        recentPosts.clear();
        if (initialRecentPosts != null) {
            // Only the fan id and the post id are checked here, not flagged state or repost
            // details.
            for (RecentPost post : initialRecentPosts) {
                // don't show any blocked posts or blocked user's posts
                if ((post.fan != null && blockedUsers.contains(post.fan.id)) || blockedPosts.contains(post.id))
                    continue;

                recentPosts.add(post);
            }
        }
    }

    public void saveTriviaAnswer(String questionId, String choiceId) {
        // A null choice removes any saved answer for the question.
        if (choiceId != null)
            triviaSubmissions.put(questionId, choiceId);
        else
            triviaSubmissions.remove(questionId);
    }

    public String getTriviaAnswer(String questionId) {
        return triviaSubmissions.get(questionId);
    }

    public void setTriviaTimer(String questionId, Long timer) {
        // The null check comes first so the unboxing comparison with 0 cannot throw; null or 0
        // removes the timer.
        if (timer != null && timer != 0)
            triviaActiveTimers.put(questionId, timer);
        else
            triviaActiveTimers.remove(questionId);
    }

    public Long getTriviaTimer(String questionId) {
        return triviaActiveTimers.get(questionId);
    }

    /**
     * Block lists, the challenge view mark and the story-screen selection are kept.
     */
    public void clearCachedData(boolean keepRecentPosts) {

        entries.clear();
        challenges.clear();
        triviaQuestions.clear();
        triviaSubmissions.clear();
        triviaActiveTimers.clear();

        // Lets a later non-empty setEntries mark the entries as fetched again.
        isAllEntriesFetched = false;

        // recent posts are only cleared when they are not to be kept
        if (!keepRecentPosts)
            recentPosts.clear();
    }
}
