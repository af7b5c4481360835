// Stand-in for Firebase (not served by Maven Central): only the members this app calls. There is no Firebase server here.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Service told when the push token changes; no token is issued here, so it is never told. */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
