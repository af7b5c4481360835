/*
 * Extends the shared about screen so its debug entry point opens BaseballDebugOptionsActivity,
 * giving baseball builds their own debug options screen.
 */
package com.daldalor.activities;

import android.content.Intent;

import com.daldalor.fan_engine.activities.AboutActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballAboutActivity extends AboutActivity
{
    private static final Logger log = LoggerFactory.getLogger(BaseballAboutActivity.class);

    @Override
    protected void showDebugOptions()
    {
        Intent intent = new Intent(this, BaseballDebugOptionsActivity.class);
        startActivity(intent);
    }
}
