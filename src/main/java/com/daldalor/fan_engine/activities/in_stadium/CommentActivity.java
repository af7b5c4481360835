/*
 * Lets a logged-in fan write a text comment on one entry and hands the updated entry back to the
 * caller. The entry id comes from the launching intent and survives recreation through the saved
 * state. The send button posts the sanitized text through the entry service and shows a progress
 * dialog. The Otto handler for CommentsEvent.CommentPosted closes the dialog and then either shows
 * an error or finishes with RESULT_OK. The send button is shown only while the edit box holds any
 * text.
 */
package com.daldalor.fan_engine.activities.in_stadium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.CommentsEvent;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityCommentBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(CommentActivity.class);
    private static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";

    /**
     * Result-intent key for the posted entry, serialized to JSON with GsonFactory.
     */
    public static final String kEntry = "KEntry";

    private String entryId;

    private ActivityCommentBinding layout;

    public static Intent getIntent(Context context, String entryId) {
        final Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_comment);

        setTitle(AppStringManager.INSTANCE.getString("fanstream.view.add.comment"));

        final Bundle extras = getIntent().getExtras();
        // A saved state, when present, overrides the extra. Passing the extra value as the default
        // keeps it if the saved bundle lacks the key.
        if (extras != null && extras.containsKey(EXTRA_ENTRY_ID)) {
            entryId = extras.getString(EXTRA_ENTRY_ID);
        }

        if (savedInstanceState != null) {
            entryId = savedInstanceState.getString(EXTRA_ENTRY_ID, entryId);
        }

        log.debug("onCreate: {}", entryId);

        // Comments are text only, so the photo button is hidden.
        layout.bottomActionBar.addPhotoImageButton.setVisibility(View.GONE);
        layout.bottomActionBar.sendImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Comment comment = new Comment();
                comment.content = EntryUtils.sanitizeUserText(layout.commentEditText.getText().toString());
                // The empty check runs on the sanitized text, while the button's visibility uses
                // the raw length. A tap can therefore send nothing even though the button is
                // shown.
                if (StringUtils.isEmpty(comment.content)) {
                    return;
                }

                if (entryId != null) {
                    NetworkManager.getEntryService().postComment(entryId, comment);
                    showProgressDialog("Uploading comment");
                } else {
                    // Without an entry id there is nothing to attach the comment to, so the screen
                    // closes instead of posting.
                    showToast("Failed to create comment. Please try again later.");
                    finish();
                }
            }
        });

        layout.commentEditText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validateEntry();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The login check runs on every resume, and it returns before refreshUi so the fan views
        // are never filled for a logged-out user.
        if (!UserManager.getInstance().isLoggedIn()) {
            showToast(R.string.must_be_logged_in);
            finish();
            return;
        }

        refreshUi();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (entryId != null) {
            outState.putString(EXTRA_ENTRY_ID, entryId);
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        final Fan fan = UserManager.getInstance().getFan();
        // With no fan loaded, the name and profile views are left as they are, but the button
        // state is still updated.
        if (fan != null) {
            layout.nameTextView.setText(fan.getFullName());
            UiUtils.setupProfileView(layout.profileView, fan);
        }
        // Runs after the fan views so that the button matches any text already in the box, for
        // example after recreation.
        validateEntry();
    }

    private void validateEntry() {
        final boolean isPostValid = (layout.commentEditText.length() > 0);
        layout.bottomActionBar.sendImageButton.setVisibility(!isPostValid ? View.GONE : View.VISIBLE);
    }

    @Subscribe
    public void onCommentCreated(CommentsEvent.CommentPosted event) {
        dismissProgressDialog();

        // A null entry means the post failed. The screen stays open with the typed text so the
        // user can try again.
        if (event.entry == null) {
            showSnackbar(R.string.error_posting_comment, true);
            return;
        }

        final Intent intent = new Intent();
        intent.putExtra(kEntry, GsonFactory.getInstance().toJson(event.entry));
        // The entry id is returned next to the entry JSON, so the caller can tell which entry
        // changed.
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        setResult(RESULT_OK, intent);
        finish();
    }

}
