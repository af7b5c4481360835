/*
 * Runs the opening screen of the app: onCreate loads strings, asks the server about the app
 * version and builds the welcome, terms and skip texts, then either leaves at once for a
 * push-notification intent or shows a looping asset video or a panning image with an accept
 * button. Each onResume rebuilds the video player, which onPause releases, blocks touches until
 * the toolbar animation has run, and starts a short chain of delayed readiness checks. The version
 * answer comes back on the bus handler onAppVersionFetched, which sets checkedAppVersion or shows
 * an update dialog. Subclasses supply the push and launch intents.
 */
package com.daldalor.fan_engine.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.ticketing.TicketingReceiveSharedTicketsActivity;
import com.daldalor.fan_engine.api.events.appversion.AppVersionEvent;
import com.daldalor.fan_engine.api.models.appversion.AppVersionRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivitySplashBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.ScaleUpAnimator;
import com.daldalor.fan_engine.utilities.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseSplashActivity extends BasePanningActivity {

    private static final Logger log = LoggerFactory.getLogger(BaseSplashActivity.class);

    /**
     * Request code for the tutorial; onActivityResult finishes the splash for it whatever the
     * result code is.
     */
    protected static final int FINISH_TUTORIAL_ACTIVITY = 2001;

    /**
     * Becomes true once the version check no longer blocks: no event, no update flag, missing
     * dialog strings, the cancel button, or a failed lookup of the app's own package.
     */
    protected boolean checkedAppVersion = false;

    protected ActivitySplashBinding binding;

    /**
     * False until the app-bar animation's end listener runs; onResume uses it to decide whether
     * touches stay blocked, and startScreenAnimations will not run again once it is set.
     */
    private boolean hasShownAnimation;
    private ScaleUpAnimator teamImageLogoAnimator;
    /**
     * Created in setupVideo on each resume and released and nulled in stopVideoPlayback on pause,
     * so a null value means no player is live.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Asset path passed to openFd; if it cannot be opened, playVideoOnSurface falls back to the
     * panning image.
     */
    private String assetStartupVideo;
    /**
     * Wraps the TextureView's texture for the player and is released together with it.
     */
    private Surface videoSurface;

    public void setAssetStartupVideo(String assetStartupVideo) {
        this.assetStartupVideo = assetStartupVideo;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the setup helpers below, since each of them writes into
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Load strings first, then continue setup
        AppStringManager.INSTANCE.loadStrings(this);

        // Only starts the request; the answer arrives later through onAppVersionFetched.
        fetchAppVersion();
        setupWelcomeText();
        setUpTermsAndConditions();
        setUpSkipOnboardingButtonLabel();

        // With a pending push intent the screen goes straight on, so neither the visuals nor the
        // accept button are set up.
        if ( getPushNotificationIntent() != null ) {
            finishSplashScreen();
        } else {
            if ( isVideoSplashScreen() ) {
                binding.videoView.setVisibility(View.VISIBLE);
                binding.loadingSpinner.setVisibility(View.VISIBLE);
            } else {
                binding.movingImageView.setVisibility(View.VISIBLE);
            }

            binding.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleAcceptClicked();
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new player is made on every resume because onPause released the previous one.
        if ( isVideoSplashScreen() ) {
            setupVideo();

            // The texture may still exist if the view kept it across the pause; otherwise playback
            // waits for the listener below.
            SurfaceTexture surfaceTexture = binding.videoView.getSurfaceTexture();
            if ( surfaceTexture != null ) {
                // we already have a surface
                playVideoOnSurface(surfaceTexture);
            } else {
                // time to create a surface...
                //
                // when it is ready, start playing
                binding.videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                    @Override
                    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                        playVideoOnSurface(surfaceTexture);
                    }

                    @Override
                    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

                    }

                    @Override
                    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                        // Returning true lets the TextureView release the texture itself.
                        return true;
                    }

                    @Override
                    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

                    }
                });
            }
        }

        // Touches stay blocked on a fresh screen and are allowed only after the animation has been
        // shown once.
        enableUserInput(hasShownAnimation);

        // Starts the readiness polling one display interval after each resume.
        Utils.runOnMainThread(Constants.SPLASH_SCREEN_DISPLAY_MS, new Runnable() {
            @Override
            public void run() {
                checkForSplashCompletion();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();

        if ( isVideoSplashScreen() ) {
            stopVideoPlayback();
        }
    }


    private void setupWelcomeText() {
        // The header string is looked up by key with the team's full name passed as its argument.
        String welcome = AppStringManager.INSTANCE.getString("terms.header.label",  FanEngine.getFanEngineStrings().getTeamNameFull());
        binding.welcomeText.setText(welcome);
    }

    private void setUpTermsAndConditions() {
        // The trailing space here and the spaces around the "and" text keep the words apart, and
        // the span offsets below count those spaces.
        String noteText = AppStringManager.INSTANCE.getString(R.string.intro_note) + " ";
        String termsConditions = AppStringManager.INSTANCE.getString(R.string.terms_and_conditions);
        String andText = " " + AppStringManager.INSTANCE.getString(R.string.and) + " ";
        String privacyPolicy = AppStringManager.INSTANCE.getString(R.string.privacy_policy);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(noteText);
        spannable.append(termsConditions);
        spannable.append(andText);
        spannable.append(privacyPolicy);

        ClickableSpan termsAndConditionsClickHandler = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = AppStringManager.INSTANCE.getString(R.string.url_terms_and_conditions);
                String title = AppStringManager.INSTANCE.getString(R.string.terms_and_conditions);
                // The screen is opened with the terms_link string.
                Intent showTermsAndConditions = PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.terms_link));
                startActivity(showTermsAndConditions);
            }
        };

        // The terms span starts right after the note text; for example, a 5-character note and
        // 5-character terms give the range 5 to 10.
        spannable.setSpan(termsAndConditionsClickHandler, noteText.length(), noteText.length() + termsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan privacyPolicyClickHandler = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                String url =  AppStringManager.INSTANCE.getString(R.string.url_privacy_policy);
                String title = AppStringManager.INSTANCE.getString(R.string.privacy_policy);
                // The screen is opened with the privacy_policy_link string.
                Intent showTermsAndConditions = PrivacyTermsActivity.getIntent(getApplicationContext(), AppStringManager.INSTANCE.getString(R.string.privacy_policy_link));
                startActivity(showTermsAndConditions);
            }
        };
        // The privacy text was appended last, so its range is counted back from the end; with a
        // length of 28 and a 14-character policy the range is 14 to 28.
        spannable.setSpan(privacyPolicyClickHandler, spannable.length() - privacyPolicy.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span covers the whole text, links included.
        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.introNoteTextView.setText(spannable);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.introNoteTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setUpSkipOnboardingButtonLabel() {
        String noteText = AppStringManager.INSTANCE.getString(R.string.skip_onboarding);

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(noteText);

        ClickableSpan skipOnboardingClickHandler = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Skipping marks the onboarding, follow-player and tutorial flags as seen before
                // leaving the splash.
                PreferenceUtils.setPreference("PREF_IS_ONBOARDING_SEEN", true);
                PreferenceUtils.setPreference("PREF_ONBOARDING_FOLLOW_PLAYER_SEEN", true);
                PreferenceUtils.setPreference("PREF_IS_TUTORIAL_SEEN", true);
                finishSplashScreen();
            }
        };

        spannable.setSpan(skipOnboardingClickHandler, 0, noteText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.skipOnboarding.setText(spannable);
        binding.skipOnboarding.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Counts the delayed rechecks and is never reset, so later resumes stop at once once it has
     * reached 2.
     */
    private int numberOfRetries = 0;

    protected void checkForSplashCompletion() {
        // Returns when strings may be used and the version was checked, or once two retries have
        // happened. Trace with interval D: the check at D sees 0 retries and reschedules; at 2D
        // the count becomes 1 and it reschedules again; at 3D the count becomes 2 and it returns.
        if ( ( AppStringManager.INSTANCE.getCanProceed() && checkedAppVersion ) || numberOfRetries >= 2 ) {
            return;
        }

        // Not ready yet: check again later, a limited number of times
        Utils.runOnMainThread(Constants.SPLASH_SCREEN_DISPLAY_MS, new Runnable() {
            @Override
            public void run() {
                numberOfRetries++;
                checkForSplashCompletion();
            }
        });
    }

    protected void finishSplashScreen() {
        // A push intent takes priority over the subclass's normal launch intent.
        Intent intent = getPushNotificationIntent();
        if ( intent == null ) {
            intent = getLaunchIntent();
        }
        launchNextActivity(intent);
    }

    protected void handleAcceptClicked() {
        // The tutorial is started for a result, and its return goes through onActivityResult to
        // finishSplashScreen.
        if ( TutorialActivity.isTutorialRequired() ) {
            Intent tutorialIntent = new Intent(this, TutorialActivity.class);
            startActivityForResult(tutorialIntent, FINISH_TUTORIAL_ACTIVITY);
        } else {
            launchNextActivity(getLaunchIntent());
        }
    }

    protected void launchNextActivity(Intent intent) {
        // The intent must be non-null. CLEAR_TOP with SINGLE_TOP reuses an existing instance of
        // the target and clears the activities above it, and finish() removes the splash from the
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returns null when the app was not opened from a push notification; both onCreate and
     * finishSplashScreen rely on that null.
     */
    protected abstract Intent getPushNotificationIntent();

    protected abstract Intent getLaunchIntent();

    /**
     * Returns null unless the launch intent has data, a scheme starting with "daldalor" and the
     * VIEW action. Any parsing failure (no extras, no "branch_data", no JSON object, no string
     * "share_id") is logged and leaves shareId null, but the ticket intent is still built.
     */
    protected Intent getDeepLinkIntent() {
        String action;
        Intent destinationIntent = null;
        Intent launchIntent = this.getIntent();

        if ( launchIntent == null || launchIntent.getData() == null ) {
            return null;
        }

        action = launchIntent.getAction();

        // Both conditions are needed: a scheme that starts with the expected prefix and the VIEW
        // action.
        if ( StringUtils.startsWith(launchIntent.getScheme(), "daldalor")
                && StringUtils.equals(action, Intent.ACTION_VIEW) ) {

            log.debug("getDeepLinkIntent: opening ticket receive screen: {}", Utils.intentToString(launchIntent));
            String shareId = null;
            try {
                // Reads the JSON string extra and takes its share_id; any missing piece or wrong
                // type throws into the catch below.
                JSONObject jsonObject = (JSONObject) new JSONTokener(launchIntent.getExtras().get("branch_data").toString()).nextValue();
                shareId = (String) jsonObject.get("share_id");
            } catch (Exception e) {
                log.error("Error parsing branch data Json: {}", e.getMessage());
            }

            // The ticket intent is built even when shareId is still null.
            destinationIntent = TicketingReceiveSharedTicketsActivity.getIntent(this, shareId, TicketType.REGULAR);
        }

        return destinationIntent;
    }

    private void playVideoOnSurface(SurfaceTexture surfaceTexture) {
        // There is no player when, for example, stopVideoPlayback has already released it.
        if ( mediaPlayer == null ) {
            log.warn("playVideoOnSurface: mediaPlayer is null");
            return;
        }

        videoSurface = new Surface(surfaceTexture);

        try {
            // reset returns the player to its idle state, where setDataSource is allowed.
            mediaPlayer.reset();

            log.debug("playVideoOnSurface: loading {}", assetStartupVideo);

            AssetFileDescriptor assetFileDescriptor = getAssets().openFd(assetStartupVideo);
            try {
                // An asset descriptor can point into the packed app file, so the start offset and
                // declared length limit reading to this asset.
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                        assetFileDescriptor.getStartOffset(),
                        assetFileDescriptor.getDeclaredLength());
            } finally {
                // Closing in finally releases the descriptor even if setDataSource throws.
                assetFileDescriptor.close();
            }

            mediaPlayer.setSurface(videoSurface);
            mediaPlayer.setLooping(true);
            // Preparation does not block; the onPrepared listener set in setupVideo starts
            // playback.
            mediaPlayer.prepareAsync();

        } catch (Exception e) {
            // Any failure to load the video falls back to the image layout with panning.
            log.error("playVideoOnSurface: Exception", e);
            binding.loadingSpinner.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.GONE);
            binding.movingImageView.setVisibility(View.VISIBLE);
            startPanningView();
        }
    }

    private void setupVideo() {
        log.debug("setupVideo: ");

        binding.loadingSpinner.setVisibility(View.VISIBLE);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

                log.debug("setupVideo:onPrepared: {}", mediaPlayer);
                binding.loadingSpinner.setVisibility(View.GONE);

                if ( mediaPlayer != null ) {
                    // Playback restarts from the first frame before looping.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.start();
                }
            }
        });

        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                log.warn("setupVideo:onError: what:{}, extra:{}", what, extra);

                // if we have a problem get out of video mode
                binding.videoView.setVisibility(View.GONE);
                binding.movingImageView.setVisibility(View.VISIBLE);
                startPanningView();
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call a completion listener, and none is set here.
                return false;
            }
        });
    }

    private void stopVideoPlayback() {
        if ( mediaPlayer != null ) {
            log.debug("stopVideoPlayback: ");
            mediaPlayer.release();
            // Nulling both fields lets later callbacks see that playback has ended.
            mediaPlayer = null;
        }
        if ( videoSurface != null ) {
            videoSurface.release();
            videoSurface = null;
        }
    }

    public void startScreenAnimations() {
        // Later calls do nothing once the animation has finished; before that, each call schedules
        // another expansion 1500 ms later.
        if (hasShownAnimation) {
            return;
        }

        Utils.runOnMainThread(1500, new Runnable() {
            @Override
            public void run() {
                expandToolbar();
            }
        });
    }

    private void expandToolbar() {
        // This assumes the app bar sits in a CoordinatorLayout; without a behavior nothing
        // animates and hasShownAnimation stays false.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();

        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) layoutParams.getBehavior();
        if (behavior == null) {
            return;
        }

        // Dragging is turned off so the user cannot pull the app bar back while it is moved in
        // code.
        behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
            @Override
            public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                return false;
            }
        });
        // The animator is created without values; setIntValues supplies them before start.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt();

        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Negative offsets move the app bar up, and requestLayout applies the new
                // position.
                behavior.setTopAndBottomOffset((Integer) animation.getAnimatedValue());
                binding.appBarLayout.requestLayout();
            }
        });


        int[] welcomeTextLocation = new int[2];
        int[] logoLocation = new int[2];
        binding.welcomeText.getLocationOnScreen(welcomeTextLocation);
        binding.teamLogoImageView.getLocationOnScreen(logoLocation);

        // Example: welcome text at y 1200, logo at y 300, layout height 400 and text height 100
        // give 1200 - 300 - 400 - 100 = 400.
        int distanceOffset = welcomeTextLocation[1] - logoLocation[1] - binding.welcomeLayout.getHeight() - binding.welcomeText.getHeight();

        // With 400 the else branch gives 200; with 300 this branch gives 175. Only the offset
        // passed to the logo animator differs between the branches.
        if (distanceOffset < 350) {
            distanceOffset -= 125;
            teamImageLogoAnimator = new ScaleUpAnimator(binding.teamLogoImageView, 1.8f, 1.8f, distanceOffset, 900);
        } else {
            distanceOffset -= 200;
            teamImageLogoAnimator = new ScaleUpAnimator(binding.teamLogoImageView, 1.8f, 1.8f, distanceOffset, 900);
        }
        teamImageLogoAnimator.animateTeamLogo();

        // Runs from 0 to minus (layout height + 80); a 400 px layout ends at -480 after 900 ms.
        valueAnimator.setIntValues(0, (binding.welcomeLayout.getHeight() + 80) * -1);
        valueAnimator.setDuration(900);
        valueAnimator.start();
        // The listener is added after start but still fires, because the animation ends on a later
        // frame.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The end sequence hides the first logo, records that the animation was shown,
                // allows touches again and begins the welcome fade.
                binding.daldalorLogo.setVisibility(View.INVISIBLE);
                hasShownAnimation = true;
                enableUserInput(true);
                showWelcomeView();
            }
        });


    }

    private void showWelcomeView() {
        // Alpha is set to zero before the view is made visible, so it fades in rather than showing
        // at once.
        binding.welcomeLayout.setAlpha(0.0f);
        binding.welcomeLayout.setVisibility(View.VISIBLE);
        binding.welcomeLayout.animate().alpha(1.0f).setDuration(800).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The powered-by image fades in only after the 800 ms welcome fade has finished.
                showDaldalorLogo();
            }
        });
    }

    private void showDaldalorLogo() {
        binding.poweredByImageView.setAlpha(0.0f);
        binding.poweredByImageView.setVisibility(View.VISIBLE);
        // Clearing the listener stops any earlier listener on this view's animator from running
        // again.
        binding.poweredByImageView.animate().alpha(1.0f).setDuration(1000).setListener(null);
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, not just single views.
     */
    private void enableUserInput(boolean enableTouchEvents) {
        if (enableTouchEvents) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected boolean isVideoSplashScreen() {
        // Subclasses return true to use the asset video; onCreate, onResume and onPause all check
        // it.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case FINISH_TUTORIAL_ACTIVITY:
                finishSplashScreen();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onAppVersionFetched(AppVersionEvent.AppVersionFetched event) {

        if (event == null) {
            checkedAppVersion = true;
            return;
        }

        // Both flags are nullable Booleans, so null counts as false; update required is checked
        // before update available.
        if (event.getAppVersion().getUpdateRequired() != null && event.getAppVersion().getUpdateRequired()) {
            showUpdateRequiredDialog(event.getAppVersion().getUrl());
            return;
        }

        if (event.getAppVersion().getUpdateAvailable() != null && event.getAppVersion().getUpdateAvailable()) {
            showUpdateAvailableDialog(event.getAppVersion().getUrl());
            return;
        }

        checkedAppVersion = true;
    }

    private void showUpdateRequiredDialog(String url) {
        String title = AppStringManager.INSTANCE.getString("version.update.title");
        String body = AppStringManager.INSTANCE.getString("version.required.body");
        String updateButton = AppStringManager.INSTANCE.getString("update.prompt.button");

        // If any dialog string is missing, no dialog is shown and the check counts as done.
        if (title == null || body == null || updateButton == null) {
            checkedAppVersion = true;
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(updateButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The server URL is opened when given, otherwise the store page;
                        // System.exit(0) then ends the process, so the app does not continue past
                        // this prompt.
                        if (url != null) {
                            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                        } else {
                            openPlayStorePage();
                        }
                        System.exit(0);

                    }
                });

        builder.show();
    }

    private void showUpdateAvailableDialog(String url) {

        String title = AppStringManager.INSTANCE.getString("version.update.title");
        String body = AppStringManager.INSTANCE.getString("version.update.body");
        String updateButton = AppStringManager.INSTANCE.getString("update.prompt.button");
        String cancelButton = AppStringManager.INSTANCE.getString("version.button.cancel");

        if (title == null || body == null || updateButton == null || cancelButton == null) {
            checkedAppVersion = true;
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(body)
                .setCancelable(false)
                .setPositiveButton(updateButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The update button behaves as in the required dialog and ends the process
                        // after opening the page.
                        if (url != null) {
                            startActivity(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)));
                        } else {
                            openPlayStorePage();
                        }
                        System.exit(0);

                    }
                })
                .setNegativeButton(cancelButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the cancel path of this dialog lets the splash count the version
                        // check as done.
                        checkedAppVersion = true;
                    }
                });

        builder.show();
    }

    private void openPlayStorePage() {
        String packageName = null;
        try {
            // The market scheme is tried first; when no app handles it, the web store address is
            // opened instead.
            packageName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).packageName;
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            log.error("updatePrompt: NameNotFoundException", e);
        }
    }

    public void fetchAppVersion() {
        try {
            // The installed versionName is sent with the platform label "android".
            String versionNumber = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            AppVersionRequest appVersionRequest = new AppVersionRequest(versionNumber, "android");
            NetworkManager.getAppVersionService().checkAppVersion(appVersionRequest);
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be looked up, the check counts as done so startup is
            // not held back.
            checkedAppVersion = true;
            log.error("updatePrompt: NameNotFoundException", e);
        }
    }

    private void checkAppVersion() {

    }

}
