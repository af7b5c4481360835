// Stand-in for Firebase (not served by Maven Central): only the members this app calls. There is no Firebase server here.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The Firebase apps of the process. Firebase makes the default app when the process starts, from
 * the app's google-services values (string google_app_id); without them there is none.
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private FirebaseApp() {
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        if (defaultApp == null) {
            if (context.getResources().getIdentifier("google_app_id", "string", context.getPackageName()) == 0) {
                return Collections.emptyList();
            }
            defaultApp = new FirebaseApp();
        }
        return Collections.singletonList(defaultApp);
    }
}
