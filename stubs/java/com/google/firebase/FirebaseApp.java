// Stand-in for Firebase (not served by Maven Central): only the members this app calls. There is no Firebase server here.
package com.google.firebase;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** The Firebase apps of the process. This app initializes none, so there are none. */
public class FirebaseApp {

    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return Collections.emptyList();
    }
}
