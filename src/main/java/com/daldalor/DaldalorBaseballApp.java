/*
 * Sets up the baseball app process as its Application: onCreate configures logging, Facebook, the
 * fan engine and Crashlytics in that order, then registers itself for activity lifecycle callbacks
 * and on the Otto main bus. The fan engine gets a FanEngineConfig built from string and drawable
 * resources, a static ticket-sharing listener that routes into tabbed-activity deep links, and a
 * listener that supplies the login screen intent. Bus events then drive follow-up work: a fetched
 * season triggers a schedule request, and a fetched profile tags crash reports with the fan's
 * identity. Activity breadcrumbs and user tagging are skipped on emulators, where Crashlytics is
 * built disabled.
 */
package com.daldalor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.activities.ticketing.TicketingReceiveSharedTicketsActivity;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.config.FanEngineImages;
import com.daldalor.fan_engine.config.FanEngineListener;
import com.daldalor.fan_engine.config.FanEngineStrings;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.FacebookHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.services.BaseballTeamService;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.appevents.AppEventsLogger;
import com.jp.androidlogger.AndroidLoggerFactory;
import com.squareup.otto.Subscribe;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DaldalorBaseballApp extends MultiDexApplication implements Application.ActivityLifecycleCallbacks {
    /**
     * Its tag prefix and level are set by setupLogging, which onCreate calls before logging
     * anything.
     */
    private static final Logger log = LoggerFactory.getLogger(DaldalorBaseballApp.class);

    @Override
    protected void attachBaseContext(Context base) {
        // Secondary dex files are installed right after the base context is attached, before
        // onCreate, so classes stored outside the main dex can be loaded.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so every later log call already uses the blr tag prefix and the chosen level.
        setupLogging();
        // Initialized before setupFanEngine, which reads the auth token from FacebookHelper.
        FacebookHelper.initialize(this);

        AppEventsLogger.activateApp(this);

        setupFanEngine();
        setupCrashlytics();

        log.debug("-- onCreate --");

        // Registration comes last, so lifecycle callbacks and bus events reach this object only
        // after the engine and Crashlytics are configured.
        registerActivityLifecycleCallbacks(this);
        MainBus.getBus().register(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // Only a critical memory state releases the image cache
        if (level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            // Memory stats are logged before and after clearing Glide's memory cache so the freed
            // amount can be compared in the logs.
            Utils.MemoryStats memoryStats = Utils.getMemoryStats();
            log.warn("onTrimMemory: TRIM_MEMORY_RUNNING_CRITICAL: BEFORE: {}", memoryStats);

            Glide.get(getApplicationContext()).clearMemory();

            Utils.MemoryStats memoryStats1 = Utils.getMemoryStats();
            log.warn("onTrimMemory: TRIM_MEMORY_RUNNING_CRITICAL: AFTER: {}", memoryStats1);
            AnalyticsHelper.getInstance().logEvent("Low memory");
        }
    }

    private void setupCrashlytics() {
        // On emulators the core is still built and passed to Fabric, only with disabled set to
        // true.
        boolean crashlyticsEnabled = !Utils.isEmulator();

        Crashlytics crashlytics = new Crashlytics.Builder()
                .core(new CrashlyticsCore.Builder().disabled(!crashlyticsEnabled).build())
                .build();
        Fabric.with(this, crashlytics);
    }

    private void setupFanEngine() {

        // contextInit gets the application context before the rest of setup; the config is filled
        // completely and handed to init at the end.
        FanEngineConfig config = new FanEngineConfig();

        FanEngine.getInstance().contextInit(this);

        config.setAccountId(getString(R.string.account_id));
        config.setAuthToken(FacebookHelper.getFacebookTokenString());
        config.setSportTypeEnum(FanEngineConfig.SportTypeEnum.SPORT_BASEBALL);
        config.setShareFacebookEnabled(false);

        FanEngineStrings fanEngineStrings = new FanEngineStrings();
        fanEngineStrings.setTeamNameShort(getString(R.string.team_name_short));
        fanEngineStrings.setTeamNameFull(getString(R.string.team_name_full));
        fanEngineStrings.setCoinsFull(getString(R.string.team_coins));
        fanEngineStrings.setCoinsShort(getString(R.string.coins_letters));
        fanEngineStrings.setRewardsStoreWindow(getString(R.string.team_reward_window));
        fanEngineStrings.setTermsURLSuffix(getString(R.string.terms_url));
        // Seven header/description pairs, built by setupRewardsDatailText from AppStringManager
        // keys.
        fanEngineStrings.setRewardsDetailTextArray(setupRewardsDatailText());
        fanEngineStrings.setPrivacyURLSuffix(getString(R.string.privacy_url));

        config.setFanEngineStrings(fanEngineStrings);

        FanEngineImages fanEngineImages = new FanEngineImages();
        // Drawables are passed as android.resource URL strings; the notification and in-seat icons
        // below are passed as raw resource ids instead.
        fanEngineImages.setSmallLogoUrl(getResourceUrl(R.drawable.team_icon));
        fanEngineImages.setLargeLogoUrl(getResourceUrl(R.drawable.team_logo_large));
        fanEngineImages.setLightLogoUrl(getResourceUrl(R.drawable.team_logo_light));
        fanEngineImages.setGamedayBackground(getResourceUrl(R.drawable.entering_background));
        fanEngineImages.setNotificationIconId(R.drawable.icon_notification);
        fanEngineImages.setInSeatIconResId(R.drawable.ic_order);
        config.setFanEngineImages(fanEngineImages);

        // Assigned to a static field, so it is shared process-wide and replaced if setupFanEngine
        // runs again; each method returns a BaseballTabbarActivity intent, opened at a deep link
        // or, for the home intent, with no link.
        TicketingReceiveSharedTicketsActivity.receiveTicketsListener = new TicketingReceiveSharedTicketsActivity.ReceiveTicketsListener() {
            @Override
            public Intent getTicketBrowseIntent(Context context) {
                return BaseballTabbarActivity.Companion.getIntent(context, "daldalor://tickets/browse");
            }

            @Override
            public Intent getMyTicketsIntent(Context context) {
                return BaseballTabbarActivity.Companion.getIntent(context, BaseballConstants.URL_TICKETS_MY_TICKETS);
            }

            @Override
            public Intent getHomeScreenIntent(Context context) {
                return BaseballTabbarActivity.Companion.getIntent(context);
            }
        };

        // onLogout only logs; getLoginIntent asks the engine itself for its login screen intent.
        config.setFanEngineListener(new FanEngineListener() {
            @Override
            public void onLogout() {
                log.debug("onLogout: ");

            }

            @Override
            public Intent getLoginIntent(Context context) {
                return FanEngine.getInstance().getScreenIntent(context, FanEngine.DaldalorScreen.SCREEN_LOGIN);
            }

        });

        // Called last so the engine receives the config with strings, images and listener already
        // set.
        FanEngine.getInstance().init(config);
    }

    /**
     * Builds the rewards detail texts in key order 0 to 6, filling description placeholders with
     * the team coin name. The singular drops one trailing "s" from the team_coins resource, e.g.
     * "Hawk Coins" becomes "Hawk Coin", and a name without a trailing "s" is unchanged. Only
     * description 1 gets the singular; description 4 is passed the plural five times.
     */
    private ArrayList<Pair<String, String>> setupRewardsDatailText() {

        ArrayList<Pair<String, String>> result = new ArrayList<>();
        String coins = getString(R.string.team_coins);
        String coin = StringUtils.removeEnd(coins, "s");

        Pair<String, String> detail1 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.0"), AppStringManager.INSTANCE.getString("rewards.details.description.0", coins));
        Pair<String, String> detail2 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.1"), AppStringManager.INSTANCE.getString("rewards.details.description.1", coin));
        Pair<String, String> detail3 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.2"), AppStringManager.INSTANCE.getString("rewards.details.description.2", coins));
        Pair<String, String> detail4 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.3"), AppStringManager.INSTANCE.getString("rewards.details.description.3", coins));
        Pair<String, String> detail5 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.4"), AppStringManager.INSTANCE.getString("rewards.details.description.4", coins, coins, coins, coins, coins));
        Pair<String, String> detail6 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.5"), AppStringManager.INSTANCE.getString("rewards.details.description.5", coins));
        Pair<String, String> detail7 = new Pair<>(AppStringManager.INSTANCE.getString("rewards.details.header.6"), AppStringManager.INSTANCE.getString("rewards.details.description.6", coins));

        result.add(detail1);
        result.add(detail2);
        result.add(detail3);
        result.add(detail4);
        result.add(detail5);
        result.add(detail6);
        result.add(detail7);

        return result;
    }

    private String getResourceUrl(int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + getPackageName() + "/"
                + resourceId;
    }

    private void setupLogging() {
        // Assumes the SLF4J binding is AndroidLoggerFactory; any other binding makes this cast
        // throw ClassCastException.
        AndroidLoggerFactory loggerFactory = (AndroidLoggerFactory) LoggerFactory.getILoggerFactory();

        loggerFactory.setTagPrefix("blr");
        // Debug mode logs everything from VERBOSE up; otherwise only INFO and above.
        loggerFactory.setDebugLevel(Utils.isDebugMode() ? Log.VERBOSE : Log.INFO);
        // enable or disable formatting multi-line text messages
        loggerFactory.setMultilineLoggingEnabled(false);
        // limit for multi-line log entries
        loggerFactory.setMaxWrapLines(5);
    }

    /**
     * Only the started and stopped callbacks do work; the other lifecycle methods are empty but
     * required by ActivityLifecycleCallbacks.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Leaves a breadcrumb in the crash log naming the activity; skipped on emulators, where
        // Crashlytics was built disabled.
        if (!Utils.isEmulator()) {
            Crashlytics.log("onActivityStarted: " + getActivityName(activity));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (!Utils.isEmulator()) {
            Crashlytics.log("onActivityStopped: " + getActivityName(activity));
        }
    }

    /**
     * Returns the class's simple name, or an empty string for a null activity so the breadcrumb is
     * still written.
     */
    private String getActivityName(Activity activity) {
        if (activity == null) return "";
        return activity.getClass().getSimpleName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Otto calls this once the app is registered on the main bus; the schedule is requested only
     * when both the stored team and the event's season are present, otherwise the event is
     * ignored.
     */
    @Subscribe
    public void onSeasonFetched(TeamsEvent.SeasonFetched event) {
        Team team = DataManager.getInstance().getTeam();
        Season season = event.season;

        if (team != null && season != null) {
            BaseballTeamService.getInstance().getSchedule(team.id, season.id);
        }
    }

    /**
     * Attaches the fetched fan's id, email and full name to crash reports; a null fan or an
     * emulator run leaves them unset.
     */
    @Subscribe
    public void onUserLoggedIn(UserEvent.ProfileFetched event) {
        Fan fan = event.fan;
        if (fan == null || Utils.isEmulator()) {
            return;
        }

        Crashlytics.setUserIdentifier(fan.id);
        Crashlytics.setUserEmail(fan.email);
        Crashlytics.setUserName(fan.getFullName());
    }
}
