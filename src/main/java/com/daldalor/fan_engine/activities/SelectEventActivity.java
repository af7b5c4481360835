/*
 * Shows a list of events for the fan to pick from, then records the pick in EventManager and opens
 * the screen named by the destination extra. onCreate reads the destination and wires the two link
 * texts. onResume decides whether this is a return visit before calling refreshUi. refreshUi
 * chooses which events to list and rebuilds every row through setupEventListLayout; it runs again
 * after the view-all link is tapped and whenever a location provider change arrives over the Otto
 * bus. The toolbar menu also opens an overflow dialog whose options start profile, messaging,
 * rewards, history or about screens, and profile and messaging go through login first when no user
 * is logged in.
 */
package com.daldalor.fan_engine.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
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

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.ordering.ExpressStoreActivity;
import com.daldalor.fan_engine.activities.ordering.InSeatOrderActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TableServiceActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.databinding.ActivitySelectEventBinding;
import com.daldalor.fan_engine.databinding.CellEventBinding;
import com.daldalor.fan_engine.databinding.CellEventSimpleBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SelectEventActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(SelectEventActivity.class);
    /**
     * Passed to startActivityForResult when the login screen is opened on the way to the profile
     * screen.
     */
    public static final int REQUEST_CODE_PROFILE = 1011;
    /**
     * Passed to startActivityForResult when the login screen is opened on the way to messaging.
     */
    public static final int REQUEST_CODE_MESSAGING = 1013;

    private static final String EXTRA_SLIDE_UP = "EXTRA_SLIDE_UP";
    private static final String EXTRA_DESTINATION = "EXTRA_DESTINATION";

    private ActivitySelectEventBinding layout;
    private SelectEventDestination destination;
    private boolean isReturningScreen; // if NOT first time showing screen, based on the arriving action
    /**
     * Holds the event that was current when onCreate ran; picking an event later does not update
     * it, so the toolbar title set in refreshUi keeps this name.
     */
    private Event displayEvent;

    /**
     * Stores the destination as its ordinal, so the order of SelectEventDestination constants is
     * part of the intent format; reordering them changes what an intent built earlier resolves to.
     * The slide-up flag is written here but read nowhere in this class.
     */
    public static Intent getIntent (Context context, boolean slideUp, SelectEventDestination destination) {
        Intent intent = new Intent(context, SelectEventActivity.class);
        intent.putExtra(EXTRA_SLIDE_UP, slideUp);
        intent.putExtra(EXTRA_DESTINATION, destination.ordinal());

        return intent;
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // values() is passed so the ordinal written by getIntent can be turned back into a
        // constant.
        destination = Utils.getEnumExtra(getIntent(), EXTRA_DESTINATION, SelectEventDestination.values());

        layout = DataBindingUtil.setContentView(this, R.layout.activity_select_event);

        displayEvent = EventManager.getInstance().getCurrentEvent();

        layout.enableLocationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                handleEnableLocationClicked();
            }
        });

        layout.viewEventsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                handleViewAllEventsClicked();
            }
        });

    }

    @Override
    protected ScreenType getScreenType () {
        return ScreenType.SCREEN_TYPE_NORMAL;
    }

    @Override
    protected void onResume () {
        super.onResume();

        // Recomputed on every resume, so a view-all tap only lasts until the screen is resumed
        // again. It is true only for the in-seat destination after an event was chosen by hand, as
        // handleEventSelected does.
        isReturningScreen = EventManager.getInstance().isManualEventSelected() &&
            (destination == SelectEventDestination.DESTINATION_IN_SEAT_ORDER);

        // refreshUi must run before the child count check, because setupEventListLayout adds one
        // row per listed event to mainLayout.
        refreshUi();

        // if event list is zero, then close the screen
        if (layout.mainLayout.getChildCount() == 0) {
            log.debug("onResume: no events displayed.. exiting");
            finish();
        }
    }

    @Override
    protected void refreshUi () {
        super.refreshUi();

        // With DESTINATION_NONE the screen shows the toolbar titled with displayEvent and the
        // simple rows, in place of the intro title and the full event cells.
        boolean skippedScreen = (destination == SelectEventDestination.DESTINATION_NONE);
        layout.titleView.setText(
            isReturningScreen ?
                AppStringManager.INSTANCE.getString("fanstream.event.picker.intro.rentry.label") :
                AppStringManager.INSTANCE.getString("fanstream.event.picker.intro.label"));

        List<Event> displayEventList = new ArrayList<>();

        boolean locationEnabled = Utils.isLocationEnabled(this, true);
        // Event sources, in order of priority: a return visit lists only the current event;
        // otherwise location off lists all events and location on lists the nearby ones.
        if (isReturningScreen) {
            displayEventList.add(EventManager.getInstance().getCurrentEvent());
        } else if (!locationEnabled) {
            // only show all events if location is disabled
            displayEventList.addAll(EventManager.getInstance().getEvents());
        } else {
            displayEventList.addAll(EventManager.getInstance().getNearbyEventList());
        }

        layout.enableLocationText.setVisibility(locationEnabled ?  View.GONE : View.VISIBLE);

        if (!locationEnabled) {
            layout.enableLocationText.setText(Html.fromHtml(AppStringManager.INSTANCE.getString("fanstream.event.picker.enable.location.services")));
        }

        int activeEventCount = EventManager.getInstance().getActiveEvents().size();
        // The view-all link only makes sense on a return visit, where just one event is listed,
        // and only when there is more than one active event to switch to.
        layout.viewEventsText.setVisibility(isReturningScreen && activeEventCount > 1 ? View.VISIBLE : View.GONE);

        // sort by date
        Collections.sort(displayEventList, new Comparator<Event>() {
            @Override
            public int compare (Event requestSort, Event lessFavorite) {
                Date firstDate = requestSort.opensAt;
                Date secondDate = lessFavorite.opensAt;

                // The dates are passed as (second, first), which reverses whatever order
                // compareByDate gives for its own argument order.
                return DateUtils.compareByDate(secondDate, firstDate);
            }
        });

        if (skippedScreen) {
            setTitle(displayEvent.name);
        }

        toolbar.setVisibility(skippedScreen ? View.VISIBLE : View.GONE);
        layout.titleView.setVisibility(skippedScreen ? View.GONE : View.VISIBLE);

        boolean showSimpleLayout = destination == SelectEventDestination.DESTINATION_NONE;
        setupEventListLayout(showSimpleLayout, displayEventList);
    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_in_stadium, menu);

        // Kept in a field so the in-seat order action can be reached outside this method.
        toolbarInSeatOrderItem = menu.findItem(R.id.action_order);
        toolbarInSeatOrderItem.setIcon(FanEngine.getFanEngineImages().getInSeatIconResId());

        toolbarInSeatOrderItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick (MenuItem menuItem) {
                // Opens in-seat ordering with false, while a pick for the in-seat destination
                // passes true.
                showOrderScreen();
                return true;
            }
        });

        MenuItem overflowMenuItem = menu.findItem(R.id.action_menu);
        overflowMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick (MenuItem menuItem) {
                showOverflowMenu();
                return true;
            }
        });

        return true;
    }

    private void setupEventListLayout (boolean simplifiedLayout, final List<Event> displayEventList) {
        // Clearing first keeps repeated refreshUi calls from stacking duplicate rows, and it makes
        // the child count checked in onResume equal to the number of events listed.
        layout.mainLayout.removeAllViews();

        if (simplifiedLayout) {
            for (int i = 0; i < displayEventList.size(); i++) {
                final Event event = displayEventList.get(i);

                // attachToParent is true, so each inflated cell is added to mainLayout in list
                // order.
                final CellEventSimpleBinding simpleBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.cell_event_simple, layout.mainLayout, true);
                simpleBinding.eventNameTextView.setText(event.name);
                simpleBinding.eventNameTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        handleEventSelected(event);
                    }
                });
            }

        } else {
            // Built once per rebuild and shared by all rows. The pattern gives a time such as 7:05
            // PM as "@7:05PM", and lowercasing below turns it into "@7:05pm".
            SimpleDateFormat dateFormat = new SimpleDateFormat("@h:mma", Locale.US);

            for (int i = 0; i < displayEventList.size(); i++) {
                final Event event = displayEventList.get(i);

                final CellEventBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.cell_event, layout.mainLayout, true);

                binding.eventNameTextView.setText(event.name);

                // Only the first row shows its top divider, so the divider appears once above the
                // list.
                binding.topDividerView.setVisibility(i == 0 ? View.VISIBLE : View.GONE);

                // An empty or null logo for the event falls back to the app's large logo, so every
                // cell requests an image.
                String logo = event.getLogo(true);
                // display event thumbnail if available
                if (StringUtils.isEmpty(logo)) {
                    logo = FanEngine.getFanEngineImages().getLargeLogoUrl();
                }
                ImageHelper.loadImage(this, logo, binding.eventImageView);

                // display game time
                String dateLabel = dateFormat.format(event.opensAt).toLowerCase(Locale.US);
                binding.timeTextView.setText(dateLabel);

                binding.selectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        handleEventSelected(event);
                    }
                });
            }
        }
    }

    private void handleEventSelected (Event event) {
        Event current = EventManager.getInstance().getCurrentEvent();
        log.debug("handleEventSelected: {}, current:{}", event.name, current);

        // mark "isManualEventSelected"
        EventManager.getInstance().setCurrentEvent(event);
        EventManager.getInstance().setManualEventSelected(true);

        Intent nextIntent = null;
        if (destination == SelectEventDestination.DESTINATION_IN_SEAT_ORDER) {
            nextIntent = InSeatOrderActivity.getIntent(this, true);
        } else  if (destination == SelectEventDestination.DESTINATION_IN_STADIUM) {
            nextIntent = new Intent(this, EventEnteringActivity.class);
        } else if (destination == SelectEventDestination.DESTINATION_EXPRESS_PICKUP) {
            nextIntent = ExpressStoreActivity.getIntent(this, true);
        } else if (destination == SelectEventDestination.DESTINATION_TABLE_SERVICE) {
            nextIntent = TableServiceActivity.getIntent(this, true);
        }

        // DESTINATION_NONE maps to no screen, so choosing an event there only updates EventManager
        // and closes this activity.
        if (null != nextIntent) {
            startActivity(nextIntent);
        }
        // RESULT_OK is set and the screen finishes for every destination, whether or not a new
        // screen was started.
        setResult(RESULT_OK);
        finish();
    }

    private void handleEnableLocationClicked () {
        // The second argument differs from the call in refreshUi.
        boolean locationEnabled = Utils.isLocationEnabled(this, false);
        boolean locationPermissionEnabled = Utils.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION);

        // The location service is checked before the permission, so one tap handles one of them.
        // If both are already granted the tap does nothing. REQUEST_CODE_LOCATION_SETTINGS comes
        // from BaseActivity.
        if (!locationEnabled) {
            // request location service to be enabled
            startActivityForResult(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS);
        } else if (!locationPermissionEnabled) {
            // request location permission
            UiUtils.requestPermission(getActivity(), 5001);
        }
    }

    private void handleViewAllEventsClicked () {
        // Clearing the flag makes refreshUi list all events or the nearby ones instead of only the
        // current one. The view-all link is also hidden, because it depends on this flag.
        isReturningScreen = false;
        refreshUi();
    }

    /**
     * The order of these constants must stay fixed, because getIntent sends the destination by
     * ordinal.
     */
    public enum SelectEventDestination {
        DESTINATION_NONE,
        DESTINATION_IN_SEAT_ORDER,
        DESTINATION_EXPRESS_PICKUP,
        DESTINATION_IN_STADIUM,
        DESTINATION_TABLE_SERVICE
    }

    private AlertDialog overflowMenu;

    /**
     * The order here does not set the menu order; showOverflowMenu adds options in its own
     * sequence.
     */
    private enum OverflowMenuOptions {
        OPTION_MESSAGING,
        OPTION_REWARDS,
        OPTION_TRANSACTION_HISTORY,
        OPTION_PROFILE,
        OPTION_ABOUT;
    }

    private MenuItem toolbarInSeatOrderItem;

    /**
     * A fresh dialog is built on each call, and options are added in this order: messaging,
     * rewards, history, profile, about.
     */
    private void showOverflowMenu () {

        AlertDialog.Builder menuBuilder = new AlertDialog.Builder(this);

        // inflate view
        View dialogView = getLayoutInflater().inflate(R.layout.overflow_menu_layout, null, false);

        // build overflow menu
        menuBuilder.setView(dialogView);

        // setup navigation options
        final LinearLayout navLayout = (LinearLayout) dialogView.findViewById(R.id.navLayout);
        // Removing the layout's own children leaves only the options added below.
        navLayout.removeAllViews();

        // messaging
        if (MessagingHelper.getInstance().isMessagingEnabled()) {
            addMenuOption(navLayout, OverflowMenuOptions.OPTION_MESSAGING);
        }

        // if the rewards or in-seat store is available, then show both rewards and history
        boolean openRewards = RewardsStoreDataManager.getInstance().isStoreAvailable();
        boolean openInStadiumOrders = InSeatStoreDataManager.getInstance().isStoreAvailable();

        // Rewards and transaction history are shown or hidden together. Either store being
        // available shows both, even when only the in-seat store is open.
        if (openRewards || openInStadiumOrders) {
            addMenuOption(navLayout, OverflowMenuOptions.OPTION_REWARDS);
            addMenuOption(navLayout, OverflowMenuOptions.OPTION_TRANSACTION_HISTORY);
        }

        addMenuOption(navLayout, OverflowMenuOptions.OPTION_PROFILE);

        boolean isCollegeApp = FanEngine.getInstance().getConfig().getSportTypeEnum() == FanEngineConfig.SportTypeEnum.SPORT_COLLEGE;
        // About appears only in college apps or in debug mode.
        if (isCollegeApp || Utils.isDebugMode()) {
            addMenuOption(navLayout, OverflowMenuOptions.OPTION_ABOUT);
        }

        // hide any previous menu
        dismissOverflowMenu();

        // store reference
        overflowMenu = menuBuilder.create();

        // set actions for overflow menu to handle
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                dismissOverflowMenu();
            }
        });

        // requestWindowFeature has to run before the dialog is shown; after that, the window's
        // content is already set up.
        overflowMenu.requestWindowFeature(Window.FEATURE_NO_TITLE);

        overflowMenu.setCanceledOnTouchOutside(true);
        overflowMenu.show();

        // The window attributes can only be changed after show(), since that is when the dialog's
        // window is set up. The dialog is pinned to the top-start corner at full screen width. The
        // offset is a worked number: a toolbar 168 pixels tall gives y = 108.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(overflowMenu.getWindow().getAttributes());
        overflowMenu.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wmlp.gravity = Gravity.TOP | Gravity.START;
        wmlp.y = toolbar.getHeight() - 60;
        wmlp.width = UiUtils.getScreenWidth(this);

        overflowMenu.getWindow().setAttributes(wmlp);

        // Any touch on the dialog window dismisses it. Returning false lets the touch go on to the
        // views, so the tapped option still gets its click.
        overflowMenu.getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch (View v, MotionEvent event) {
                dismissOverflowMenu();
                return false;
            }
        });
    }

    private void addMenuOption (LinearLayout navLayout, final OverflowMenuOptions option) {
        // The second argument to inflate is null, so the attach flag has no effect; the view is
        // added to navLayout by hand at the end.
        View menuItemView = getLayoutInflater().inflate(R.layout.overflow_menu_item, null, true);

        View rootLayout = menuItemView.findViewById(R.id.rootLinearLayout);

        ImageView iconImageView = (ImageView) menuItemView.findViewById(R.id.iconImageView);
        View alertImageView = menuItemView.findViewById(R.id.alertImageView);
        TextView itemTextView = (TextView) menuItemView.findViewById(R.id.itemTextView);

        // The defaults stand for no icon, no text and no badge. OPTION_ABOUT sets no icon, so it
        // keeps 0 and its icon view is hidden.
        String itemTextKey = "";
        int itemIconResId = 0;
        boolean displayAlert = false;

        switch (option) {
        case OPTION_MESSAGING:
            itemIconResId = R.drawable.ic_message;
            itemTextKey = "fanstream.menu.messaging";
            displayAlert = MessagingNotificationHelper.getInstance().isAlertSet(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
            break;
        case OPTION_ABOUT:
            itemTextKey = "fanstream.menu.title";
            break;
        case OPTION_PROFILE:
            itemIconResId = R.drawable.overflow_profile;
            itemTextKey = "fanstream.menu.fan.details";
            break;
        case OPTION_TRANSACTION_HISTORY:
            itemIconResId = R.drawable.overflow_transactions;
            itemTextKey = "fanstream.menu.transactions";
            break;
        case OPTION_REWARDS:
            itemIconResId = R.drawable.overflow_rewards;
            // The rewards badge needs both open reward orders and a logged-in user.
            displayAlert = RewardsStoreDataManager.getInstance().hasOpenOrders() && UserManager.getInstance().isLoggedIn();
            itemTextKey = "fanstream.menu.rewards";
            break;
        }

        iconImageView.setVisibility(itemIconResId > 0 ? View.VISIBLE : View.GONE);
        if (itemIconResId > 0) {
            iconImageView.setImageResource(itemIconResId);
        }

        // Every case sets a key; an empty key would leave the layout's default text in place.
        if (itemTextKey.length() > 0) {
            itemTextView.setText(AppStringManager.INSTANCE.getString(itemTextKey));
        }

        alertImageView.setVisibility(displayAlert ? View.VISIBLE : View.GONE);

        // set event handlers
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                SelectEventActivity.this.handleOptionClick(option);
            }
        });

        navLayout.addView(menuItemView);
    }

    private void dismissOverflowMenu () {
        // The reference is cleared only when the dialog was showing. A dialog that was created but
        // never shown keeps its reference.
        if (overflowMenu != null && overflowMenu.isShowing()) {
            overflowMenu.dismiss();
            overflowMenu = null;
        }
    }

    private void handleOptionClick (OverflowMenuOptions option) {
        // The dialog is closed before the next screen opens, so it is not still up when the user
        // comes back.
        dismissOverflowMenu();

        switch (option) {
        case OPTION_MESSAGING:
            showMessagingScreen();
            break;
        case OPTION_REWARDS:
            showRewardsScreen();
            break;
        case OPTION_TRANSACTION_HISTORY:
            showTransactionHistoryScreen();
            break;
        case OPTION_PROFILE:
            showProfileScreen();
            break;
        case OPTION_ABOUT:
            showAboutScreen();
            break;
        default:
            log.warn("handleOptionClick: {}", option);
        }
    }

    private void showProfileScreen () {
        if (UserManager.getInstance().isLoggedIn()) {
            // The cast to Fan picks the getIntent overload when passing null.
            Intent intent = ProfileActivity.getIntent(this, (Fan) null);
            showScreen(intent);
        } else {
            Intent authIntent = FanEngine.getLoginIntent(this);

            // If FanEngine supplies no login intent, tapping profile while logged out does
            // nothing.
            if (authIntent != null) {
                startActivityForResult(authIntent, REQUEST_CODE_PROFILE);
            }
        }
    }

    private void showAboutScreen () {
        Intent intent = new Intent(this, AboutActivity.class);
        showScreen(intent);
    }

    private void showRewardsScreen () {
        Intent intent = RewardsActivity.getIntent(this, RewardsPagerAdapter.MyAccountTab.REWARDS);
        showScreen(intent);
    }

    private void showMessagingScreen () {
        if (UserManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, MessagingMainActivity.class);
            showScreen(intent);
        } else {
            Intent authIntent = FanEngine.getLoginIntent(this);

            // As with profile, a null login intent means nothing happens.
            if (authIntent != null) {
                startActivityForResult(authIntent, REQUEST_CODE_MESSAGING);
            }
        }
    }

    private void showTransactionHistoryScreen () {
        Intent intent = new Intent(this, TransactionActivity.class);
        showScreen(intent);
    }

    private void showOrderScreen () {
        Intent intent = InSeatOrderActivity.getIntent(this, false);

        startActivity(intent);
    }

    private void showScreen (Intent intent) {
        // If the target activity is already in the task, CLEAR_TOP finishes the activities above
        // it, and SINGLE_TOP sends the intent to that existing instance instead of creating a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Otto calls this only while the activity is registered on the bus. Rebuilding switches
     * between the all-events and nearby lists and shows or hides the enable-location link.
     */
    @Subscribe
    public void onLocationProviderChangedEvent (SystemEvent.LocationProviderChangedEvent event) {
        log.debug("onLocationProviderChangedEvent: {}", event);

        refreshUi();
    }

    @Override
    protected boolean canShowPopups () {
        return false;
    }
}
