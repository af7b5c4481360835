/*
 * Shows a profile screen for a fan or for the team, chosen by the intent extras that the static
 * factories build. parseExtras runs before the base setup and decides the team view, whether this
 * is the signed-in user's own profile, and an optional messaging user id that puts the screen into
 * request mode. onCreate wires the layout, the tab pager and the click listeners. onResume reloads
 * the signed-in fan when needed, asks the user service for a fresh profile and calls refreshUi,
 * which sets the avatar, name, button visibility and balance. A ProfileFetched event fills in a
 * missing fan and refreshes again, and the accept and block buttons end the screen with a result
 * code for the caller.
 */
package com.daldalor.fan_engine.activities.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.ContactUsActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingChatActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingMainActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsActivity;
import com.daldalor.fan_engine.activities.ordering.TransactionActivity;
import com.daldalor.fan_engine.adapters.ProfilePagerAdapter;
import com.daldalor.fan_engine.adapters.RewardsPagerAdapter;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.config.FanEngineConfig;
import com.daldalor.fan_engine.databinding.ActivityProfileBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileActivity extends BaseActivity {
	
	private static final Logger log = LoggerFactory.getLogger(ProfileActivity.class);

	/**
	 * Public so callers can read it back from the returned intent. When present, the screen shows
	 * accept and block buttons and hides the direct chat and Facebook buttons.
	 */
	public static final String MESSAGING_USER_ID = "MESSAGING_USER_ID";
	private static final String EXTRA_USER_DATA = "EXTRA_USER_DATA";
	private static final String EXTRA_IS_TEAM = "EXTRA_IS_TEAM";
	/**
	 * Request code used when the options menu opens the settings screen.
	 */
	private static final int REQUEST_EDIT_PROFILE = 1001;

	/**
	 * Result codes returned to the caller, each with the launching intent attached as data.
	 */
	public static final int RESULT_ACCEPTED = 2001;
	public static final int RESULT_BLOCKED = 2002;
	
	private boolean isTeamView;
	/**
	 * Fixed once in parseExtras, unlike isFanMe(), which re-checks the current fan. An absent fan
	 * outside team view counts as the user's own profile.
	 */
	private boolean isFanMe;

	private Fan fan;
	private String messagingUserId;

	private ActivityProfileBinding binding;

	/**
	 * The fan travels as Gson JSON. A null fan leaves the extra out, which parseExtras reads as
	 * the signed-in user's own profile.
	 */
	public static Intent getIntent(Context context, Fan fan) {
        Intent intent = new Intent(context, ProfileActivity.class);
        if (fan != null) {
            intent.putExtra(EXTRA_USER_DATA, GsonFactory.getInstance().toJson(fan));
        }

        return intent;
    }

	/**
	 * Announcement entries open the team view with no fan, and every other entry type opens the
	 * entry's fan. The entry itself must not be null.
	 */
	public static Intent getIntent(Context context, Entry entry) {
		if (entry.entryType == Entry.EntryType.ANNOUNCEMENT
				|| entry.entryType == Entry.EntryType.PREMIUM_ANNOUNCEMENT) {
			Intent intent = new Intent(context, ProfileActivity.class);
			intent.putExtra(EXTRA_IS_TEAM, true);

			return intent;
		} else {
			return getIntent(context, entry.fan);
		}
	}

	/**
	 * The fan is serialized without a null check. messageId is stored under MESSAGING_USER_ID,
	 * which switches the screen into request mode.
	 */
	public static Intent getMessagingIntent(Context context, Fan fan, String messageId) {
		Intent intent = new Intent(context, ProfileActivity.class);
		intent.putExtra(EXTRA_USER_DATA, GsonFactory.getInstance().toJson(fan));
		intent.putExtra(MESSAGING_USER_ID, messageId);

		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the fan, team and own-profile flags are set before the
		// base class and the layout code below read them.
		parseExtras(getIntent().getExtras());

		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);

		setTitle(AppStringManager.INSTANCE.getString("fanstream.menu.fan.details"));
		setStatusBarColor(android.R.color.black);

		// Team view shows only the description, and the fan view shows the tab strip and pager
		// instead.
		binding.teamDescription.setVisibility(isTeamView ? View.VISIBLE : View.GONE);
		binding.tabLayout.tabLayout.setVisibility(isTeamView ? View.GONE : View.VISIBLE);
		binding.tabViewPager.setVisibility(isTeamView ? View.GONE : View.VISIBLE);

		if (!isTeamView) {
			// Tennis configurations pass false to the pager adapter, which controls whether
			// check-ins are offered.
			final boolean showCheckInsFragment = FanEngine.getInstance().getConfig().getSportTypeEnum() != FanEngineConfig.SportTypeEnum.SPORT_TENNIS;

			Event event = EventManager.getInstance().getCurrentEvent();
			// Hides only the tab strip and keeps the pager, for example when there is no current
			// event.
			if (!showCheckInsFragment || event == null) {
				binding.tabLayout.tabLayout.setVisibility(View.GONE);
			}

			// Null when the user is viewing their own profile with no fan extra.
			String fanId = (fan != null) ? fan.id : null;
			final ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(getSupportFragmentManager(), this, fanId, showCheckInsFragment);
			binding.tabViewPager.setAdapter(pagerAdapter);
			binding.tabLayout.tabLayout.setupWithViewPager(binding.tabViewPager);
		}

		addAppBarListener(binding.appBarLayout);

		ImageHelper.loadImage(this, FanEngine.getFanEngineImages().getGamedayBackground(), binding.backgroundImageView, R.drawable.gameday_background);

		binding.saintsBucksButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSaintsBucksButtonClicked();
			}
		});

		binding.messageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMessageButtonClicked();
			}
		});

		binding.transactionHistoryButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onTransactionHistoryClicked();
			}
		});

		binding.messagingAcceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMessageAcceptButtonClicked();
			}
		});

		binding.facebookLinkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFacebookLinkClicked();
			}
		});

		binding.messagingBlockButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onMessageBlockButtonClicked();
			}
		});
	}

	private void parseExtras(Bundle extras) {
		fan = Utils.getObjectFromBundle(extras, EXTRA_USER_DATA, Fan.class);

		if (extras != null) {
			isTeamView = extras.getBoolean(EXTRA_IS_TEAM);
			messagingUserId = extras.getString(MESSAGING_USER_ID);
		}

		// The own-profile flag is set when there is no fan at all, or when UserManager recognises
		// the given fan as the signed-in user.
		if (!isTeamView && (fan == null || UserManager.getInstance().isFanMe(fan))) {
			isFanMe = true;
		}
	}

	@Override
    public void onResume() {
        super.onResume();

		// Fan may have been updated
		if (isFanMe) {
			fan = UserManager.getInstance().getFan();
		}

		// Without a fan outside team view there is nothing to show, so the screen finishes.
		// refreshUi below still runs and returns early.
		if (fan == null && !isTeamView) {
            log.error("onResume: no fan or team to view");
            finish();
        } else if (fan != null) {
			// Have API fetch the latest values for the fan
		    NetworkManager.getUserService().getProfile();
        }

		refreshUi();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The settings menu is shown only while the current fan is the signed-in user.
		if (isFanMe()) {
			getMenuInflater().inflate(R.menu.menu_profile, menu);
		}
		
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_settings) {
			startActivityForResult(SettingsActivity.getIntent(this, true), REQUEST_EDIT_PROFILE);
			return true;
		}
		
		return super.onOptionsItemSelected(item);
	}

	private boolean isFanMe() {
		return UserManager.getInstance().isFanMe(fan);
	}

	@Override
	protected void refreshUi() {
		super.refreshUi();
		
		// Note: Fan will be null if team view
		if (fan == null && !isTeamView) {
			log.debug("refreshUi: no fan or team");
			return;
		}

		// Show proper avatar image/name where applicable
		String description = "";
		String location = "";
		if (fan != null) {
			UiUtils.setupProfileView(binding.profileView, fan);
			description = fan.getFullName();
			location = fan.city;
		} else {
			UiUtils.setupProfileView(binding.profileView, FanEngine.getFanEngineImages().getSmallLogoUrl());
			description = FanEngine.getFanEngineStrings().getTeamNameFull();
		}
		
		binding.nameTextView.setText(description);
		binding.locationTextView.setText(location);

		// Rebuilds the menu because a fan fetched later can change whether the settings item
		// appears.
		invalidateOptionsMenu();

		boolean isFanMe = isFanMe();

		// Show/hide buttons
		setupMessagingButton();
		binding.transactionHistoryButton.setVisibility(isFanMe ? View.VISIBLE : View.GONE);
		binding.saintsBucksButton.setVisibility(isFanMe ? View.VISIBLE : View.GONE);

		if (!isTeamView && fan != null) {
			// Shown only for another fan who allows it, outside request mode. For example, another
			// fan with showFacebookProfile true and messagingUserId null gets VISIBLE, and the
			// same fan opened from a message request gets GONE.
			binding.facebookLinkButton.setVisibility((isFanMe || !fan.showFacebookProfile || messagingUserId != null) ? View.GONE : View.VISIBLE);
		} else {
			binding.facebookLinkButton.setVisibility(View.GONE);
		}

		// The balance comes from UserManager with no fan argument, so it is the signed-in user's
		// balance.
		if (!isTeamView) {
			updateBucksView();
		}
	}

	private void setupMessagingButton() {
		boolean isFanMe = isFanMe();

		// Allow viewing of messages list only if messaging is supported
		boolean messagingEnabled = MessagingHelper.getInstance().isMessagingEnabled();
		// The message list or contact button appears only for one's own profile or the team view,
		// and only when messaging is enabled.
		binding.messageButton.setVisibility(messagingEnabled && (isFanMe || isTeamView) ? View.VISIBLE : View.GONE);

		// Show indicator if the drawer icon alert has been set
		if (isFanMe) {
			boolean shouldShow = MessagingNotificationHelper.getInstance().isAlertSet(MessagingNotificationHelper.Alert.ALERT_DRAWER_ICON);
			binding.profileMessageIndicatorView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
		}

		// Show messaging button based on if the user they are viewing messaging is available
		if (messagingEnabled && !isFanMe && messagingUserId == null && fan != null) {

			final MessagingUser messagingUser = MessagingHelper.getInstance().getUser(fan.id);
			binding.messageUserButton.setVisibility(messagingUser != null ? View.VISIBLE : View.GONE);

			if (messagingUser != null) {
				// Show unread message indicator where applicable
				MessagingConversation conversation = MessagingHelper.getInstance().getConversationByUser(messagingUser);
				// The unread dot needs an existing conversation with at least one unread message.
				boolean hasUnreadMessages = (conversation != null && conversation.unreadCount > 0);
				binding.messageUserIndicatorImageView.setVisibility(hasUnreadMessages ? View.VISIBLE : View.GONE);

				// The listener is replaced on each refresh so it uses the messaging user looked up
				// most recently.
				binding.messageUserButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = MessagingChatActivity.getIntent(getApplicationContext(), messagingUser);
						startActivity(intent);
					}
				});
			}
		} else {
			binding.messageUserButton.setVisibility(View.GONE);
		}

		// Accept and block both appear only in request mode.
		binding.messagingAcceptButton.setVisibility((messagingUserId != null) ? View.VISIBLE : View.GONE);
		binding.messagingBlockButton.setVisibility((messagingUserId == null) ? View.GONE : View.VISIBLE);
	}

	protected void onMessageButtonClicked() {
		Intent intent;
		// Team view leads to the contact screen and a fan view leads to the messaging list. The
		// flags reuse an existing instance instead of stacking a new one.
		if (isTeamView) {
			intent = new Intent(this, ContactUsActivity.class);
		} else {
			intent = new Intent(this, MessagingMainActivity.class);
		}

		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	
	protected void onSaintsBucksButtonClicked() {
		Intent intent = RewardsActivity.getIntent(this, RewardsPagerAdapter.MyAccountTab.BALANCE);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	protected void onMessageAcceptButtonClicked() {
		// The launching intent goes back as result data so the caller can read its extras, such as
		// MESSAGING_USER_ID.
		setResult(RESULT_ACCEPTED, getIntent());
		finish();
	}

	protected void onMessageBlockButtonClicked() {
		setResult(RESULT_BLOCKED, getIntent());
		finish();
	}

	private void updateBucksView() {
		String balance = UserManager.getInstance().getFormattedRewardsBalance();
		binding.saintsBucksTextView.setText(balance);
	}
	
	public void onFacebookLinkClicked() {
		if (fan == null) {
			log.debug("onFacebookLinkClicked: no fan");
			return;
		}
		
		// Open Facebook app if installed and version supported
		String facebookPageUrl = "https://www.facebook.com/" + fan.facebookProfileId;
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo("com.facebook.katana", 0);
			// Installed app versions at or above this versionCode get a facewebmodal link that
			// wraps the web URL. Older versions get a page link by id.
			if (packageInfo.versionCode >= 3002850) {
				Uri uri = Uri.parse("fb://facewebmodal/f?href=" + facebookPageUrl);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				log.debug("onFacebookLinkClicked: {}", uri);
				startActivity(intent);
			} else {
				log.debug("onFacebookLinkClicked: {}", "fb://page/" + fan.facebookProfileId);
				Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + fan.facebookProfileId));
				startActivity(facebookIntent);
			}
		} catch (PackageManager.NameNotFoundException e) {
			log.error("onFacebookLinkClicked: NameNotFoundException", e);
			log.debug("onFacebookLinkClicked: {}", facebookPageUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			log.error("onFacebookLinkClicked: ActivityNotFoundException", e);
			log.debug("onFacebookLinkClicked: {}", facebookPageUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
			startActivity(intent);
		}
	}

	public void onTransactionHistoryClicked() {
		Intent intent = new Intent(this, TransactionActivity.class);
		startActivity(intent);
	}

	/**
	 * Ignores an event without a fan. A fan passed in the intent is never replaced, and the
	 * fetched fan only fills in a fan that is still null before the screen refreshes.
	 */
	@Subscribe
	public void onFanFetched(UserEvent.ProfileFetched event) {
		if (event.fan == null) {
			log.debug("onFanFetched: null fan");
			return;
		}
		
		// Only update fan if was not provided
		if (fan == null) {
			fan = event.fan;
		}
		
		refreshUi();
	}

	@Override
	protected String getAnalyticsKey() {
		return "Fan details";
	}
}
