/*
 * Shows the settings screen: profile summary, sign-in and sign-out buttons, an optional
 * push-notification entry and a three-step messaging privacy slider. onCreate sets up localized
 * labels and listeners once, and onResume reads the account-enabled flag and calls refreshUi.
 * refreshUi picks the visible sections from login state, the account flag and whether the static
 * push listener is set. The slider position is the single source for the messaging choice, and
 * updateMessageSettings both recolors the labels and writes that position to preferences. Otto
 * events for logout and profile fetch close or redraw the screen.
 */
package com.daldalor.fan_engine.activities.profile;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingBlockedUsersActivity;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivitySettingsBinding;
import com.daldalor.fan_engine.managers.AccountManager;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(SettingsActivity.class);
    /**
     * Intent extra key for the account-enabled flag, written by getIntent(Context, Boolean) and
     * read in onResume and onNewIntent.
     */
    private static final String ACCOUNT_ENABLED = "ACCOUNT_ENABLED";
    /**
     * Slider positions for the messaging choice; updateMessageSettings switches on these values
     * and persists them unchanged, so reordering them changes what already-stored preferences
     * mean.
     */
    public static final int MESSAGE_SETTING_NONE = 0;
    public static final int MESSAGE_SETTING_FRIENDS = 1;
    public static final int MESSAGE_SETTING_ALL = 2;
    /**
     * Preference key that holds the last slider position; read once in onCreate and rewritten on
     * every updateMessageSettings call.
     */
    public static final String PREF_MESSAGING_NOTIFICATION_SETTING = "PREF_MESSAGING_NOTIFICATION_SETTING2";
    private ActivitySettingsBinding binding;
    /**
     * When false, refreshUi hides both the logged-in and logged-out sections whatever the login
     * state.
     */
    private Boolean userAccountEnabled = true;


    /**
     * Static and set from outside this class; refreshUi shows the push-notification section only
     * while it is non-null, and goToPushNotificationSettings asks it for the intent to start.
     */
    public static PushNotificationSettingsListener pushNotificationSettingsListener = null;

    public interface PushNotificationSettingsListener {
        Intent getPushNotificationSettingsIntent(Context context);
    }

    /**
     * Static overload that builds the launch intent; the no-argument getIntent() used in onResume
     * is the inherited Activity method.
     */
    public static Intent getIntent(Context context, Boolean accountEnabled) {
        Intent intent = new Intent(context, SettingsActivity.class);
        intent.putExtra(ACCOUNT_ENABLED, accountEnabled);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setTitle(AppStringManager.INSTANCE.getString("profile.settings.title"));
        binding.profileEditText.setOnClickListener(view -> handleEditProfileClicked());
        // The slider is restored before its listener is attached, so this restore does not reach
        // updateMessageSettings; refreshUi calls it later when the user is logged in.
        int defaultMessagingSetting = MESSAGE_SETTING_ALL;
        int currentProgress = PreferenceUtils.getPreferenceInt(PREF_MESSAGING_NOTIFICATION_SETTING, defaultMessagingSetting);
        binding.messagingLayout.privacySeekbar.setProgress(currentProgress);
        binding.messagingLayout.privacySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Runs on every progress change, including ones caused by setProgress in the label
                // click handlers, so dragging recolors the labels and saves the preference right
                // away.
                updateMessageSettings();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.signInButton.textView.setText(AppStringManager.INSTANCE.getString("sign.in.label"));
        binding.signOutButton.textView.setText(AppStringManager.INSTANCE.getString("profile.settings.signout.label"));
        binding.headerLabel.setText(AppStringManager.INSTANCE.getString("settings.profile.title"));
        binding.profileEditText.setText(AppStringManager.INSTANCE.getString("settings.profile.image.edit"));

        binding.signInToViewLabel.setText(AppStringManager.INSTANCE.getString("settings.profile.signIn.title"));
        binding.settingsLabel.setText(AppStringManager.INSTANCE.getString("settings.title"));
        binding.notificationHeader.setText(AppStringManager.INSTANCE.getString("settings.notifications.header"));
        binding.pushButtonLabel.setText(AppStringManager.INSTANCE.getString("settings.notifications.title"));
        binding.messageSettingsView.setText(AppStringManager.INSTANCE.getString("settings.messaging.title"));
        binding.messagingLayout.blockUsersLabel.setText(AppStringManager.INSTANCE.getString("settings.messaging.blocked"));
        binding.messagingLayout.messageSettingsNoMessages.setText(AppStringManager.INSTANCE.getString("settings.messaging.admin"));
        binding.messagingLayout.messageSettingsFriendsOnly.setText(AppStringManager.INSTANCE.getString("settings.messaging.friends"));
        binding.messagingLayout.messageSettingsAllMessages.setText(AppStringManager.INSTANCE.getString("settings.messaging.all"));
        binding.signInButton.buttonView.setOnClickListener((v) -> handleSignInClicked());
        binding.signOutButton.buttonView.setOnClickListener((v) -> handleSignOutClicked());
        // Editing the profile is hidden for external clients, so handleEditProfileClicked is
        // reachable only when this check is false.
        binding.profileEditText.setVisibility(AccountManager.getInstance().isExternalClient() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so refreshUi always runs with the flag from the
        // activity's current intent; a missing extra counts as enabled.
        userAccountEnabled = getIntent().getBooleanExtra(ACCOUNT_ENABLED, true);
        refreshUi();
        // Refreshes push notification tags from the server each time the screen resumes; this call
        // does not touch the views.
        NetworkManager.getUserService().getSubscribedPushNotificationTags();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        boolean isLoggedIn = UserManager.getInstance().isLoggedIn();
        // Every push-notification view depends only on whether a listener is installed, not on
        // login state.
        boolean hasPushNotifications = pushNotificationSettingsListener != null;
        binding.settingsLabel.setVisibility(hasPushNotifications ? View.VISIBLE : View.GONE);
        binding.notificationHeader.setVisibility(hasPushNotifications ? View.VISIBLE : View.GONE);
        binding.pushNotificationsButtonLayout.setVisibility(hasPushNotifications ? View.VISIBLE : View.GONE);
        binding.loggedOutView.setVisibility(isLoggedIn ? View.GONE : View.VISIBLE);
        binding.loggedInView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.messageSettingsView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.messagingLayout.messagingSettings.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.signOutButton.buttonView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        binding.signOutButton.textView.setVisibility(isLoggedIn ? View.VISIBLE : View.GONE);
        // Applied after the login-based visibility above so it overrides it: with the account
        // disabled, neither section is shown.
        if (!userAccountEnabled) {
            binding.loggedOutView.setVisibility(isLoggedIn ? View.GONE : View.GONE);
            binding.loggedInView.setVisibility(isLoggedIn ? View.GONE : View.GONE);
        }
        // Logged-out users see no profile data and no messaging settings, so nothing below needs a
        // fan.
        if (!isLoggedIn) {
            return;
        }

        // Logged in UI state
        Fan fan = UserManager.getInstance().getFan();
        if (fan != null) {
            UiUtils.setupProfileView(binding.profileView, fan);
            binding.nameTextView.setText(fan.getFullName());
            binding.emailTextView.setText(fan.email);
            binding.phoneNumberTextView.setText(fan.phoneNumber);
        }
        // Syncs label colors and detail text with the slider each time the logged-in UI is
        // redrawn.
        updateMessageSettings();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the extra from the new intent, falling back to true when it is absent.
        userAccountEnabled = intent.getBooleanExtra(ACCOUNT_ENABLED, true);
    }

    private void handleEditProfileClicked() {
        Intent intent = SettingsEditActivity.getIntent(this);
        startActivity(intent);
    }

    /**
     * Turns the slider position into one highlighted label and a detail text, then saves the
     * position. For example, progress 1 colors only the friends label with colorPrimary, shows the
     * friends detail text and stores 1. Any value outside 0 to 2 falls into the default branch and
     * is shown as all messages, but the raw value is still stored.
     */
    private void updateMessageSettings() {
        int progress = binding.messagingLayout.privacySeekbar.getProgress();
        String privacyDetails;
        int adminOnlyColor = getColor2(R.color.daldalor_dark_gray_4);
        int friendsOnlyColor = getColor2(R.color.daldalor_dark_gray_4);
        int allMessagesColor = getColor2(R.color.daldalor_dark_gray_4);
        switch (progress) {
            case MESSAGE_SETTING_NONE:
                privacyDetails = AppStringManager.INSTANCE.getString("settings.messaging.admin.detail");
                adminOnlyColor = getColor2(R.color.colorPrimary);
                break;
            case MESSAGE_SETTING_FRIENDS:
                privacyDetails = AppStringManager.INSTANCE.getString("settings.messaging.friends.detail");
                friendsOnlyColor = getColor2(R.color.colorPrimary);
                break;
            case MESSAGE_SETTING_ALL:
            default:
                privacyDetails = AppStringManager.INSTANCE.getString("settings.messaging.all.detail");
                allMessagesColor = getColor2(R.color.colorPrimary);
                break;
        }
        binding.messagingLayout.messageSettingsNoMessages.setTextColor(adminOnlyColor);
        binding.messagingLayout.messageSettingsFriendsOnly.setTextColor(friendsOnlyColor);
        binding.messagingLayout.messageSettingsAllMessages.setTextColor(allMessagesColor);
        binding.messagingLayout.privacyDetailsText.setText(privacyDetails);
        PreferenceUtils.setPreference(PREF_MESSAGING_NOTIFICATION_SETTING, progress);
    }

    public void handleSignInClicked() {
        Intent loginIntent = FanEngine.getLoginIntent(this);
        if (loginIntent != null) {
            startActivity(loginIntent);
        }
    }

    /**
     * Does nothing when already logged out; otherwise asks for confirmation first and signs out
     * only on the positive button.
     */
    public void handleSignOutClicked() {
        if (!UserManager.getInstance().isLoggedIn()) {
            return;
        }
        DialogInterface.OnClickListener signOutListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // After logOut, the two messaging alerts are cleared and the UI redrawn; if a
                    // LogoutEvent reaches onUserLoggedOut, the activity finishes as well.
                    UserManager.getInstance().logOut();
                    MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_MENU);
                    MessagingNotificationHelper.getInstance().clearAlert(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
                    refreshUi();
                }
            }
        };
        String message = AppStringManager.INSTANCE.getString("android.sign.out.prompt");
        showYesNoAlert(message, signOutListener);
    }

    public void onBlockUsersClicked(View view) {
        startActivity(new Intent(this, MessagingBlockedUsersActivity.class));
    }

    /**
     * setProgress alone does not fire the listener when the value is unchanged, so
     * updateMessageSettings is called directly to make tapping the current choice still refresh
     * and save.
     */
    public void onAdminOnlyClicked(View view) {
        binding.messagingLayout.privacySeekbar.setProgress(MESSAGE_SETTING_NONE);
        updateMessageSettings();
    }

    public void onFriendsOnlyClicked(View view) {
        binding.messagingLayout.privacySeekbar.setProgress(MESSAGE_SETTING_FRIENDS);
        updateMessageSettings();
    }

    public void onAllMessagesClicked(View view) {
        binding.messagingLayout.privacySeekbar.setProgress(MESSAGE_SETTING_ALL);
        updateMessageSettings();
    }

    public void goToPushNotificationSettings(View view) {
        Intent intent = pushNotificationSettingsListener.getPushNotificationSettingsIntent(getActivity());
        startActivity(intent);
    }

    @Subscribe
    public void onUserLoggedOut(UserEvent.LogoutEvent event) {
        log.debug("onUserLoggedOut: {}", event.fan);
        finish();
    }

    @Subscribe
    public void onProfileFetched(UserEvent.ProfileFetched event) {
        log.debug("onProfileFetched: {}", event.fan);
        refreshUi();
    }

}
