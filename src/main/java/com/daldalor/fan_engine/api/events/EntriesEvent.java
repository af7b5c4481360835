/*
 * Abstract entry events that hold several kinds of result, each with BaseEvent's optional error.
 * They carry plain entry lists, lists tied to one or two string indexes, single fetched, created,
 * voted or flagged entries, and removed entries. Constructors store references without copying, so
 * the list passed in is the same object a reader later sees. Only some subclasses override
 * toString; the others print Object's default class-name-and-hash form.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.entry.Entry;

import java.util.List;

public abstract class EntriesEvent extends BaseEvent {

    public static class EntriesFetched extends EntriesEvent {
        public List<Entry> entries;

        public EntriesFetched(List<Entry> entries) {
            this.entries = entries;
        }
    }

    /**
     * Pairs the entries with a single index. The index is kept as the String given and is never
     * parsed or checked here.
     */
    public static class EntriesAboveFetched extends EntriesEvent {
        public List<Entry> entries;
        public String index;

        public EntriesAboveFetched(List<Entry> entries, String index) {
            this.entries = entries;
            this.index = index;
        }

        @Override
        public String toString() {
            return "EntriesEvent.EntriesAboveFetched(entries=" + entries +
                    ", index=" + index + ")";
        }
    }


    /**
     * Holds two bounding indexes as Strings. Nothing here checks that they are non-null or that
     * startIndex comes before endIndex.
     */
    public static class EntriesBetweenFetched extends EntriesEvent {
        public List<Entry> entries;
        public String startIndex, endIndex;

        public EntriesBetweenFetched(List<Entry> entries, String startIndex, String endIndex) {
            this.entries = entries;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        /**
         * Builds text like EntriesEvent.EntriesBetweenFetched(entries=[e1, e2], startIndex=a,
         * endIndex=b). The list prints through List.toString, and a null field prints as null
         * through string concatenation.
         */
        @Override
        public String toString() {
            return "EntriesEvent.EntriesBetweenFetched(entries=" + entries +
                    ", startIndex=" + startIndex +
                    ", endIndex=" + endIndex + ")";
        }
    }

    public static class EntriesBelowFetched extends EntriesEvent {
        public List<Entry> entries;
        public String index;

        public EntriesBelowFetched(List<Entry> entries, String index) {
            this.entries = entries;
            this.index = index;
        }

        @Override
        public String toString() {
            return "EntriesEvent.EntriesBelowFetched(entries=" + entries +
                    ", index=" + index + ")";
        }
    }

    public static class EntryFetched extends EntriesEvent {
        public String entryId;
        public Entry entry;

        public EntryFetched(String entryId, Entry entry) {
            this.entryId = entryId;
            this.entry = entry;
        }
    }

    public static class EntryCreated extends EntriesEvent {
        public Entry entry;

        public EntryCreated(Entry entry) {
            this.entry = entry;
        }
    }

    public static class EntryVoted extends EntriesEvent {
        public String entryId;
        public Entry entry;

        /**
         * entryId is kept separately from entry, so the voted id is still known if entry is null.
         */
        public EntryVoted(String entryId, Entry entry) {
            this.entryId = entryId;
            this.entry = entry;
        }

        @Override
        public String toString() {
            return "EntriesEvent.EntryVoted(entryId=" + entryId +
                    ", entry=" + entry + ")";
        }
    }

    public static class EntryFlagged extends EntriesEvent {

        public Entry entry;

        public EntryFlagged(Entry entry) {
            this.entry = entry;
        }
    }

    /**
     * Reports all removals in one event as a list, not as one event per entry.
     */
    public static class EntriesRemoved extends EntriesEvent {
        public List<Entry> entries;

        public EntriesRemoved(List<Entry> entries) {
            this.entries = entries;
        }

        @Override
        public String toString() {
            return "EntriesEvent.EntriesRemoved(entries=" + entries + ")";
        }
    }
}
