/*
 * Keeps one shared analytics object that sends each event to up to three SDKs: Appsee, Mixpanel
 * and Facebook app events. Each SDK has a Boolean flag with three states. Null means not yet
 * initialized, false means switched off because its key is empty, and true means running. The init
 * methods set these flags, and `logEvent` reads them. Until `onActivityCreated` and
 * `initializeMixpanel` have run, `logEvent` quietly skips the SDKs they set up. The typed `log...`
 * helpers build parameter maps from the string constants below and pass them through `logEvent`,
 * which turns them into each SDK's own format.
 */
package com.daldalor.fan_engine.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.appsee.Appsee;
import com.appsee.AppseeListener;
import com.appsee.AppseeScreenDetectedInfo;
import com.appsee.AppseeSessionEndedInfo;
import com.appsee.AppseeSessionEndingInfo;
import com.appsee.AppseeSessionStartedInfo;
import com.appsee.AppseeSessionStartingInfo;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.core.RetrofitFactory;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.OrderItem;
import com.facebook.appevents.AppEventsLogger;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds the event names and parameter keys as constants, plus the SDK handles and per-SDK enable
 * flags shared by the methods below.
 */
@SuppressWarnings("WeakerAccess")
public class AnalyticsHelper {

    /**
     * These strings go to every SDK exactly as written, so editing one changes the name under
     * which that event or parameter is recorded.
     */
    public static final String MEDIA_FEED_ITEM_DISPLAY = "Media feed item display";
    public static final String MEDIA_FEED_ITEM_INTERACTION = "Media feed item interaction";

    public static final String SOCIAL_FEED_ITEM_DISPLAY = "Social feed item display";
    public static final String SOCIAL_FEED_ITEM_INTERACTION = "Social feed item interaction";

    public static final String SPONSOR_BANNER_TAPPED = "Sponsor banner tapped";
    public static final String SPONSOR_BANNER_VISIBLE = "Sponsor banner visible";
    public static final String IN_SEAT_CHECKOUT = "In seat checkout";
    public static final String STORE_SOURCE = "Store source";
    public static final String REWARDS_BUCKS_USED = "Rewards bucks used";
    public static final String ORDER_PLACED = "Order placed";
    public static final String ORDER_TOTAL = "Order total";
    public static final String ORDER_CHARGED = "Order changed";
    public static final String ORDER_TIP = "Order tipped";
    public static final String ITEM_NAME = "Item name";
    public static final String ITEM_PRICE = "Item price";
    public static final String ITEM_PURCHASED = "Item purchased";
    public static final String SPONSOR_NAME = "Sponsor Name";
    public static final String SPONSOR_LOCATION = "Sponsor location";
    public static final String SPONSOR_ID = "Sponsor id";
    public static final String VIEWED_SCREEN = "Viewed screen";
    public static final String SCREEN_NAME = "Screen name";
    public static final String DEV_LOW_MEMORY_CRITICAL = "Low memory";
    public static final String NONE = "None";
    public static final String DEV_EVENT_ENTER = "Entered event";
    public static final String DEV_EVENT_EXIT = "Exited event";
    public static final String DEV_GEOFENCE_ENTER = "Entered geofence";
    public static final String DEV_GEOFENCE_EXIT = "Exited geofence";
    public static final String EVENT_NAME = "Event name";
    public static final String EVENT_ID = "Event id";
    public static final String ABOUT = "About";
    public static final String ACTION = "Action";
    public static final String ADMIN_STRINGS_DOWNOLOAD_FAILED = "Failed to download string from admin";
    public static final String BASEBALL_SCHEDULE = "Baseball schedule";
    public static final String BUTTON_TAPPED = "Button tapped";
    public static final String CHALLENGE_LIST = "Challenge list";
    public static final String CHALLENGE_SUBMISSION_TAPPED = "Challenge submission selected";
    public static final String CHALLENGE_SUBMISSION_VISIBLE = "Challenge submission visible";
    public static final String CHALLENGE_SUBMITTED = "Challenge Submitted";
    public static final String COMPLETED_MATCHES = "Completed Matches";
    public static final String CREATE_NEW_MESSAGE = "Create new message";
    public static final String DRAWS = "Draws";
    public static final String EVENT_INFORMATION = "Event information";
    public static final String EXPRESS_PICKUP = "Express Pickup";
    public static final String FAN_DETAILS = "Fan details";
    public static final String FAN_POSTS = "Fan posts";
    public static final String FAN_STREAM = "Fan stream";
    public static final String HEAD_TO_HEAD = "Head to head";
    public static final String IN_SEAT = "In seat";
    public static final String IN_SEAT_CLOSED = "In seat closed";
    public static final String IN_STADIUM_TRANSITION = "In stadium transition";
    public static final String LEADERS = "Leaders";
    public static final String LEAGUE = "League";
    public static final String LIVE_SCORES = "Live scores";
    public static final String MESSAGE_DETAIL = "Message detail";
    public static final String MESSAGE_LIST = "Message list";
    public static final String NEWS = "News";
    public static final String PLAYER_DETAILS = "Player details";
    public static final String REWARDS_BALANCE = "Rewards balance";
    public static final String REWARDS_CHECKOUT = "Rewards checkout";
    public static final String REWARDS_STORE = "Rewards store";
    public static final String SIGN_IN_PROMPT = "Sign in";
    public static final String SPONSORED = "Sponsored";
    public static final String STANDINGS = "Standings";
    public static final String STATS = "Stats";
    public static final String TABLE_SERVICE = "Table Service";
    public static final String TABLE_SERVICE_CHECKOUT = "Tatble Service Checkout";
    public static final String TENNIS_PLAYERS = "Tennis Players";
    public static final String TENNIS_SCHEDULE = "Tennis schedule";
    public static final String TICKETING_EVENT_LIST = "Ticketing event list";
    public static final String TICKETING_MY_TICKETS = "Ticketing - My tickets";
    public static final String TICKETING_ORDER_DETAILS = "Ticketing order details";
    public static final String TICKETING_PLACE_ORDER = "Ticketing place order";
    public static final String TRANSACTION_DETAILS = "Transaction details";
    public static final String TRANSACTION_LIST = "Transaction list";
    public static final String TRIVIA_TAB = "Trivia Tab";
    public static final String TYPE = "Type";
    public static final String URL = "URL";
    private static final Logger log = LoggerFactory.getLogger(AnalyticsHelper.class);
    /**
     * Created eagerly when the class loads, so `getInstance` needs no locking and always returns
     * the same object.
     */
    private static final AnalyticsHelper instance = new AnalyticsHelper();
    /**
     * Set only by `initializeMixpanel`; `isMixpanelEnabled()` returning true guarantees it is
     * non-null.
     */
    private MixpanelAPI mixpanelAPI;
    /**
     * Replaced by each call to `initializeFacebook`, so it is bound to the most recently created
     * activity.
     */
    private AppEventsLogger logger;
    /**
     * Null means not yet initialized, false means disabled for an empty key, true means started;
     * the init methods use null to run only once.
     */
    private Boolean isAppseeEnabled;
    private Boolean isMixpanelEnabled;
    private Boolean isFacebookEnabled;

    public static AnalyticsHelper getInstance() {
        return instance;
    }

    /**
     * Sends the same event name to each enabled SDK in turn. Appsee and Mixpanel receive the map
     * unchanged, which may be null. Facebook needs a Bundle, so each non-null value is stored as
     * its `toString()` and null values are dropped. For example, {"Order total": 12.5, "Store
     * source": null} becomes a bundle holding only "Order total" = "12.5".
     */
    public void logEvent(String event, Map<String, Object> parameters) {
        if (isAppseeEnabled())
            Appsee.addEvent(event, parameters);
        if (isMixpanelEnabled())
            mixpanelAPI.trackMap(event, parameters);
        if (isFacebookEnabled()) {
            Bundle bundle = new Bundle();
            if (parameters != null) {
                for (Map.Entry<String, Object> param : parameters.entrySet()) {
                    String key = param.getKey();
                    Object object = param.getValue();
                    if (object != null)
                        bundle.putString(key, object.toString());
                }
            }
            logger.logEvent(event, bundle);
        }
    }

    /**
     * Passing null means Appsee and Mixpanel get no properties, and Facebook gets an empty Bundle.
     */
    public void logEvent(String event) {
        logEvent(event, null);
    }

    /**
     * The NONE sentinel is never logged. For example, "News" is sent as event "Viewed screen" with
     * "Screen name" = "News".
     */
    public void logScreenViewed(String screen) {
        if (!NONE.equals(screen)) {
            Map<String, Object> params = new HashMap<>();
            params.put(SCREEN_NAME, screen);
            logEvent(VIEWED_SCREEN, params);
        }
    }

    /**
     * Sends one summary event for the order, then one item event per unit. An order item with
     * quantity 3 produces three identical item events, each carrying that item's `subTotal` as its
     * price. Each item event gets a fresh map, so earlier events are not changed by later puts.
     */
    public void logOrderPlaced(Order order, String storeSource) {
        Map<String, Object> params = new HashMap<>();
        params.put(STORE_SOURCE, storeSource);
        params.put(REWARDS_BUCKS_USED, order.coinsApplied);
        params.put(ORDER_CHARGED, order.charged);
        params.put(ORDER_TIP, order.tip);
        params.put(ORDER_TOTAL, order.total);
        logEvent(ORDER_PLACED, params);

        for (OrderItem orderItem : order.orderItems) {
            for (int i = 0; i < orderItem.quantity; i++) {
                params = new HashMap<>();
                params.put(STORE_SOURCE, storeSource);
                params.put(ITEM_NAME, orderItem.name);
                params.put(ITEM_PRICE, orderItem.subTotal);
                logEvent(ITEM_PURCHASED, params);
            }
        }
    }

    /**
     * Builds the same three sponsor parameters as `logSponsorBannerVisible`; the two methods
     * differ only in the event name.
     */
    public void logSponsorBannerTapped(Sponsor sponsor) {
        Map<String, Object> params = new HashMap<>();
        params.put(SPONSOR_ID, sponsor.id);
        params.put(SPONSOR_LOCATION, sponsor.getLocation(sponsor.key));
        params.put(SPONSOR_NAME, sponsor.name);
        logEvent(SPONSOR_BANNER_TAPPED, params);
    }

    public void logSponsorBannerVisible(Sponsor sponsor) {
        Map<String, Object> params = new HashMap<>();
        params.put(SPONSOR_ID, sponsor.id);
        params.put(SPONSOR_LOCATION, sponsor.getLocation(sponsor.key));
        params.put(SPONSOR_NAME, sponsor.name);
        logEvent(SPONSOR_BANNER_VISIBLE, params);
    }

    /**
     * With a null event only "Event name" = NONE is sent, with no id key. Otherwise both id and
     * name come from the event.
     */
    public void logEventInteraction(String event, Event ev) {
        Map<String, Object> params = new HashMap<>();
        if (ev != null) {
            params.put(EVENT_ID, ev.id);
            params.put(EVENT_NAME, ev.name);
        } else {
            params.put(EVENT_NAME, NONE);
        }
        logEvent(event, params);
    }

    /**
     * A flag that is still null counts as disabled, so events logged before initialization never
     * reach a null `mixpanelAPI` or `logger`.
     */
    private boolean isAppseeEnabled() {
        return isAppseeEnabled != null && isAppseeEnabled;
    }

    private boolean isMixpanelEnabled() {
        return isMixpanelEnabled != null && isMixpanelEnabled;
    }

    private boolean isFacebookEnabled() {
        return isFacebookEnabled != null && isFacebookEnabled;
    }

    /**
     * Can run for every activity. Appsee starts only on the first call because of its null guard,
     * while Facebook is set up again each time.
     */
    public void onActivityCreated(Activity activity) {
        initializeAppsee();
        initializeFacebook(activity);
    }

    /**
     * Runs at most once: any non-null flag, true or false, makes later calls return straight away.
     */
    private void initializeAppsee() {
        if (isAppseeEnabled != null)
            return;

        String key = FanEngine.getContext().getString(R.string.appsee_api_key);
        // An empty API key resource switches Appsee off for good, because the flag becomes
        // non-null.
        if (StringUtils.isEmpty(key)) {
            isAppseeEnabled = false;
            return;
        }

        // Only the session-started callback does anything; the other callbacks are required by the
        // listener interface and left empty.
        Appsee.addAppseeListener(new AppseeListener() {
            @Override
            public void onAppseeScreenDetected(AppseeScreenDetectedInfo appseeScreenDetectedInfo) {

            }

            @Override
            public void onAppseeSessionEnding(AppseeSessionEndingInfo appseeSessionEndingInfo) {

            }

            @Override
            public void onAppseeSessionEnded(AppseeSessionEndedInfo appseeSessionEndedInfo) {

            }

            @Override
            public void onAppseeSessionStarting(AppseeSessionStartingInfo appseeSessionStartingInfo) {

            }

            @Override
            public void onAppseeSessionStarted(AppseeSessionStartedInfo appseeSessionStartedInfo) {
                // Once a session starts, a third-party id is generated from Appsee and posted on
                // the main bus, so other code can pick it up without holding a reference here.
                String sessionUrl = Appsee.generate3rdPartyId("Crashlytics", false);
                MainBus.getBus().post(new SystemEvent.AppseeStarted(sessionUrl));
            }
        });
        log.debug("initializeAppsee");
        Appsee.start(key);
        // The flag becomes true only after `Appsee.start`, so events logged before this point skip
        // Appsee.
        isAppseeEnabled = true;
    }

    /**
     * Must be called by the app with its token; like Appsee, it takes effect only on the first
     * call, whatever that call's outcome.
     */
    public void initializeMixpanel(Context context, String token) {
        if (isMixpanelEnabled != null)
            return;

        if (StringUtils.isEmpty(token)) {
            isMixpanelEnabled = false;
            return;
        }
        log.debug("initializeMixpanel");
        mixpanelAPI = MixpanelAPI.getInstance(context, token);
        // Copies Mixpanel's distinct id into the shared Retrofit interceptor, so HTTP requests can
        // carry the same id that Mixpanel uses.
        RetrofitFactory.interceptor.mixpanelDistinctId = mixpanelAPI.getDistinctId();
        isMixpanelEnabled = true;
    }

    private void initializeFacebook(Activity activity) {
        log.debug("initializeFacebook");
        // Has no guard and no key check: Facebook counts as enabled from the first activity on,
        // and each call replaces `logger` with one built from the new activity.
        isFacebookEnabled = true;
        logger = AppEventsLogger.newLogger(activity);
    }

    /**
     * Annotations kept only in source and dropped at compile time, so they carry no runtime
     * information.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenKey {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MetricKey {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Metric {
    }
}
