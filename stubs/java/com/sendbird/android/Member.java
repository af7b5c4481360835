// Stand-in for the SendBird Android SDK 3.x (not served: it was on SendBird's own repo): only the members this app calls.
// There is no SendBird server: users, channels, messages and block lists live in memory, in this process only.
package com.sendbird.android;

/**
 * A user as a member of a group channel. Every user is kept as a Member, so the same object is
 * seen in all lists.
 */
public class Member extends User {
    Member(String userId) {
        super(userId);
    }
}
