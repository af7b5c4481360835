// Stand-in for the Appsee SDK (vendor-hosted only): only the members this app uses. Session recording does nothing here.
package com.appsee;

public interface AppseeListener {
    void onAppseeSessionStarting(AppseeSessionStartingInfo info);

    void onAppseeSessionStarted(AppseeSessionStartedInfo info);

    void onAppseeSessionEnding(AppseeSessionEndingInfo info);

    void onAppseeSessionEnded(AppseeSessionEndedInfo info);

    void onAppseeScreenDetected(AppseeScreenDetectedInfo info);
}
