package com.daldalor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daldalor.BaseballConstants;
import com.daldalor.fan_engine.activities.BaseSplashActivity;
import com.daldalor.fan_engine.activities.WebViewActivity;
import com.daldalor.fan_engine.api.events.appversion.AppVersionEvent;
import com.daldalor.fan_engine.interfaces.AppStringDownloadListener;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.utils.BaseballUtils;
import com.squareup.otto.Subscribe;


import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballSplashActivity extends BaseSplashActivity implements AppStringDownloadListener
{
    private static final Logger log = LoggerFactory.getLogger(BaseballSplashActivity.class);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Registered before super.onCreate, so a string-download callback raised during the base
        // class's startup already reaches this activity.
        AppStringManager.INSTANCE.setListener(this);
        super.onCreate(savedInstanceState);

        if (isVideoSplashScreen())
        {
            setAssetStartupVideo("startup_video.mp4");
        }
        AppStringManager.INSTANCE.setListener(this);
    }

    @Override
    protected boolean isVideoSplashScreen()
    {
        return BaseballUtils.isBuildSaints();
    }

    @Override
    protected void handleAcceptClicked()
    {
        // Until the tutorial preference is set, accept opens the tutorial with request code
        // FINISH_TUTORIAL_ACTIVITY instead of the tab bar.
        boolean tutorialSeen = PreferenceUtils.getPreferenceBool("PREF_IS_TUTORIAL_SEEN");
        if (!tutorialSeen)
        {
            Intent intent = new Intent(this, BaseballTutorialActivity.class);
            startActivityForResult(intent, FINISH_TUTORIAL_ACTIVITY);
        }
        else
        {
            launchNextActivity(getLaunchIntent());
        }
    }

    @Override
    protected Intent getLaunchIntent()
    {
        return BaseballTabbarActivity.Companion.getIntent(this);
    }

    @Override
    @Subscribe
    public void onAppVersionFetched(AppVersionEvent.AppVersionFetched event)
    {
        super.onAppVersionFetched(event);

        // The version check is marked done even when the fetch failed; a failure then starts
        // another fetch through the base class.
        checkedAppVersion = true;
        Log.v("__APP_VERSION__", "app version checked");

        if (event.getAppVersion().getFailedFetch())
        {
            Log.v("__APP_VERSION__", "app version fetch failed");
            super.fetchAppVersion();
        }
    }

    @Override
    protected Intent getPushNotificationIntent()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            if (intent.hasExtra("url") || intent.hasExtra("EXTRA_PUSH_URL"))
            {
                // The url extra takes priority, and EXTRA_PUSH_URL is read only when url is
                // absent. A null url fails both checks below, so the method returns null.
                String url = intent.getStringExtra("url");
                if (url == null)
                {
                    url = intent.getStringExtra("EXTRA_PUSH_URL");
                }

                if (StringUtils.startsWithIgnoreCase(url, "daldalor://"))
                {

                    Intent pushIntent = BaseballUtils.getIntentFromUrl(this, url, getLaunchIntent());

                    // When the URL maps to no intent, the tab bar becomes the target and routes the URL.
                    if (pushIntent == null)
                    {
                        pushIntent = BaseballTabbarActivity.Companion.getIntent(this, url);
                    }
                    else if (BaseballConstants.FanEngineActivitiesWithPushAccess.contains(StringUtils.substringAfterLast(pushIntent.getComponent().getClassName(), ".")))
                    {
                        Intent tabbarIntent = BaseballTabbarActivity.Companion.getIntent(this);
                        tabbarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(tabbarIntent);
                    }

                    return pushIntent;
                }
                else if (!StringUtils.isBlank(url))
                {
                    // Non-app URLs open in WebViewActivity with the push title, with
                    // EXTRA_NOTIFICATION set to true.
                    String title = intent.getStringExtra("EXTRA_PUSH_TITLE");
                    Intent webviewIntent = WebViewActivity.getIntent(this, title, url);
                    webviewIntent.putExtra("EXTRA_NOTIFICATION", true);
                    return webviewIntent;
                }
            }
        }
        return null;
    }

    @Override
    public void canProceedStatusChange(boolean b)
    {
        // The status flag is ignored; every change runs nextStep.
        nextStep();
    }

    private void nextStep()
    {
        // A deep link takes priority over both the tutorial check and the animations.
        Intent intent = getDeepLinkIntent();
        if( intent != null)
        {
            launchNextActivity(intent);
        }
        else if (PreferenceUtils.getPreferenceBool("PREF_IS_TUTORIAL_SEEN"))
        {
            finishSplashScreen();
        }
        else
        {
            startScreenAnimations();
        }
    }
}
