/*
 * Lets a user attach a photo or video to a challenge, optionally lay an overlay frame over it, add
 * text and pick social networks, then upload and post the entry. With no media in the launch
 * extras the activity takes a dialog theme and only shows an image chooser. A chosen image
 * relaunches the activity with the media saved into its extras, and that instance builds the full
 * two-step UI. isShowingFilters tracks which step is on screen, and selectedOverlay holds the
 * chosen frame. The Next button first moves from the frame picker to the text and share step, then
 * uploads; on success handleMediaUploaded calls postChallenge, and the ChallengeSubmitted bus
 * event shares the post and opens the challenge detail.
 */
package com.daldalor.fan_engine.activities.posting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BasePostActivity;
import com.daldalor.fan_engine.activities.in_stadium.ChallengeDetailActivity;
import com.daldalor.fan_engine.api.events.ChallengesEvent;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.EntryOverlay;
import com.daldalor.fan_engine.api.models.entry.PostSubmission;
import com.daldalor.fan_engine.databinding.ActivityFanChallengePostBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MediaContentInfo;
import com.daldalor.fan_engine.utilities.MediaTransformClient;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.AddTextAndShareView;
import com.daldalor.fan_engine.views.ScrollableFanFrameLayout;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registers itself in onCreate as the listener of both child views, so frame picks arrive in
 * onFramePicked/onNoFilterPicked and share toggles in onTwitterClick/onFacebookClick.
 */
public class FanChallengePostActivity extends BasePostActivity implements
        ScrollableFanFrameLayout.ScrollableFrameLayoutListener,
        AddTextAndShareView.AddTextAndShareViewListener {

    private static final Logger log = LoggerFactory.getLogger(FanChallengePostActivity.class);

    /**
     * Extra key written by getIntent and read back in onCreate; handleMediaSelected reuses
     * getIntent so the relaunched instance sees the same challenge.
     */
    private static final String CHALLENGE_ID = "CHALLENGE_ID";

    private ActivityFanChallengePostBinding binding;
    private String challengeId;
    /**
     * Boxed flag that is set only when media exists; onBackPressed tests mediaInfo first, so it is
     * never unboxed while still null.
     */
    private Boolean isShowingFilters;
    private Challenge challenge;
    /**
     * Null means no frame, which posts a null overlayFrameId and logs the entry as not sponsored.
     */
    private EntryOverlay selectedOverlay;

    /**
     * A null id leaves the extra out entirely rather than storing a null value.
     */
    public static Intent getIntent(Context context, String challengeId) {
        Intent intent = new Intent(context, FanChallengePostActivity.class);
        if (challengeId != null) {
            intent.putExtra(CHALLENGE_ID, challengeId);
        }
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The media is read from the same bundle that handleMediaSelected fills with
        // MediaContentInfo.saveToBundle.
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            challengeId = extras.getString(CHALLENGE_ID);
            mediaInfo = MediaContentInfo.restoreFromBundle(extras, this);
        }

        // In this branch binding is never created, so every later method that touches binding must
        // first check mediaInfo, as refreshUi and onBackPressed do.
        if (mediaInfo == null) {
            // no camera data to process, so don't draw this activity
            setTheme(R.style.DialogNoTitle);
        } else {
            setTheme(R.style.AppTheme);
            binding = DataBindingUtil.setContentView(this, R.layout.activity_fan_challenge_post);
            setTitle(R.string.title_select_frame);
            // Starts on the frame picker step; refreshUi switches straight to the text step when
            // the challenge has no frames.
            isShowingFilters = true;

            binding.scrollableFramesLayout.setScrollableFrameListener(this);
            binding.addTextAndShareView.setTextAndShareViewListener(this);

            // Two-stage button: the first tap leaves the frame picker, later taps upload.
            binding.nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowingFilters) {
                        // Resets the text box before showing the share step, and labels the button
                        // Share or Submit by whether any network is already selected.
                        binding.addTextAndShareView.resetEditTextUI();
                        setTitle(AppStringManager.INSTANCE.getString("challenge.submission.submit.share"));
                        binding.nextButton.setText(
                                (isSocialShareSelected()
                                        ? AppStringManager.INSTANCE.getString("challenge.submission.submit.share")
                                        : AppStringManager.INSTANCE.getString("challenge.submission.submit"))
                        );
                        binding.scrollableFramesLayout.setVisibility(View.GONE);
                        binding.addTextAndShareView.setVisibility(View.VISIBLE);
                        isShowingFilters = false;
                    } else {
                        // disable the button so we don't re-enter this code.
                        binding.nextButton.setEnabled(false);
                        // The button is re-enabled in handleMediaUploaded and again in
                        // onChallengeSubmitted, so a failed upload or post can be retried.
                        uploadAttachment();
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the challenge on every resume; if EntryManager has none for this id the activity
        // closes.
        challenge = EntryManager.getInstance().getChallenge(challengeId);
        if (challenge == null) {
            log.debug("onResume: no challenge: {}", challengeId);
            finish();
        } else {
            refreshUi();

            if (mediaInfo == null) {
                // Only the dialog-themed, media-less instance reaches this; picking media leads to
                // handleMediaSelected, while cancelling closes the activity.
                showImageChooserAlert(true,
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                log.debug("onCancel: exiting..");
                                // user cancelled without picking image, so exit
                                finish();
                            }
                        });
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mediaInfo == null) {
            super.onBackPressed();
        } else if (isShowingFilters || challenge.overlayFrames == null || (challenge.overlayFrames.size() == 0)) {
            super.onBackPressed();
        } else {
            setTitle(R.string.title_select_frame);
            binding.nextButton.setText(AppStringManager.INSTANCE.getString("challenge.submission.frame.picker.next"));
            binding.addTextAndShareView.setVisibility(View.GONE);
            binding.scrollableFramesLayout.setVisibility(View.VISIBLE);
            binding.topView.setVisibility(View.VISIBLE);
            binding.mainImgView.setVisibility(View.VISIBLE);
            isShowingFilters = true;
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Needs a decoded bitmap, not just media info; without one it returns before any binding
        // access.
        boolean hasData = mediaInfo != null && mediaInfo.bitmap != null;
        if (!hasData) {
            return;
        }

        binding.mainImgView.setVisibility(hasData ? View.VISIBLE : View.INVISIBLE);
        binding.bottomView.setVisibility(hasData ? View.VISIBLE : View.GONE);

        if (hasData) {
            binding.mainImgView.setImageBitmap(mediaInfo.bitmap);
            // Gives the frame picker the photo plus the challenge frames and its isOverlayRequired
            // flag.
            binding.scrollableFramesLayout.setContent(mediaInfo.bitmap, challenge.isOverlayRequired, challenge.overlayFrames);
        }

        // A challenge with no frames skips frame picking: the share step is shown at once with the
        // Submit label and the text box focused.
        if (challenge.overlayFrames == null || challenge.overlayFrames.size() == 0) {
            binding.scrollableFramesLayout.setVisibility(View.GONE);
            binding.addTextAndShareView.setVisibility(View.VISIBLE);
            setTitle(AppStringManager.INSTANCE.getString("challenge.submission.submit.share"));
            binding.nextButton.setText(AppStringManager.INSTANCE.getString("challenge.submission.submit"));
            binding.addTextAndShareView.setFocusedEditTextUI();
            isShowingFilters = false;
        }
    }

    //---------------------
    // BasePostActivity overrides

    @Override
    protected void handleMediaSelected(boolean isSuccess) {
        log.debug("handleMediaSelected: {}, challenge:{}", mediaInfo, challenge);

        // Builds a fresh intent for the same challenge, so the chosen media is processed by a new
        // instance that gets the full theme and layout.
        Intent intent = FanChallengePostActivity.getIntent(this, challengeId);

        Bundle extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        // Intent.getExtras returns a copy, so the media is written into that copy and then merged
        // back with putExtras.
        MediaContentInfo.saveToBundle(mediaInfo, extras);
        intent.putExtras(extras);

        log.trace("mediaInfo:{}, intent:{}", mediaInfo, Utils.intentToString(intent));
        startActivity(intent);
        // Finishing the chooser instance leaves only the relaunched one on the back stack.
        finish();
    }

    @Override
    protected void handleMediaUploaded(boolean isSuccess, String photoUrl, String videoUrl, boolean requireApproval, List<String> imageTags, List<String> celebrities) {
        log.debug("handleMediaUploaded: isSuccess:{}", isSuccess);

        // Re-enabled on both outcomes so the user can press again after an error.
        binding.nextButton.setEnabled(true);

        if (!isSuccess) {
            // The message follows the media type, e.g. a video upload failure shows
            // error_upload_video.
            int errorMessageResId = (mediaInfo != null && mediaInfo.isVideo) ? R.string.error_upload_video : R.string.error_upload_image;
            showAlertDialog(errorMessageResId);
        } else {

            postChallenge(photoUrl, videoUrl, requireApproval, imageTags, celebrities);
        }
    }

    @Override
    protected void handleFacebookPermisionGranted(boolean isGranted) {
        log.debug("handleFacebookPermisionGranted: {}", isGranted);
        // Syncs the Facebook toggle with the permission result, then relabels the button to match
        // the new selection.
        binding.addTextAndShareView.setFacebookSelected(isGranted);
        binding.nextButton.setText(
                (isSocialShareSelected()
                        ? AppStringManager.INSTANCE.getString("challenge.submission.submit.share")
                        : AppStringManager.INSTANCE.getString("challenge.submission.submit"))
        );
    }

    @Override
    protected void handleTwitterLogin(boolean isSuccess) {
        log.debug("handleTwitterLogin: ");
        // Selects Twitter only when login succeeded, then relabels the button.
        binding.addTextAndShareView.setTwitterSelected(isSuccess);
        binding.nextButton.setText(
                (isSocialShareSelected()
                        ? AppStringManager.INSTANCE.getString("challenge.submission.submit.share")
                        : AppStringManager.INSTANCE.getString("challenge.submission.submit"))
        );

    }

    /**
     * Returns false when no network is selected; otherwise starts an asynchronous overlay
     * transform of the uploaded content and returns true before any sharing happens.
     */
    private boolean socialShare(Entry submission) {
        final boolean isTwitterSelected = binding.addTextAndShareView.isTwitterSelected();
        final boolean isFacebookSelected = binding.addTextAndShareView.isFacebookSelected();

        if (!(isTwitterSelected || isFacebookSelected)) {
            // if nothing selected, simply return
            return false;
        }

        // download file and run tranform
        final boolean isVideo = submission.videoUrl != null;
        // An entry with a video URL is shared as video; otherwise the photo URL is used.
        final String contentUrl = (isVideo) ? submission.videoUrl : submission.photoUrl;
        final String overlayUrl = submission.getOverlayUrl();
        final String entryText = submission.getSanitizedContent();

        // The listener runs after the transform finishes, and shareDownloadedFile reads the
        // toggles at that later time.
        final MediaTransformClient mediaClient = new MediaTransformClient(new MediaTransformClient.MediaTransformationListener() {
            @Override
            public void handleTransformComplete(boolean isSuccess, String url, File file) {
                // A failed transform shares nothing and tells the user the share did not happen.
                if (isSuccess) {
                    // share the transformed file
                    shareDownloadedFile(entryText, isVideo, file.getAbsolutePath());
                } else {
                    log.debug("handleTransformComplete: transform failed for {}", url);
                    Toast.makeText(getApplicationContext(), "Could not share your post.", Toast.LENGTH_LONG).show();
                }
            }
        });

        mediaClient.applyImageOverlay(this, contentUrl, overlayUrl, isVideo);
        return true;
    }

    /**
     * Wraps the local transformed file as media and sends the same file and text to each selected
     * network, Twitter first and then Facebook.
     */
    private void shareDownloadedFile(String text, boolean isVideo, String filePath) {

        MediaContentInfo mediaImageInfo = new MediaContentInfo();
        mediaImageInfo.isVideo = isVideo;
        mediaImageInfo.filePath = filePath;

        final boolean isTwitterSelected = binding.addTextAndShareView.isTwitterSelected();
        final boolean isFacebookSelected = binding.addTextAndShareView.isFacebookSelected();

        if (isTwitterSelected) {
            shareViaTwitter(text, mediaImageInfo);
        }

        if (isFacebookSelected) {
            shareViaFacebook(text, mediaImageInfo);
        }
    }

    //---------------------
    // ScrollableFrameLayoutListener overrides

    @Override
    public void onFramePicked(EntryOverlay appliedOverlay) {
        // A null overlay gives a null frame URL to the image loader, yet the overlay view is still
        // made visible.
        String frameUrl = (appliedOverlay != null) ? appliedOverlay.frameUrl : null;
        ImageHelper.loadImage(getApplicationContext(), frameUrl, binding.imageOverlayView);
        binding.imageOverlayView.setVisibility(View.VISIBLE);
        selectedOverlay = appliedOverlay;
    }

    @Override
    public void onNoFilterPicked() {
        // Hides the overlay only if shown and clears the selection, so the post carries no frame
        // id.
        if (binding.imageOverlayView.getVisibility() == View.VISIBLE) {
            binding.imageOverlayView.setVisibility(View.INVISIBLE);
        }
        selectedOverlay = null;
    }

    //---------------------
    // AddTextAndShareViewListener overrides

    @Override
    public void onTwitterClick() {
        // Deselecting needs no login, so the toggle runs when already selected or logged in;
        // otherwise login is requested and the result comes back in handleTwitterLogin.
        if (binding.addTextAndShareView.isTwitterSelected() || isTwitterLoggedIn()) {
            binding.addTextAndShareView.toggleTwitterSelection();
            binding.nextButton.setText(
                    (isSocialShareSelected()
                            ? AppStringManager.INSTANCE.getString("challenge.submission.submit.share")
                            : AppStringManager.INSTANCE.getString("challenge.submission.submit"))
            );
        } else {
            requestTwitterLogin();
        }
    }

    @Override
    public void onFacebookClick() {
        // Same rule as Twitter: toggle when selected or permitted, else ask for permission and
        // handle the reply in handleFacebookPermisionGranted.
        if (binding.addTextAndShareView.isFacebookSelected() || isFacebookPostPermissionGranted()) {
            binding.addTextAndShareView.toggleFacebookSelection();
            binding.nextButton.setText(
                    (isSocialShareSelected()
                            ? AppStringManager.INSTANCE.getString("challenge.submission.submit.share")
                            : AppStringManager.INSTANCE.getString("challenge.submission.submit"))
            );
        } else {
            requestFacebookPostPermission();
        }
    }

    /**
     * Decides between the Share and Submit button labels.
     */
    private boolean isSocialShareSelected() {
        return binding.addTextAndShareView.isFacebookSelected() || binding.addTextAndShareView.isTwitterSelected();
    }

    //---------------------
    // challenge posting

    private void postChallenge(
            String photoUrl,
            String videoUrl,
            boolean requireApproval,
            List<String> imageTags,
            List<String> celebrities
    ) {

        PostSubmission submission = new PostSubmission();
        // The user text is sanitized before it is sent.
        submission.content = EntryUtils.sanitizeUserText(binding.addTextAndShareView.getEditText());
        submission.photoUrl = photoUrl;
        submission.videoUrl = videoUrl;
        submission.needsApproval = requireApproval;
        submission.tags = imageTags;
        submission.celebrities = celebrities;
        submission.overlayFrameId = (selectedOverlay != null) ? selectedOverlay.id : null;

        Map<String, Object> properties = new HashMap<>();
        // Analytics marks an entry as sponsored exactly when a frame was chosen, with the frame id
        // as sponsor id, or "none" otherwise.
        if (selectedOverlay == null) {
            properties.put("Sponsored", "false");
            properties.put("Sponsor id", "none");
        } else {
            properties.put("Sponsored", "true");
            properties.put("Sponsor id", selectedOverlay.id);
        }
        AnalyticsHelper.getInstance().logEvent("Challenge Submitted", properties);

        // The post is sent asynchronously; its result arrives as a ChallengeSubmitted event, and
        // the progress dialog stays up until then.
        NetworkManager.getEntryService().postChallenge(challengeId, submission);
        this.showProgressDialog(AppStringManager.INSTANCE.getString("challenge.submission.uploading"));
    }

    /**
     * Bus subscriber for the post result: a null submission shows an error and keeps the user here
     * to retry; otherwise it starts sharing and opens the challenge detail.
     */
    @Subscribe
    public void onChallengeSubmitted(ChallengesEvent.ChallengeSubmitted event) {
        this.dismissProgressDialog();
        binding.nextButton.setEnabled(true);
        if (event.submission == null) {
            log.debug("onChallengeSubmitted: no challenge created!");
            showToast(AppStringManager.INSTANCE.getString("challenge.submission.error"));
        } else {
            socialShare(event.submission);
            showChallengeDetail();
        }
    }

    /**
     * Finishing after opening the detail keeps Back from returning to this posting screen.
     */
    private void showChallengeDetail() {
        Intent intent = ChallengeDetailActivity.getIntent(this, challengeId);
        startActivity(intent);
        finish();
    }

}
