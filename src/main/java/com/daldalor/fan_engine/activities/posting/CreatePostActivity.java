/*
 * Composes a text and/or media post for the current event and submits it through the entry
 * service. Pressing send first calls the base class's uploadAttachment. If an upload starts,
 * handleMediaUploaded later continues into postEntry with the returned URLs; otherwise postEntry
 * runs at once with no media. The created entry returns through the Otto onEntryCreated callback,
 * which shares it to Facebook and/or Twitter according to the toggle buttons' selected state, then
 * returns the new entry id as the activity result and finishes. The send button stays disabled
 * from the press until an upload finishes, the event turns out to be missing, or the create result
 * arrives.
 */
package com.daldalor.fan_engine.activities.posting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BasePostActivity;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.PostEntry;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityCreatePostBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.MediaContentInfo;
import com.daldalor.fan_engine.utilities.MediaTransformClient;
import com.daldalor.fan_engine.utilities.TwitterHelper;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.facebook.FacebookSdk;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CreatePostActivity extends BasePostActivity {

    private static final Logger log = LoggerFactory.getLogger(CreatePostActivity.class);

    /**
     * Result extra carrying the created entry's id back to the caller together with RESULT_OK.
     */
    public static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";

    private ActivityCreatePostBinding layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_create_post);

        setTitle(AppStringManager.INSTANCE.getString("fanstream.create.post.title"));

        layout.bottomActionBar.addPhotoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageChooserAlert(true, null);
            }
        });

        layout.removePhotoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview is redrawn after clearing so the photo panel reflects the cleared
                // attachment.
                clearAttachmentFields();
                showAttachmentImage();
            }
        });

        layout.bottomActionBar.sendImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSendClicked();
            }
        });

        // Each share toggle is shown only when its service is available; a hidden button never
        // gets a listener, so it stays unselected and is skipped when sharing.
        boolean isTwitterEnabled = TwitterHelper.getInstance().isEnabled();
        layout.socialShareButtons.twitterButton.setVisibility(isTwitterEnabled ? View.VISIBLE : View.GONE);
        if (isTwitterEnabled) {
            layout.socialShareButtons.twitterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareTwitterClicked();
                }
            });
        }

        // Facebook sharing needs both an initialized SDK and the app configuration flag.
        boolean isFacebookEnabled = FacebookSdk.isInitialized() && FanEngine.getInstance().getConfig().isShareFacebookEnabled();
        layout.socialShareButtons.facebookButton.setVisibility(isFacebookEnabled ? View.VISIBLE : View.GONE);
        if (isFacebookEnabled) {
            layout.socialShareButtons.facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onShareFacebookClicked();
                }
            });
        }

        // The entry is revalidated on every text change, so the send button appears as soon as
        // text is typed and hides again when the text is cleared and no media is attached.
        layout.textEntry.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEntry();
            }
        });

        showAttachmentImage();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus is forced onto the text field, and the soft keyboard is kept visible.
        if (layout.textEntry != null) {
            layout.textEntry.setClickable(true);
            layout.textEntry.setFocusable(true);
            layout.textEntry.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        // A post needs a current event and a logged-in user, and the screen closes without either.
        // refreshUi runs only when both hold, which matters because it reads the logged-in fan's
        // name.
        if (EventManager.getInstance().getCurrentEvent() == null) {
            showToast(getString(R.string.no_event));
            log.debug("onResume: no current event to post to!");
            finish();
        } else if (!UserManager.getInstance().isLoggedIn()) {
            log.debug("onResume: not logged in!");
            finish();
        } else {
            refreshUi();
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        Fan me = UserManager.getInstance().getFan();
        UiUtils.setupProfileView(layout.profileView, me);
        layout.nameTextView.setText(me.getFullName());

        validateEntry();
    }

    private void validateEntry() {
        boolean hasText = layout.textEntry.length() > 0;
        // Visibility uses the raw text length, while handleSendClicked rechecks against the
        // sanitized text and shows a toast if that check fails.
        boolean hasPhoto = mediaInfo == null ? false : true;
        layout.bottomActionBar.sendImageButton.setVisibility(hasText || hasPhoto ? View.VISIBLE : View.GONE);
    }

    private void onShareTwitterClicked() {
        // A selected toggle can always be switched off. Switching it on needs a Twitter login
        // first; otherwise a login is requested, and handleTwitterLogin sets the selection from
        // the result.
        if (layout.socialShareButtons.twitterButton.isSelected() || isTwitterLoggedIn()) {
            layout.socialShareButtons.twitterButton.setSelected(!layout.socialShareButtons.twitterButton.isSelected());
        } else {
            requestTwitterLogin();
        }
    }

    private void onShareFacebookClicked() {
        // Same rule for Facebook: turning sharing on needs post permission, and
        // handleFacebookPermisionGranted applies the outcome of the request.
        if (layout.socialShareButtons.facebookButton.isSelected() || isFacebookPostPermissionGranted()) {
            layout.socialShareButtons.facebookButton.setSelected(!layout.socialShareButtons.facebookButton.isSelected());
        } else {
            requestFacebookPostPermission();
        }
    }

    private void showAttachmentImage() {
        // The preview needs a decoded bitmap. Media with no bitmap hides the panel but still
        // counts as an attachment in validateEntry and handleSendClicked.
        boolean hasImage = mediaInfo != null && mediaInfo.bitmap != null;
        layout.photoRelativeLayout.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            layout.contentImageView.setImageBitmap(mediaInfo.bitmap);
        }
    }

    @Override
    protected void handleMediaSelected(boolean isVideo) {
        log.debug("handleMediaSelected: isVideo:{}", isVideo);
        showAttachmentImage();
    }

    @Override
    protected void handleMediaUploaded(boolean success, String photoUrl, String videoUrl, boolean needsApproval, List<String> tags, List<String> celebrityFaces) {
        log.debug("handleMediaUploaded: isSuccess:{}", success);
        dismissProgressDialog();
        layout.bottomActionBar.sendImageButton.setEnabled(true);

        if (!success) {
            showSnackbar(mediaInfo != null && mediaInfo.isVideo ? R.string.error_upload_video : R.string.error_upload_image, true);
            return;
        }

        postEntry(photoUrl, videoUrl, needsApproval, tags, celebrityFaces);
    }

    @Override
    protected void handleFacebookPermisionGranted(boolean allowed) {
        log.debug("handleFacebookPermisionGranted: {}", allowed);
        // The selection follows the permission result, so a denied request leaves Facebook sharing
        // off.
        layout.socialShareButtons.facebookButton.setSelected(allowed);
    }

    @Override
    protected void handleTwitterLogin(boolean loggedIn) {
        log.debug("handleTwitterLogin: {}", loggedIn);
        layout.socialShareButtons.twitterButton.setSelected(loggedIn);
    }

    private String getText() {
        return EntryUtils.sanitizeUserText(layout.textEntry.getText().toString());
    }

    private void handleSendClicked() {
        // The same sanitized text is used for the validity check and, in postEntry, for the post
        // content.
        String text = getText();
        boolean isValid = text.length() > 0 || mediaInfo != null;

        if (!isValid) {
            showToast(getString(R.string.empty_post_message));
            return;
        }

        // The button is disabled to prevent duplicate sends while an upload or create request is
        // pending.
        layout.bottomActionBar.sendImageButton.setEnabled(false);

        // A true result means an upload is underway and the flow resumes in handleMediaUploaded;
        // false means there is nothing to upload.
        if (uploadAttachment()) {
            log.debug("handleSendClicked: waiting for upload..");
        } else {
            // With no upload, the post is sent with no media URLs, no tags or faces, and
            // needsApproval set to false.
            postEntry(null, null, false, null, null);
        }
    }

    private void postEntry(String photoUrl, String videoUrl, boolean needsApproval, List<String> tags, List<String> celebrityFaces) {
        // The event is read again at post time because an upload may have taken a while; if no
        // event remains, the button is re-enabled and nothing is posted.
        Event event = EventManager.getInstance().getCurrentEvent();
        if (event == null) {
            showToast(getString(R.string.no_event));
            layout.bottomActionBar.sendImageButton.setEnabled(true);
            return;
        }

        PostEntry post = new PostEntry();
        post.eventId = event.id;
        post.content = getText();
        post.photoUrl = photoUrl;
        post.videoUrl = videoUrl;
        post.tags = tags;
        post.celebrityFaces = celebrityFaces;
        post.needsApproval = needsApproval;

        showProgressDialog(getString(R.string.creating_post));
        NetworkManager.getEntryService().postEntry(post);
    }

    /**
     * Returns whether any sharing was started, not whether it succeeded, since media shares finish
     * asynchronously; onEntryCreated ignores the result.
     */
    private boolean socialShare(final Entry entry) {
        if (!layout.socialShareButtons.facebookButton.isSelected() && !layout.socialShareButtons.twitterButton.isSelected()) {
            return false;
        }

        // When an entry has both, the video URL wins over the photo URL.
        final boolean isVideo = entry.videoUrl != null;
        String url = isVideo ? entry.videoUrl : entry.photoUrl;

        final String entryText = entry.getSanitizedContent();

        if (url != null) {
            // Media is overlaid and saved locally before sharing, and this finishes
            // asynchronously. If the transform fails, nothing is shared and the user is told.
            new MediaTransformClient(new MediaTransformClient.MediaTransformationListener() {
                @Override
                public void handleTransformComplete(boolean success, String localAssetPath, File overlayFile) {
                    if (success) {
                        shareDownloadedFile(entryText, isVideo, overlayFile.getAbsolutePath());
                    } else {
                        Toast.makeText(getApplicationContext(), "Could not share your post.", Toast.LENGTH_LONG).show();
                    }
                }
            }).applyImageOverlay(this, url, null, isVideo);
        } else {
            // Without media, only the text is shared, with no file path.
            shareDownloadedFile(entryText, false, null);
        }

        return true;
    }

    /**
     * Each selected service is shared to on its own, so with both toggles on, the same message and
     * file go to Facebook and then Twitter.
     */
    private void shareDownloadedFile(String message, boolean isVideo, String filePath) {
        MediaContentInfo mediaInfo = new MediaContentInfo();
        mediaInfo.isVideo = isVideo;
        mediaInfo.filePath = filePath;

        if (layout.socialShareButtons.facebookButton.isSelected()) {
            shareViaFacebook(message, mediaInfo);
        }
        if (layout.socialShareButtons.twitterButton.isSelected()) {
            shareViaTwitter(message, mediaInfo);
        }
    }

    @Subscribe
    public void onEntryCreated(EntriesEvent.EntryCreated event) {
        dismissProgressDialog();
        layout.bottomActionBar.sendImageButton.setEnabled(true);

        if (event.entry == null) {
            log.debug("onEntryCreated: no entries created!");
            showSnackbar(R.string.error_creating_post, true);
            return;
        }

        socialShare(event.entry);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_ENTRY_ID, event.entry.id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
