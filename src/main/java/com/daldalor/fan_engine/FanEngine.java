/*
 * Singleton entry point that a host app configures and queries. It holds the config and
 * Application, tracks started activities to tell foreground from background, and drives the
 * startup data chain over the Otto bus. The host must call contextInit before init(config),
 * because init reads the Application to register lifecycle callbacks and the connectivity
 * listener. Starting an activity while no account is loaded calls reloadData, which requests the
 * account. Each fetched event then triggers the next requests: account leads to teams, events,
 * login, stores and sponsors; session leads to profile; profile leads to balance, open orders and
 * the push token. Entering the foreground connects messaging, and leaving it disconnects messaging
 * and stops location updates.
 */
package com.daldalor.fan_engine;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.daldalor.fan_engine.activities.LoginActivity;
import com.daldalor.fan_engine.activities.WelcomeActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.config.FanEngineImages;
import com.daldalor.fan_engine.config.FanEngineStrings;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserLocationManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.ConnectivityReceiver;
import com.daldalor.fan_engine.utilities.FacebookHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.TwitterHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.jp.androidlogger.AndroidLoggerFactory;
import com.squareup.otto.Subscribe;

import im.ene.toro.Toro;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FanEngine implements Application.ActivityLifecycleCallbacks {

    private static final Logger log = LoggerFactory.getLogger(FanEngine.class);
    /**
     * Created lazily on the first getInstance call and reused for the rest of the process.
     */
    private static FanEngine instance;
    /**
     * Simple class names of activities started but not yet stopped, in start order. Its size is
     * the foreground test used by the lifecycle callbacks, onProfileFetched and isUiRunning. It is
     * created in init, so those callers need init to have run.
     */
    private ArrayList<String> activityList;
    /**
     * Held weakly so this singleton does not pin the Application; set by contextInit.
     */
    private WeakReference<Application> contextRef;
    private FanEngineConfig config;
    /**
     * Preference key under which setUserMode stores the user mode name and init reads it back.
     */
    private static final String PREF_DEBUG = "PREF_USER_MODE";
    /**
     * Set when reloadData sends the account request and cleared in onAccountFetched, so starting
     * more activities meanwhile does not send duplicate account requests.
     */
    private boolean isReloading;
    /**
     * Last connectivity state seen by reloadData; lets network-change events reload only when
     * coming back online.
     */
    private boolean isConnected;
    /**
     * Restored from preferences in init; null means no mode is set.
     */
    private UserModeEnum userModeEnum;

    public static FanEngine getInstance() {
        if (instance == null) {
            instance = new FanEngine();
        }
        return instance;
    }

    public FanEngineConfig getConfig() {
        return config;
    }

    public UserModeEnum getUserModeEnum() {
        return userModeEnum;
    }

    public void init(FanEngineConfig config) {
        this.config = config;
        init();
    }

    public void contextInit(Application ctxt) {
        contextRef = new WeakReference<>(ctxt);
    }

    /**
     * Needs init(config) first. StringUtils.equals treats two nulls as equal, so passing the
     * current token, null included, does nothing. Otherwise the token is stored in the config and
     * then login is started.
     */
    public void authenticate(String token) {
        if (config == null) {
            log.debug("authenticate: MUST call init() first!");
            return;
        }
        if (StringUtils.equals(config.getAuthToken(), token)) {
            log.debug("authenticate: same token");
            return;
        }
        config.setAuthToken(token);
        UserManager.getInstance().login();
    }

    public void showScreen(Context ctxt, DaldalorScreen screen) {
        final Intent intent = getScreenIntent(ctxt, screen);
        if (intent != null) {
            // CLEAR_TOP with SINGLE_TOP brings an existing instance of the target activity to the
            // front and finishes the activities above it, instead of stacking a duplicate.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctxt.startActivity(intent);
        }
    }

    /**
     * SCREEN_IN_STADIUM has no case here. Like any unmatched value, it logs a warning and returns
     * null, which showScreen treats as nothing to start.
     */
    public Intent getScreenIntent(Context ctxt, DaldalorScreen screen) {
        switch (screen) {
            case SCREEN_LOGIN:
                return LoginActivity.getIntent(ctxt);

            case SCREEN_REWARDS:
                return RewardsActivity.getIntent(ctxt, RewardsPagerAdapter.MyAccountTab.REWARDS);

            case SCREEN_BALANCE:
                return RewardsActivity.getIntent(ctxt, RewardsPagerAdapter.MyAccountTab.BALANCE);

            case SCREEN_TRANSACTIONS:
                return TransactionActivity.getIntent(ctxt);

            case SCREEN_MESSAGING:
                return MessagingMainActivity.getIntent(ctxt);

            case SCREEN_PROFILE:
                // The cast selects the getIntent overload that takes a Fan; the argument itself is
                // null.
                return ProfileActivity.getIntent(ctxt, (Fan) null);

            case SCREEN_WELCOME:
                return WelcomeActivity.getIntent(ctxt);

            default:
                log.warn("getScreenIntent: unknown screen:{}", screen);
                break;
        }
        return null;
    }

    public String getFanName() {
        final Fan fan = UserManager.getInstance().getFan();
        return fan != null ? fan.getFullName() : null;
    }

    public String getFanProfileImage() {
        final Fan fan = UserManager.getInstance().getFan();
        return fan != null ? fan.profilePhoto : null;
    }

    public String getFanBalance() {
        return UserManager.getInstance().getFormattedRewardsBalance();
    }

    public boolean isLocationEnabled() {
        // Checks only the fine location runtime permission, against the Application set by
        // contextInit.
        return Utils.isPermissionGranted(contextRef.get(), "android.permission.ACCESS_FINE_LOCATION");
    }

    public boolean isFanSignedIn() {
        return UserManager.getInstance().isLoggedIn();
    }


    /**
     * A signed-out fan always reports no unread messages; otherwise the drawer icon alert flag
     * decides.
     */
    public boolean isUnreadMessages() {
        if (isFanSignedIn()) {
            return MessagingNotificationHelper.getInstance().isAlertSet(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
        } else {
            return false;
        }
    }

    public void requestLocationPermission(Activity context) {
        // Prompts at most once: the asked flag is set right after the request, so later calls do
        // nothing even if the user denied. Request code 5001 must match the check in
        // handleRequestPermissionResult.
        if (!UserLocationManager.getInstance().isLocationPermissionAsked()) {
            UiUtils.requestPermission(context, 5001);
            UserLocationManager.getInstance().setLocationPermissionAsked(true);
        }
    }

    public void handleRequestPermissionResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {
        boolean isGranted = UiUtils.handleRequestPermissionsResult(context, requestCode, permissions, grantResults);
        // Location services start only for a granted result of the request made by
        // requestLocationPermission.
        if (isGranted && requestCode == 5001) {
            UserLocationManager.getInstance().connectLocationServices(context);
        }
    }

    /**
     * These static shortcuts read the config directly, so they need init(config) to have run.
     */
    public static FanEngineStrings getFanEngineStrings() {
        return FanEngine.getInstance().getConfig().getFanEngineStrings();
    }

    public static FanEngineImages getFanEngineImages() {
        return FanEngine.getInstance().getConfig().getFanEngineImages();
    }

    public static Intent getLoginIntent(Context ctxt) {
        return FanEngine.getInstance().getConfig().getFanEngineListener().getLoginIntent(ctxt);
    }

    public enum DaldalorScreen {
        SCREEN_LOGIN,
        SCREEN_IN_STADIUM,
        SCREEN_REWARDS,
        SCREEN_BALANCE,
        SCREEN_TRANSACTIONS,
        SCREEN_MESSAGING,
        SCREEN_PROFILE,
        SCREEN_WELCOME
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is reported to analytics and asks for location services to
        // connect.
        AnalyticsHelper.getInstance().onActivityCreated(activity);
        UserLocationManager.getInstance().connectLocationServices(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // User is now actively navigating the app.
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // User has navigated away, possibly still on the app, like opening the notifications panel.
    }

    @Override
    public void onActivityStarted(Activity activity) {
        String name = getActivityName(activity);
        // wasForeground is read before the add, so it is false only for the first activity started
        // after the list emptied. Example: the list is empty, an activity starts, wasForeground is
        // false and messaging connects; a second activity then sees size 1 and skips the connect.
        boolean wasForeground = activityList.size() > 0;
        // Reload only when no account is loaded yet and no account request is already pending.
        boolean needToLoadData = AccountManager.getInstance().getAccount() == null && !isReloading;
        activityList.add(name);
        if (log.isTraceEnabled()) {
            log.trace("onActivityStarted: {} {}", getActivityStack(), needToLoadData ? "+RELOAD" : "");
        }
        if (needToLoadData) {
            reloadData(true);
        }
        if (!wasForeground) {
            // App is now foreground
            MessagingHelper.getInstance().connect();
        }
        AccountManager.getInstance().reloadSponsorsIfNecessary();
    }


    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        String name = getActivityName(activity);
        // ArrayList.remove(Object) drops the first entry with an equal name. Two instances of one
        // activity class add two equal names, so the count still balances.
        activityList.remove(name);
        if (log.isTraceEnabled()) {
            if (activityList.size() > 0) {
                log.trace("onActivityStopped: {} <- {}", name, getActivityStack());
            } else {
                log.trace("onActivityStopped: {}", name);
            }
        }
        // An empty list means no activity is started, so the app is treated as backgrounded.
        if (activityList.size() == 0) {
            // App is now background
            MessagingHelper.getInstance().disconnect();
            UserLocationManager.getInstance().stopLocationUpdates();
        }
    }

    /**
     * Lists newest first: a list of A then B renders as "B <- A".
     */
    private String getActivityStack() {
        StringBuilder sb = new StringBuilder();
        for (int i = activityList.size()-1; i >= 0; i--) {
            if (sb.length() > 0) {
                sb.append(" <- ");
            }
            sb.append(activityList.get(i));
        }
        return sb.toString();
    }

    private void init() {
        String prefStr = PreferenceUtils.getPreferenceStr(PREF_DEBUG);
        if (prefStr != null) {
            try {
                // An unrecognised stored name makes valueOf throw; the warning is logged and
                // userModeEnum keeps its previous value.
                userModeEnum = UserModeEnum.valueOf(prefStr);
            } catch (IllegalArgumentException e) {
                log.warn("init: " + prefStr, e);
            }
        }
        setupLogging();
        log.debug("init: config:{}", config);
        isInitialized();
        // From here on this object receives lifecycle callbacks and bus events.
        Application context = contextRef.get();
        context.registerActivityLifecycleCallbacks(FanEngine.this);
        MainBus.getBus().register(this);
        this.activityList = new ArrayList<>();
        ConnectivityReceiver.getInstance().registerConnectionListener(context);
        Toro.init(context);
        TwitterHelper.getInstance(); // init
    }

    public static Context getContext() {
        return getInstance().contextRef.get();
    }

    public static boolean isInitialized() {
        FanEngineConfig config = getInstance().getConfig();
        if (config == null || config.getAccountId() == null) {
            log.warn("isInitialized: not initialized: {}", config);
            return false;
        } else {
            return true;
        }
    }

    public boolean isUiRunning() {
        return activityList.size() > 0;
    }

    private void setupLogging() {
        // Casts the SLF4J factory to the Android logger binding, so that binding must be the one
        // in use. Debug builds log at VERBOSE with multiline output and a wrap setting of 0; other
        // builds log at INFO with a wrap setting of 5.
        AndroidLoggerFactory loggerFactory = (AndroidLoggerFactory) LoggerFactory.getILoggerFactory();
        final boolean isDebug = Utils.isDebugMode();
        loggerFactory.setTagPrefix("blr");
        loggerFactory.setDebugLevel(isDebug ? Log.VERBOSE : Log.INFO);
        loggerFactory.setMultilineLoggingEnabled(isDebug);  // multiline logging (useful for Logcat debugging)
        loggerFactory.setMaxWrapLines(isDebug ? 0 : 5);  // log wrapped lines to logcat
    }

    public void setUserMode(UserModeEnum userModeEnum) {
        // Stores the mode name, or removes the preference when given null, so init restores it on
        // the next launch; logging is reconfigured right away.
        this.userModeEnum = userModeEnum;
        if (userModeEnum != null) {
            PreferenceUtils.setPreference(PREF_DEBUG, userModeEnum.name());
        } else {
            PreferenceUtils.removePreference(PREF_DEBUG);
        }
        setupLogging();
    }

    public boolean isDebugModeEnabled() {
        return userModeEnum == UserModeEnum.MODE_SUPERUSER;
    }

    /**
     * Sends the account request, whose answer arrives as AccountFetched. When offline, it records
     * disconnected and returns. When online with isSetConnected false, as on a network change, it
     * reloads only if the previous state was disconnected: going offline then online reloads once,
     * and a second online change is ignored. When online with isSetConnected true, it always
     * reloads.
     */
    public void reloadData(boolean isSetConnected) {
        if (!Utils.isConnectedToInternet(getContext())) {
            isConnected = false;
            return;
        }
        if (!isSetConnected && isConnected) {
            return;
        } else {
            isConnected = true;
        }

        isReloading = true;

        log.trace("reloadData: acct:{}", AccountManager.getInstance().getAccountId());
        NetworkManager.getAccountService().getAccount();
    }

    public enum UserModeEnum {
        MODE_SUPERUSER, MODE_EVENT_USER
    }

    private String getActivityName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    // ***********************************
    // Events
    // ***********************************

    @Subscribe
    public void onNetworkChangedEvent(SystemEvent.NetworkChangedEvent ev) {
        reloadData(false);
    }

    @Subscribe
    public void onAccountFetched(AccountEvent.AccountFetched event) {
        // Cleared before the null check, so after a failed fetch the next activity start can
        // retry.
        isReloading = false;
        if (event.account == null) {
            return;
        }

        NetworkManager.getTeamService().getTeams();
        NetworkManager.getEventService().getEvents();

        UserManager.getInstance().login();

        NetworkManager.getStoreService().getStores();
        NetworkManager.getAccountService().getSponsors();

        // Fall back to the bundled Mixpanel key when the account has none
        String token = event.account.mixpanelToken != null ? event.account.mixpanelToken : getContext().getString(R.string.mixpanel_api_key);
        if (token != null) {
            AnalyticsHelper.getInstance().initializeMixpanel(getContext().getApplicationContext(), token);
        }
    }

    @Subscribe
    public void onSessionFetched(UserEvent.SessionFetched event) {
        // A null session ends the chain here; otherwise the profile request follows.
        if (event.session != null) {
            NetworkManager.getUserService().getProfile();
        }
    }

    @Subscribe
    public void onProfileFetched(UserEvent.ProfileFetched event) {
        log.debug("onProfileFetched: {}", event.fan);
        if (event.fan == null) {
            return;
        }

        // Ensure we are connected
        if (activityList.size() > 0) {
            // Reconnects only while an activity is started, so a profile fetched in the background
            // does not reopen messaging.
            MessagingHelper.getInstance().connect();
        }

        // Fetch fan rewards balance
        fetchBalance();
        // Requested again here because the rewards store part is skipped while logged out.
        fetchOpenOrders();

        // Send push token after profile is fetched
        NetworkManager.getUserService().setPushToken();
    }

    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched event) {
        final Team team = event.team;
        if (team == null) {
            return;
        }
        // Seasons are keyed by the fetched team's id, while fetchBalance reads the team held by
        // DataManager, not this event's team.
        NetworkManager.getTeamService().getSeasons(team.id);

        fetchBalance();
    }

    /**
     * Requests the balance only when the fan is logged in and a team is known. If either is
     * missing this does nothing, and a later profile or team fetch calls it again.
     */
    public void fetchBalance() {
        final Team team = DataManager.getInstance().getTeam();
        if (UserManager.getInstance().isLoggedIn() && team != null) {
            NetworkManager.getUserService().getBalance(team.id);
        }
    }

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        if (event.stores == null) {
            return;
        }

        fetchOpenOrders();
    }

    /**
     * In-seat open orders are requested whenever that store id is known, logged in or not; rewards
     * open orders also need a login. Called from both onStoresFetched and onProfileFetched, so
     * whichever arrives last covers what the other could not.
     */
    public void fetchOpenOrders() {
        final String storeId = InSeatStoreDataManager.getInstance().getStoreId();
        if (storeId != null) {
            NetworkManager.getOrderService().getOpenOrders(storeId, StoreType.IN_SEAT);
        }
        if (!UserManager.getInstance().isLoggedIn()) return;
        final String storeId2 = RewardsStoreDataManager.getInstance().getStoreId();
        if (storeId2 != null) {
            NetworkManager.getOrderService().getOpenOrders(storeId2, StoreType.REWARDS);
        }
    }

    @Subscribe
    public void onBadAuthTokenEvent(SystemEvent.BadAuthTokenEvent ev) {
        UserManager.getInstance().handleBadAuthToken();
    }

    @Subscribe
    public void onLanguageChangedEvent(SystemEvent.LanguageChangedEvent ev) {
        DataManager.getInstance().clearArticles();
    }

    public boolean isInEvent() {
        return EventManager.getInstance().isUserInOrNearEvent();
    }

    public void initializeFacebook(Context ctxt) {
        FacebookHelper.initialize(ctxt);
    }

    public Class getClassByName(String className) throws ClassNotFoundException {
        // Resolves the name through the Application's class loader; throws ClassNotFoundException
        // when no such class exists.
        return getContext().getClassLoader().loadClass(className);
    }
}
