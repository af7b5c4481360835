// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * There is no Facebook sign-in here, so the current token stays null unless code sets one with
 * setCurrentAccessToken. Every change of the current token is passed to the live trackers.
 */
public final class AccessToken {
    private static AccessToken currentAccessToken;

    private final String token;
    private final Set<String> permissions;
    private final Date expires;

    /**
     * Stand-in constructor (the SDK's own one takes application id, user id, source and more dates).
     */
    public AccessToken(String token, Collection<String> permissions, Date expires) {
        this.token = token;
        this.permissions = Collections.unmodifiableSet(
                permissions != null ? new HashSet<>(permissions) : new HashSet<String>());
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        synchronized (AccessToken.class) {
            return currentAccessToken;
        }
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        AccessToken oldAccessToken;
        synchronized (AccessToken.class) {
            oldAccessToken = currentAccessToken;
            currentAccessToken = accessToken;
        }
        if (oldAccessToken != accessToken) {
            AccessTokenTracker.notifyTrackers(oldAccessToken, accessToken);
        }
    }

    public String getToken() {
        return token;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public boolean isExpired() {
        return expires != null && new Date().after(expires);
    }
}
