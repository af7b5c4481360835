/*
 * Declares two callbacks: one returns an Intent for a given Context, and the other, onLogout,
 * takes no arguments and returns nothing.
 */
package com.daldalor.fan_engine.config;

import android.content.Context;
import android.content.Intent;

public interface FanEngineListener {

    Intent getLoginIntent(Context context);

    void onLogout();
}
