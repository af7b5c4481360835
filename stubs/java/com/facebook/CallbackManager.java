// Stand-in for the Facebook Android SDK (the served 5.x is built on the old support library): only the members this app calls.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * The host forwards its activity results here; each one goes to the callback registered for that
 * request code.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
