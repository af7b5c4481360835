/*
 * Shows the logged-in fan's name and avatar with message and history buttons, an optional
 * in-stadium item, or a sign-in label when no fan is logged in. refreshUi works out every
 * visibility from UserManager, EventManager and MessagingHelper state plus the two show flags. It
 * runs at construction, on each window attach, and on the Otto bus events this view receives while
 * attached. A tap goes first to an optional ProfileClickListener and otherwise starts an activity.
 * A long press shows a toast hint placed under the view.
 */
package com.daldalor.fan_engine.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.NowEnteringActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.events.EventsEvent;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.LayoutProfileViewBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.TextViewUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.facebook.FacebookSdk;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileView extends RelativeLayout implements View.OnAttachStateChangeListener {
    private static final Logger log = LoggerFactory.getLogger(ProfileView.class);
    private LayoutProfileViewBinding binding;
    private boolean showProfileHeader;
    private boolean showBeacon;
    /**
     * Keeps the last hint toast so the next long press can cancel it before showing its own.
     */
    private Toast toast;
    private Bus bus;
    /**
     * Optional. When it returns true for an item, the default navigation for that item is skipped.
     */
    private ProfileClickListener profileClickListener;
    public void setProfileClickListener(ProfileClickListener profileClickListener) {
        this.profileClickListener = profileClickListener;
    }

    public ProfileView(Context context) {
        super(context);
        init(context);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_profile_view, this, true);
        TextViewUtils.setString(binding.signInTextView, R.string.sign_in_label);

        // Set before the first refreshUi so the header shows by default. showBeacon stays false,
        // so the in-stadium item is hidden until showBeaconView(true) is called.
        showProfileHeader = true;

        // The bus is only fetched here. Registration waits for the view to be attached, so events
        // reach it only while it is on screen.
        bus = MainBus.getBus();

        refreshUi();

        setClickListener(binding.messageButton, ProfileItem.MESSAGES);
        setClickListener(binding.historyButton, ProfileItem.HISTORY);
        setClickListener(binding.profileHeader, ProfileItem.PROFILE);
        setClickListener(binding.signInTextView, ProfileItem.PROFILE);
        setClickListener(binding.beaconNavItem.rootLinearLayout, ProfileItem.IN_STADIUM);

        // Ties bus registration to window attach and detach through the two callbacks below.
        addOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Refreshes on attach so that any login, message or geofence change missed while detached
        // shows up.
        bus.register(this);
        refreshUi();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Unregistering keeps the bus from holding and calling into a detached view.
        bus.unregister(this);
    }

    public void showProfileHeaderView(boolean show) {
        showProfileHeader = show;
        refreshUi();
    }

    public void setTextColor(@ColorInt int textColor) {
        binding.signInTextView.setTextColor(textColor);
        binding.nameTextView.setTextColor(textColor);
        binding.beaconNavItem.beaconTextView.setTextColor(textColor);
    }

    public void showBeaconView(boolean showBeacon) {
        this.showBeacon = showBeacon;
        refreshUi();
    }

    /**
     * Both listeners capture the item, so each bound view maps to exactly one ProfileItem. The
     * profile header and the sign-in label both map to PROFILE.
     */
    private void setClickListener(final View view, final ProfileItem item) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleItemClicked(item);
            }
        });

        view.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                handleLongClick(view, item);
                // Returning false leaves the long press unconsumed, so the framework still
                // performs the click on release and the item's action runs after the hint is
                // shown.
                return false;
            }
        });
    }

    private void handleItemClicked(ProfileItem item) {
        // The listener gets first refusal. Only a false return, or no listener at all, falls
        // through to the built-in screens.
        if (profileClickListener != null && profileClickListener.handleItemClick(item)) {
            return;
        }
        switch (item) {
            case PROFILE:
                startProfileScreen();
                break;
            case MESSAGES:
                startMessagingScreen();
                break;
            case BALANCE:
                startCoinsBalanceScreen();
                break;
            case HISTORY:
                startTransactionHistoryScreen();
                break;
            case IN_STADIUM:
                startInStadiumScreen();
                break;
        }
    }

    private void handleLongClick(View view, ProfileItem item) {
        String textId = null;

        switch (item) {
            case PROFILE:
                // The PROFILE hint depends on login state, matching the choice startProfileScreen
                // makes between the profile and login screens.
                textId = UserManager.getInstance().isLoggedIn() ? "fanstream.menu.fan.details" : "sign.in.label";
                break;
            case MESSAGES:
                textId = "fanstream.menu.messaging";
                break;
            case BALANCE:
                textId = "fanstream.menu.rewards";
                break;
            case HISTORY:
                textId = "fanstream.menu.transactions";
                break;
            case IN_STADIUM:
                textId = "fanstream.instadium.outgeo.title";
                break;
            default:
                log.debug("handleLongClick: unknown item: {}", item);
                return;
        }

        // Cancelling first means rapid long presses replace the visible hint instead of queuing
        // several toasts.
        if (toast != null) {
            toast.cancel();
        }

        String text = AppStringManager.INSTANCE.getString(textId);
        toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
        // show the hint just below this view, aligned with the pressed item
        int left = UiUtils.getRelativeLeft(view);
        // The y offset is this view's relative top plus its height, so the toast sits just below
        // the whole panel. For example, a top of 120 and a height of 80 give 200. The x offset
        // follows the pressed item.
        int top = UiUtils.getRelativeTop(this) + this.getHeight();
        toast.setGravity(Gravity.TOP | Gravity.LEFT, left, top);
        toast.show();
    }

    public void refreshUi() {
        Fan user = UserManager.getInstance().getFan();
        // Logged in here means a fan object with a non-null id.
        boolean isLoggedIn = user != null && user.id != null;

        binding.beaconNavItem.rootLinearLayout.setVisibility(showBeacon ? VISIBLE : GONE);
        if (showBeacon) {
            EventManager eventManager = EventManager.getInstance();
            // The in-stadium state is only queried when the item is visible.
            boolean inStadium = eventManager.isUserInOrNearEvent();
            binding.beaconNavItem.beaconLayout.setInStadium(inStadium);
        }

        // The header needs both the show flag and a logged-in fan. The buttons and sign-in label
        // switch places on login state alone.
        binding.profileHeader.setVisibility(showProfileHeader && isLoggedIn ? VISIBLE : GONE);
        binding.buttonLayout.setVisibility(isLoggedIn ? VISIBLE : GONE);
        binding.signInTextView.setVisibility(isLoggedIn ? GONE : VISIBLE);
        TextViewUtils.setString(binding.signInTextView, R.string.sign_in_label);
        if (isLoggedIn) {
            // Name and avatar are only filled when the header is shown, so hiding the header also
            // skips this work.
            if (showProfileHeader) {
                binding.nameTextView.setText(user.getFullName());
                UiUtils.setupProfileView(binding.profileView, user, false);
            }

            // The unread indicator is only refreshed when logged in, while the bus handler below
            // updates it whenever a new message arrives.
            updateMessagingIndicator();
        }

        // INVISIBLE keeps the message button's space in the layout, unlike the GONE used for the
        // other items.
        binding.messageButton.setVisibility(MessagingHelper.getInstance().isMessagingEnabled() ? VISIBLE : INVISIBLE);
    }

    private void startProfileScreen() {
        // Without an initialized Facebook SDK, the tap is logged and ignored.
        if (!FacebookSdk.isInitialized()) {
            log.error("startProfileScreen: facebook SDK not initialized!");
            return;
        }

        Intent intent;
        if (UserManager.getInstance().isLoggedIn()) {
            // A null Fan is passed to ProfileActivity for the logged-in case.
            intent = ProfileActivity.getIntent(getContext(), (Fan) null);
        } else {
            // The login intent may be null, and the null check below skips the launch in that
            // case.
            intent = FanEngine.getLoginIntent(getContext());
        }
        if (intent != null) {
            // NEW_TASK is needed because the view's context is not guaranteed to be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    private void startMessagingScreen() {
        Intent intent = new Intent(getContext(), MessagingMainActivity.class);
        showScreen(intent);
    }

    private void startCoinsBalanceScreen() {
        Intent intent = RewardsActivity.getIntent(getContext(), RewardsPagerAdapter.MyAccountTab.BALANCE);
        showScreen(intent);
    }

    private void startTransactionHistoryScreen() {
        Intent intent = new Intent(getContext(), TransactionActivity.class);
        showScreen(intent);
    }

    private void showScreen(Intent intent) {
        // SINGLE_TOP with CLEAR_TOP reuses an existing instance of the target in the task and
        // removes any activities above it, instead of stacking a duplicate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
    }

    private void startInStadiumScreen() {
        Intent intent = NowEnteringActivity.getIntent(getContext());
        getContext().startActivity(intent);
    }

    private void updateMessagingIndicator() {
        MessagingNotificationHelper notificationHelper = MessagingNotificationHelper.getInstance();
        // The dot is shown exactly when the drawer-icon messaging alert is set.
        boolean isSet = notificationHelper.isAlertSet(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
        binding.messageIndicatorImageView.setVisibility(isSet ? VISIBLE : GONE);
    }

    /**
     * Profile fetches, logout, geofence entry or exit and store fetches all trigger a full
     * refreshUi, because each can change login, header or in-stadium visibility.
     */
    @Subscribe
    public void onProfileFetched(UserEvent.ProfileFetched event) {
        refreshUi();
    }

    @Subscribe
    public void onNewMessageReceived(MessagingEvents.NewMessagesEvent event) {
        updateMessagingIndicator();
    }

    @Subscribe
    public void onFanLoggedOut(UserEvent.LogoutEvent event) {
        refreshUi();
    }

    @Subscribe
    public void onGeofenceEnteredEvent(EventsEvent.GeofenceEnteredEvent event) {
        refreshUi();
    }

    @Subscribe
    public void onGeofenceExitedEvent(EventsEvent.GeofenceExitedEvent event) {
        refreshUi();
    }

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        refreshUi();
    }

    /**
     * BALANCE has a screen and a hint but no button bound to it in init.
     */
    public enum ProfileItem {
        PROFILE, MESSAGES, HISTORY, BALANCE, IN_STADIUM
    }

    public interface ProfileClickListener {
        boolean handleItemClick(ProfileItem item);
    }
}
