// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook.share;

public interface Sharer {
    class Result {
        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
