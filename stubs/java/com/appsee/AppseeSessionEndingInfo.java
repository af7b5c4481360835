// Stand-in for the Appsee SDK (vendor-hosted only): only the members this app uses. Session recording does nothing here.
package com.appsee;

/** Passed to AppseeListener; no sessions are recorded here, so none is ever made. */
public class AppseeSessionEndingInfo {
    private AppseeSessionEndingInfo() {
    }
}
