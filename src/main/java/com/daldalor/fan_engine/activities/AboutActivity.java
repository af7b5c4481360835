/*
 * Builds an About screen as a list of link rows inside the bound main layout: terms, privacy
 * policy, open-source licenses, the app version and, when a user mode is set, debug options. The
 * logo carries two hidden gestures. Each click raises a counter that the version row reads, and a
 * press held for EVENT_DEBUG_TIME_MS opens a code prompt that sets or clears event-user mode. The
 * version-row toggle and a correct code both call addLinks again, so the debug row appears or
 * disappears to match the current mode.
 */
package com.daldalor.fan_engine.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.Link;
import com.daldalor.fan_engine.databinding.ActivityAboutBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.views.LinkLayout;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutActivity extends BaseActivity {

    /**
     * Hold time before a logo press opens the code prompt; 5000 ms is five seconds.
     */
    public static final int EVENT_DEBUG_TIME_MS = 5000;

    private static final Logger log = LoggerFactory.getLogger(AboutActivity.class);
    /**
     * Never reset while this activity lives, so the version row acts on the 5th, 10th, 15th click
     * and so on.
     */
    int logoTappedCount = 0;
    /**
     * Start time of the current logo press, or 0 when no press is being tracked.
     */
    long logoPressedMs;
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        final AppStringManager appStringManager = AppStringManager.INSTANCE;
        setTitle(appStringManager.getString("about.title"));
        // Must run after setContentView, because the row builders add views to binding.mainLayout.
        addLinks();
        setupSaintsLogo();
    }

    private void addLinks() {
        // Clearing first lets addLinks run again after a mode change without duplicating rows;
        // rows are then re-added in call order.
        binding.mainLayout.removeAllViews();
        showTerms();
        showPrivacyPolicy();
        displayOpenSource();
        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            log.error("addLinks: ", e);
            // The fallback keeps the version row visible even when package info cannot be read.
            versionName = "UNKNOWN";
        }
        // For example, a versionName of "2.1" yields "2.1 (4661)", where the parenthesised literal
        // is fixed in code.
        String versionNumber = versionName + " (4661)";
        // The row text doubles as the id, and handleLinkClicked recognises this row because the id
        // contains the version label; the Link carries no URL.
        addLink(
                AppStringManager.INSTANCE.getString("about.version.label") + " " + versionNumber,
                new Link(
                        AppStringManager.INSTANCE.getString("about.version.label")+" "+ versionNumber,
                        null
                )
        );
        // Any non-null mode, whether superuser or event user, shows the debug-options row.
        if (FanEngine.getInstance().getUserModeEnum() != null) {
            LinkLayout link = new LinkLayout(this);
            link.setLink(new Link(AppStringManager.INSTANCE.getString("about.debugoptions.button.label"), null), new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    showDebugOptions();
                }
            });
            binding.mainLayout.addView(link);
        }
    }

    protected void displayOpenSource() {
        LinkLayout link = new LinkLayout(this);
        link.setLink(new Link(AppStringManager.INSTANCE.getString("about.opensource.button.label"), null), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = LicensesActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.licenses));
                startActivity(intent);
            }
        });
        binding.mainLayout.addView(link);
    }

    protected void showTerms() {
        LinkLayout link = new LinkLayout(this);
        link.setLink(new Link(AppStringManager.INSTANCE.getString("about.terms.button.label"), null), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.terms_link));
                startActivity(intent);
            }
        });
        binding.mainLayout.addView(link);
    }

    protected void showPrivacyPolicy() {
        LinkLayout link = new LinkLayout(this);
        link.setLink(new Link(AppStringManager.INSTANCE.getString("about.privacy.button.label"), null), new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.privacy_policy_link));
                startActivity(intent);
            }
        });
        binding.mainLayout.addView(link);
    }

    protected void showDebugOptions() {
        startActivity(new Intent(this, DebugOptionsActivity.class));
    }

    /**
     * Clicks on rows built here are routed by their id string through handleLinkClicked.
     */
    private void addLink(final String id, final Link link) {
        LinkLayout linkLayout = new LinkLayout(this);
        linkLayout.setLink(link, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handleLinkClicked(id);
            }
        });
        binding.mainLayout.addView(linkLayout);
    }

    private void addWebLink(final Link link) {
        LinkLayout linkLayout = new LinkLayout(this);
        linkLayout.setLink(link);
        binding.mainLayout.addView(linkLayout);
    }

    /**
     * Only ids containing the version label react; any other id is ignored.
     */
    private void handleLinkClicked(final String linkTitle) {
        if (linkTitle.contains(AppStringManager.INSTANCE.getString("about.version.label"))) {
            showVersionDialog();
        }
    }

    private void addPhoneLink(final Link link) {
        LinkLayout linkLayout = new LinkLayout(this);
        // The number is read from link.url once, when the row is built.
        final String phoneNumber = link.url;
        linkLayout.setLink(link, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                handlePhoneNumberClicked(phoneNumber);
            }
        });
        binding.mainLayout.addView(linkLayout);
    }

    private void handlePhoneNumberClicked(final String phoneNumber) {
        // Strips everything except letters and digits, so "(555) 123-4567" becomes
        // "tel:5551234567"; ACTION_DIAL then opens the dialer with that number.
        final String number = "tel:" + phoneNumber.replaceAll("[^a-zA-Z0-9]", "");
        final Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(number));
        startActivity(callIntent);
    }

    private void showVersionDialog() {
        // Proceeds only when the click count is a positive multiple of 5: with 4 clicks it
        // returns, with 5 it proceeds, with 6 it returns again.
        if (logoTappedCount == 0 || ((logoTappedCount) % 5 != 0)) {
            return;
        }
        FanEngine.UserModeEnum userModeEnum = FanEngine.getInstance().getUserModeEnum();
        // Toggles the mode: no mode becomes superuser, and any existing mode, including event
        // user, becomes none.
        FanEngine.getInstance().setUserMode(userModeEnum == null ? FanEngine.UserModeEnum.MODE_SUPERUSER : null);
        addLinks();
    }

    private void showEventDebugCode() {
        showInputDialog("Enter Code", null, true, new InputClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSubmit(final String value) {
                // The expected code is today's date rendered by DateUtils with the "MMddyyyy"
                // pattern. A wrong entry clears the user mode.
                final String md5str = DateUtils.getDateString(new Date(), "MMddyyyy");
                if (StringUtils.equals(md5str, value)) {
                    // A correct code rebuilds the list, while a wrong one clears the mode without
                    // rebuilding, so a debug row already on screen stays until addLinks runs
                    // again.
                    FanEngine.getInstance().setUserMode(FanEngine.UserModeEnum.MODE_EVENT_USER);
                    addLinks();
                } else {
                    FanEngine.getInstance().setUserMode(null);
                }
            }
        });
    }

    private void setupSaintsLogo() {
        // Turns off the click sound, so taps on the logo make no sound.
        binding.logoImageView.setSoundEffectsEnabled(false);
        binding.logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                logoTappedCount++;
            }

        });
        // Both listeners are attached, and returning false passes each event on, so clicks still
        // reach the counter except when the prompt consumes an event.
        binding.logoImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        logoPressedMs = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_UP:
                        // A value of 0 means the press was already used to open the prompt, or no
                        // press was recorded.
                        if (logoPressedMs == 0) {
                            return false;
                        }
                        // The hold time is checked on MOVE as well as UP, so a held finger that
                        // moves opens the prompt once 5000 ms have passed, without waiting for
                        // release.
                        long deltaMs = System.currentTimeMillis() - logoPressedMs;
                        if (deltaMs >= EVENT_DEBUG_TIME_MS) {
                            showEventDebugCode();
                            // Resetting to 0 stops later MOVE events in the same press from
                            // opening the prompt again.
                            logoPressedMs = 0;
                            return true;
                        }
                        // A short press is forgotten on release, so the next press times from its
                        // own ACTION_DOWN.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            logoPressedMs = 0;
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected String getAnalyticsKey() {
        // Returned to BaseActivity as this screen's analytics key.
        return "About";
    }
}
