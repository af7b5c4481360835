/*
 * The screen shown while a fan is at an event: a tabbed pager plus a toolbar with an order icon
 * and a custom overflow menu. It keeps the event it was opened for and leaves for another screen
 * once EventManager's current event differs while location is enabled. Most work happens in
 * onResume: it checks the event, refreshes the title and menu, may show a one-time ordering
 * tooltip, checks in, starts a self-reposting challenge refresh on the inherited handler that
 * onPause stops, and selects the tab named by the intent extra. Profile and messaging need login
 * first, and onActivityResult reopens them afterwards. Bus events for geofence changes and fetched
 * stores run the event check or the UI refresh again.
 */
package com.daldalor.fan_engine.activities.in_stadium;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.AboutActivity;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.NowEnteringActivity;
import com.daldalor.fan_engine.activities.SelectEventActivity;
import com.daldalor.fan_engine.activities.ThanksForComingActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.adapters.inStadium.InStadiumPagerAdapter;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.event.EventPromo;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.databinding.ActivityInTheStadiumBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.GeofenceManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InStadiumActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult. onActivityResult has cases only for PROFILE and
     * MESSAGING, where a successful login goes on to the screen the user asked for; a SELECT_EVENT
     * result passes through the switch untouched.
     */
    public static final int REQUEST_CODE_PROFILE = 1011;
    public static final int REQUEST_CODE_SELECT_EVENT = 1012;
    public static final int REQUEST_CODE_MESSAGING = 1013;

    private final static Logger log = LoggerFactory.getLogger(InStadiumActivity.class);

    /**
     * Tab index applied at the end of every onResume. When the intent has extras it is overwritten
     * from them, and becomes 0 if the key is absent; with no extras it keeps its last value.
     */
    public int goToInStadiumTab = 0;
    /**
     * Snapshot of the current event taken in onCreate and not reassigned in this class;
     * updateDisplayEvent compares against it to decide when to leave.
     */
    private Event displayEvent;

    /**
     * Null until onCreateOptionsMenu runs, which is why refreshMenuItems checks it before toggling
     * visibility.
     */
    private MenuItem toolbarInSeatOrderItem;

    private InStadiumPagerAdapter adapter;
    private ActivityInTheStadiumBinding binding;

    /**
     * Carries no extras, so onResume leaves goToInStadiumTab at its value, 0 on a fresh instance.
     */
    public static Intent getIntent(final Context context) {
        return new Intent(context, InStadiumActivity.class);
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so the next onResume reads the new extras; without it
        // getIntent() would keep returning the launch intent and a new tab request would be
        // ignored.
        setIntent(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_in_the_stadium);

        adapter = new InStadiumPagerAdapter(getSupportFragmentManager(), this);
        binding.tabViewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the visible one alive, so swiping between nearby
        // tabs does not rebuild their fragments.
        binding.tabViewPager.setOffscreenPageLimit(3);
        binding.tabLayout.tabLayout.setupWithViewPager(binding.tabViewPager);
        adapter.setupViewPager(binding.tabViewPager);
        // Later event changes are detected against this value, not against whatever EventManager
        // holds at each resume.
        displayEvent = EventManager.getInstance().getCurrentEvent();
        // The click goes through showEventSelection, which does nothing unless the user is near
        // multiple events.
        setTitleClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEventSelection();
            }
        });
    }

    /**
     * Makes the "Entered event" log fire once per instance, because onStart runs on every return
     * to the foreground. It is set only when an event exists, so with a null event nothing is
     * logged and the flag stays false.
     */
    private boolean isLoggedEventEntered;

    @Override
    protected void onStart() {
        super.onStart();

        if (!isLoggedEventEntered) {
            if (displayEvent != null) {
                AnalyticsHelper.getInstance().logEventInteraction("Entered event", displayEvent);
                isLoggedEventEntered = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Logs the exit for the same snapshot event used by the entry log in onStart.
        if (displayEvent != null) {
            AnalyticsHelper.getInstance().logEventInteraction("Exited event", displayEvent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // updateDisplayEvent may call finish() and start another screen, but finish() does not
        // return from this method, so the remaining steps still run on this instance.
        updateDisplayEvent();
        refreshUi();
        showOrderingTooltip();
        checkIntoEvent();
        // A zero delay queues the first challenge fetch at once; the runnable then reposts itself,
        // which is why onPause must remove it.
        handler.postDelayed(refreshFanChallengeRunnable, 0);

        GeofenceManager.getInstance().removeSystemNotification();

        // Extras are read on every resume, so a tab requested by the current intent is reapplied
        // each time until a new intent replaces it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            goToInStadiumTab = extras.getInt("EXTRA_PUSH_IN_STADIUM_TAB", 0);
        }

        binding.tabViewPager.setCurrentItem(goToInStadiumTab);
    }

    /**
     * Sends a check-in only when EventManager says the user is not yet checked in, an event is
     * displayed, and the user is logged in. The call's result is not read here.
     */
    private void checkIntoEvent() {

        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();

        if (!EventManager.getInstance().isCheckedIntoEvent()) {
            if (displayEvent != null && isLoggedIn) {
                log.debug("checking into event:{}", displayEvent);
                NetworkManager.getEventService().checkInToEvent(displayEvent.id);
            }
        }
    }

    private void updateDisplayEvent() {
        Event currentEvent = EventManager.getInstance().getCurrentEvent();
        // ObjectUtils.equals is null-safe: two nulls count as unchanged, and null against an event
        // counts as changed. Otherwise Event.equals decides.
        boolean changedEvent = !ObjectUtils.equals(displayEvent, currentEvent);
        boolean isLocationEnabled = Utils.isLocationEnabled(this, true);
        // With location off, a mismatch is ignored and the screen stays on the old event.
        if (isLocationEnabled && changedEvent) {
            log.debug("updateDisplayEvent: CHANGED EVENTS: TO:{}, FROM:{}", currentEvent, displayEvent);

            //the event changed, so leave this screen
            Intent intent = null;
            // Example: opened for event A; if EventManager now has no event the user goes to the
            // thanks screen, and if it now has event B they go to the now-entering screen.
            if (currentEvent == null) {
                intent = new Intent(this, ThanksForComingActivity.class);
            } else {
                intent = new Intent(this, NowEnteringActivity.class);
            }

            startActivity(intent);
            // Finishing keeps Back from returning to a screen for an event that is no longer
            // current.
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the self-reposting challenge refresh so no polling happens while the screen is not
        // in front.
        handler.removeCallbacks(refreshFanChallengeRunnable);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The balance fetch is requested after the default back handling has run.
        FanEngine.getInstance().fetchBalance();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.menu_in_stadium, menu);
        toolbarInSeatOrderItem = menu.findItem(R.id.action_order);
        // The in-seat icon comes from FanEngine's image set, the same one used in the tooltip
        // below.
        toolbarInSeatOrderItem.setIcon(FanEngine.getFanEngineImages().getInSeatIconResId());
        toolbarInSeatOrderItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                showOrderScreen();
                // Returning true consumes the click so no other handler processes it.
                return true;
            }
        });

        MenuItem toolbarOverflowItem = menu.findItem(R.id.action_menu);
        toolbarOverflowItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                showOverflowMenu();
                return true;
            }
        });

        // Unlike the refreshUi call in onResume, this one can run with the order item set, so its
        // visibility is applied once the menu exists.
        refreshMenuItems();

        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled cases need RESULT_OK and a logged-in user after the login flow; a cancelled
        // or failed login opens nothing.
        switch (requestCode) {
            case REQUEST_CODE_PROFILE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        showProfileScreen();
                    }
                }
                break;
            }
            case REQUEST_CODE_MESSAGING: {
                if (resultCode == Activity.RESULT_OK) {
                    if (UserManager.getInstance().isLoggedIn()) {
                        showMessagingScreen();
                    }
                }
                break;
            }
        }
    }

    private void showOrderScreen() {
        startActivity(InSeatOrderActivity.getIntent(this, false));
    }

    public void setTab(InStadiumPagerAdapter.StadiumTab tab) {
        // A negative position means the adapter has no such tab, and the call does nothing.
        // Selecting the TabLayout tab moves the pager because of setupWithViewPager in onCreate.
        int pos = adapter.getTabPosition(tab);
        if (pos >= 0) {
            TabLayout.Tab selectedTab = binding.tabLayout.tabLayout.getTabAt(pos);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
    }

    /**
     * Shows a small dialog pointing at in-seat ordering once, guarded by a flag in EventManager
     * and shown only when the in-seat store is available.
     */
    private void showOrderingTooltip() {

        if (displayEvent == null) {  //if no current event, then don't display tooltip
            return;
        }

        if (!EventManager.getInstance().isHasInStadiumActivityBeenDisplayed() &&
                InSeatStoreDataManager.getInstance().isStoreAvailable()) {

            // The flag is set before the dialog appears, so the tooltip is not shown again even if
            // it is dismissed at once.
            EventManager.getInstance().setHasInStadiumActivityBeenDisplayed(true);

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.layout_order_peek_dialog, null, false);
            builder.setView(view);

            ImageView iv = (ImageView) view.findViewById(R.id.orderTooltipImageView);
            iv.setImageResource(FanEngine.getFanEngineImages().getInSeatIconResId());

            // A tooltip promo on the event replaces the default text and image, each only when its
            // field is non-empty; otherwise the layout's text and the in-seat icon stay.
            EventPromo promo = displayEvent.getPromoByType(Event.PromoType.TOOLTIP);
            if (promo != null) {

                log.debug("showOrderingTooltip: using PROMO: {}", promo);

                if (StringUtils.isNotEmpty(promo.body)) {
                    TextView tv = (TextView) view.findViewById(R.id.orderTooltipTextView);
                    tv.setText(promo.body);
                }

                if (StringUtils.isNotEmpty(promo.img)) {
                    // The background is cleared before the remote image loads so the layout's
                    // background does not show behind it.
                    iv.setBackground(null);
                    ImageHelper.loadImage(this, promo.img, iv);
                }
            }

            final AlertDialog alertDialog = builder.create();
            // Asked for before show(), which adds the dialog's content.
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.show();

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch on the content dismisses the dialog; returning false leaves the
                    // touch unconsumed.
                    if (alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    return false;
                }
            });

            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            // Starts from the dialog's current attributes so only gravity and the y offset change,
            // pinning it to the top end.
            wmlp.copyFrom(alertDialog.getWindow().getAttributes());
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            wmlp.gravity = Gravity.TOP | Gravity.END;

            wmlp.y = 108;

            alertDialog.getWindow().setAttributes(wmlp);
            // Touches on the decor view, which includes the area around the content, also dismiss
            // the dialog.
            alertDialog.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    alertDialog.dismiss();
                    return false;
                }
            });
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        refreshMenuItems();

        //Set the titles of the activity
        if (displayEvent != null && EventManager.getInstance().isUserNearMultipleEvents()) {
            setTitle(displayEvent.name);
        } else {
            setTitle(AppStringManager.INSTANCE.getString("fanstream.instadium.title"));
        }

        showToolbarDropdownArrow(EventManager.getInstance().isUserNearMultipleEvents());
    }

    private void refreshMenuItems() {
        if (toolbarInSeatOrderItem != null) {

            // UiUtils decides whether the order icon should show.
            boolean inSeatOrderingVisible = UiUtils.canShowInSeatOrderIcon(this);
            toolbarInSeatOrderItem.setVisible(inSeatOrderingVisible);
        }
    }

    private void showEventSelection() {
        // With one nearby event or none there is nothing to choose, so the title tap is ignored.
        if (!EventManager.getInstance().isUserNearMultipleEvents()) {
            return;
        }

        Intent intent = SelectEventActivity.getIntent(this, true, SelectEventActivity.SelectEventDestination.DESTINATION_NONE);
        startActivityForResult(intent, REQUEST_CODE_SELECT_EVENT);
    }

    /**
     * Declaration order does not set the menu order; showOverflowMenu adds the rows one by one.
     */
    private enum OverflowMenuOptions {
        OPTION_MESSAGING,
        OPTION_REWARDS,
        OPTION_TRANSACTION_HISTORY,
        OPTION_PROFILE,
        OPTION_ABOUT
    }

    private AlertDialog overflowMenu;

    /**
     * Builds a new dialog on each open, so the rows reflect the current messaging setting, store
     * availability and sport config.
     */
    private void showOverflowMenu() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.overflow_menu_layout, null, false);
        builder.setView(view);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.navLayout);
        // Clears any rows the layout already holds so only the options added below appear.
        ll.removeAllViews();

        boolean isMessagingEnabled = MessagingHelper.getInstance().isMessagingEnabled();

        if (isMessagingEnabled) {
            addMenuOption(ll, OverflowMenuOptions.OPTION_MESSAGING);
        }

        final boolean isRewardsAvailable = RewardsStoreDataManager.getInstance().isStoreAvailable();
        final boolean isInSeatOrderingAvailable = InSeatStoreDataManager.getInstance().isStoreAvailable();
        // Rewards and transaction history appear together when either the rewards store or the
        // in-seat store is available.
        if (isRewardsAvailable || isInSeatOrderingAvailable) {
            addMenuOption(ll, OverflowMenuOptions.OPTION_REWARDS);
            addMenuOption(ll, OverflowMenuOptions.OPTION_TRANSACTION_HISTORY);
        }

        addMenuOption(ll, OverflowMenuOptions.OPTION_PROFILE);

        // About is offered only for college sports or in debug mode.
        if (FanEngine.getInstance().getConfig().getSportTypeEnum() == FanEngineConfig.SportTypeEnum.SPORT_COLLEGE
                || Utils.isDebugMode()) {
            addMenuOption(ll, OverflowMenuOptions.OPTION_ABOUT);
        }

        // Closes an earlier menu before the field is replaced, so it is not left on screen with
        // nothing referring to it.
        dismissOverflowMenu();

        overflowMenu = builder.create();


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissOverflowMenu();
            }
        });

        overflowMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);
        overflowMenu.setCanceledOnTouchOutside(true);
        overflowMenu.show();

        // Position the dialog at the top start, just below the toolbar, across the full
        // screen width; it closes when touched outside its bounds.

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(overflowMenu.getWindow().getAttributes());
        overflowMenu.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        wmlp.gravity = Gravity.TOP | Gravity.START;

        wmlp.y = toolbar.getHeight() - 60;
        // Full screen width, so the rows span the display.
        wmlp.width = UiUtils.getScreenWidth(this);

        overflowMenu.getWindow().setAttributes(wmlp);
        // Any touch on the decor view closes the menu; returning false leaves the touch
        // unconsumed.
        overflowMenu.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissOverflowMenu();
                return false;
            }
        });
    }

    /**
     * Inflates one row per call and maps the option to an icon, a localized title key and a badge
     * flag. An icon id of 0, as for About, hides the icon, and an empty key leaves the layout's
     * text.
     */
    private void addMenuOption(final LinearLayout ll, final OverflowMenuOptions option) {
        LayoutInflater inflater = this.getLayoutInflater();
        // With a null root, attachToRoot has no effect, and the inflated row's own root is
        // returned and added to ll at the end.
        View view = inflater.inflate(R.layout.overflow_menu_item, null, true);

        View rootLayout = view.findViewById(R.id.rootLinearLayout);
        ImageView iv = (ImageView) view.findViewById(R.id.iconImageView);
        View alertIndicator = view.findViewById(R.id.alertImageView);

        TextView tv = (TextView) view.findViewById(R.id.itemTextView);

        String titleKey = "";
        int iconResId = 0;
        boolean displayUpdateIndicator = false;

        switch (option) {

            case OPTION_MESSAGING: {
                iconResId = R.drawable.ic_message;
                titleKey = "fanstream.menu.messaging";
                // The messaging badge shows when the drawer-icon alert is set.
                displayUpdateIndicator = MessagingNotificationHelper.getInstance().isAlertSet(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
                break;
            }

            case OPTION_REWARDS: {
                iconResId = R.drawable.overflow_rewards;
                // The rewards badge needs both open orders and a logged-in user.
                displayUpdateIndicator = RewardsStoreDataManager.getInstance().hasOpenOrders() && UserManager.getInstance().isLoggedIn();
                titleKey = "fanstream.menu.rewards";
                break;
            }
            case OPTION_TRANSACTION_HISTORY: {
                iconResId = R.drawable.overflow_transactions;
                titleKey = "fanstream.menu.transactions";
                break;
            }
            case OPTION_PROFILE: {
                iconResId = R.drawable.overflow_profile;
                titleKey = "fanstream.menu.fan.details";
                break;
            }
            case OPTION_ABOUT: {
                titleKey = "about.title";
                break;
            }
        }

        iv.setVisibility(iconResId > 0 ? View.VISIBLE : View.GONE);
        if (iconResId > 0) {
            iv.setImageResource(iconResId);
        }

        if (titleKey.length() > 0) {
            tv.setText(AppStringManager.INSTANCE.getString(titleKey));
        }

        alertIndicator.setVisibility(displayUpdateIndicator ? View.VISIBLE : View.GONE);

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOptionClick(option);
            }
        });

        ll.addView(view);
    }

    /**
     * The reference is cleared only when the dialog was showing; one dismissed by an outside touch
     * keeps its reference, but it is skipped here since isShowing is false.
     */
    private void dismissOverflowMenu() {
        if (overflowMenu != null && overflowMenu.isShowing()) {
            overflowMenu.dismiss();
            overflowMenu = null;
        }
    }

    private void handleOptionClick(final OverflowMenuOptions option) {
        // Dismissing first keeps the menu from staying above the screen about to open.
        dismissOverflowMenu();

        switch (option) {
            case OPTION_ABOUT: {
                showAboutScreen();
                break;
            }

            case OPTION_PROFILE: {
                showProfileScreen();
                break;
            }

            case OPTION_MESSAGING: {
                showMessagingScreen();
                break;
            }

            case OPTION_REWARDS: {
                showRewardsScreen();
                break;
            }

            case OPTION_TRANSACTION_HISTORY: {
                showTransactionHistoryScreen();
                break;
            }

            // Each of the five constants has its own case; this branch only logs.
            default: {
                log.warn("handleOptionClick: {}", option);
            }
        }
    }

    /**
     * A logged-out user is sent to login; a null login intent means nothing happens. After a
     * successful login, onActivityResult calls this again under REQUEST_CODE_PROFILE.
     */
    private void showProfileScreen() {
        if (UserManager.getInstance().isLoggedIn()) {
            // The cast picks the getIntent overload that takes a Fan.
            Intent intent = ProfileActivity.getIntent(this, (Fan) null);
            showScreen(intent);

        } else {
            Intent loginIntent = FanEngine.getLoginIntent(this);
            if (loginIntent != null) {
                startActivityForResult(loginIntent, REQUEST_CODE_PROFILE);
            }
        }

    }

    private void showAboutScreen() {
        Intent intent = new Intent(this, AboutActivity.class);
        showScreen(intent);
    }

    private void showRewardsScreen() {
        showScreen(RewardsActivity.getIntent(this, RewardsPagerAdapter.MyAccountTab.REWARDS));
    }

    /**
     * Same login-first flow as the profile screen, resumed through REQUEST_CODE_MESSAGING.
     */
    private void showMessagingScreen() {
        if (UserManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, MessagingMainActivity.class);
            showScreen(intent);
        } else {
            Intent loginIntent = FanEngine.getLoginIntent(this);
            if (loginIntent != null) {
                startActivityForResult(loginIntent, REQUEST_CODE_MESSAGING);
            }
        }
    }

    private void showTransactionHistoryScreen() {
        Intent intent = new Intent(this, TransactionActivity.class);
        showScreen(intent);
    }

    private void showScreen(final Intent intent) {
        // If the target activity is already in the task, the activities above it are cleared and
        // the existing instance gets onNewIntent instead of a new copy being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public FloatingActionButton getAddPostFab() {
        // Expose the layout's floating buttons to callers outside this class.
        return binding.addPostFab;
    }

    public FloatingActionButton getEnterChallengeFab() {
        return binding.enterChallengeFab;
    }

    /************************************************
     * Handle Events
     ***********************************************/

    @Subscribe
    public void onGeofenceEnteredEvent(final EventsEvent.GeofenceEnteredEvent event) {

        // Geofence changes run the event check at once, so the screen can leave when the current
        // event changes without waiting for the next resume. Otto delivers these only while this
        // object is registered on the bus.
        log.debug("onGeofenceEnteredEvent: {}", event.event);
        updateDisplayEvent();
    }

    @Subscribe
    public void onGeofenceExitedEvent(final EventsEvent.GeofenceExitedEvent event) {

        log.debug("onGeofenceExitedEvent: {}", event.event);
        updateDisplayEvent();
    }

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        // A stores fetch can change order-icon visibility and store availability, so the title and
        // menu are refreshed.
        refreshUi();
    }

    /**
     * Fetches challenges every REFRESH_FAN_CHALLENGE_INTERVAL for EventManager's current event,
     * not the snapshot. It reposts even when there is no event, so polling continues until onPause
     * removes it.
     */
    private final Runnable refreshFanChallengeRunnable = new Runnable() {
        @Override
        public void run() {
            Event currentEvent = EventManager.getInstance().getCurrentEvent();
            if (currentEvent != null) {
                NetworkManager.getEntryService().getChallenges(currentEvent.id);
            }

            handler.postDelayed(this, Constants.REFRESH_FAN_CHALLENGE_INTERVAL);
        }
    };
}
