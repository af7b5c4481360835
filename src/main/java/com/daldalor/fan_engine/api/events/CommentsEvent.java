/*
 * Abstract comment events carrying either an entry's fetched comments or an Entry tied to a posted
 * comment, plus BaseEvent's optional error.
 */
package com.daldalor.fan_engine.api.events;

import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.entry.Entry;

import java.util.List;

public abstract class CommentsEvent extends BaseEvent {

    public static class CommentsFetched extends CommentsEvent {
        public String entryId;
        public List<Comment> comments;

        /**
         * entryId travels with the list, so it is still known when comments is empty or null.
         */
        public CommentsFetched(String entryId, List<Comment> comments) {
            this.entryId = entryId;
            this.comments = comments;
        }
    }

    public static class CommentPosted extends CommentsEvent {
        public Entry entry;

        public CommentPosted(Entry entry) {
            this.entry = entry;
        }
    }

}
