/*
 * Static shortcut that returns the shared `AnalyticsHelper` singleton.
 */
package com.daldalor.fan_engine.utilities;

public class AnalyticsHelperUtility {

    public static AnalyticsHelper getAnalyticsHelperInstance() {
        return AnalyticsHelper.getInstance();
    }
}
