/*
 * Shows one fan entry and its comments in a list, and lets the user like, comment on, share, step
 * through and report it. The entry comes from either an entry ID with an ordered list of sibling
 * IDs, or a serialized messaging message. loadEntry first shows whatever copy is at hand: a cached
 * entry, a recent post or one built from the message. In ID mode it then asks the entry service
 * for the entry and its comments, and the @Subscribe handlers swap in the results when they
 * arrive. The fields entryId, entryList and entry are shared by the bottom bar, the options menu
 * and the action handlers. Actions that need a signed-in user first open a login screen for a
 * result and carry on in onActivityResult.
 */
package com.daldalor.fan_engine.activities.in_stadium;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.inStadium.EntryDetailAdapter;
import com.daldalor.fan_engine.api.events.CommentsEvent;
import com.daldalor.fan_engine.api.events.EntriesEvent;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.entry.Flag;
import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityEntryDetailBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.models.MessagingMessage;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.MediaTransformClient;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.BottomBarLayout;
import com.daldalor.fan_engine.views.MessageView;
import com.squareup.otto.Subscribe;

import im.ene.toro.Toro;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EntryDetailActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(EntryDetailActivity.class);

    /**
     * EXTRA_ENTRY_ID is used three ways: as the intent extra, as the saved-state key, and on the
     * login intent so that commenting can resume after sign-in.
     */
    public static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";
    public static final String EXTRA_ENTRY_LIST = "EXTRA_ENTRY_LIST";
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    public static final String EXTRA_REMOVED_ENTRIES = "EXTRA_REMOVED_ENTRIES";
    /**
     * Custom result code set by blockContent; its result intent carries EXTRA_REMOVED_ENTRIES as a
     * JSON list of the entries removed locally.
     */
    public static final int RESULT_CODE_BLOCKED_POST = 5;

    /**
     * Key for the JSON-serialized entry put on the login intent; onActivityResult reads it back
     * from the returned data's extras to replay the like.
     */
    private static final String EXTRA_ENTRY = "EXTRA_ENTRY";
    /**
     * Reason text sent with the server flag when only the post is reported; the next constant is
     * sent when the author is blocked.
     */
    private static final String FLAG_BLOCK_POST = "User marked inappropriate";
    private static final String FLAG_BLOCK_USER = "User was blocked by another user, possible that blocked user needs to be removed";

    /**
     * Request codes tell onActivityResult which action to replay once login succeeds.
     */
    private static final int REQUEST_CODE_LOGIN_LIKE = 1010;
    private static final int REQUEST_CODE_LOGIN_COMMENT = 1011;

    private ActivityEntryDetailBinding layout;
    private EntryDetailAdapter adapter;

    /**
     * Null when the screen was opened from a message; that disables network fetches, event
     * matching and prev/next navigation.
     */
    private String entryId;
    /**
     * Ordered entry IDs used to find the neighbours of entryId for prev/next.
     */
    private List<String> entryList;
    /**
     * The entry currently shown; may be null until a fetch returns it.
     */
    private Entry entry;
    private MessagingMessage message;
    /**
     * Assigned in onCreateOptionsMenu; updateMenu relies on it being set by then.
     */
    private MenuItem menuFlagItem;

    /**
     * The list travels as a JSON string; navigation is enabled only if entryId is present in it.
     */
    public static Intent getIntent(Context context, List<String> entries, String entryId) {
        Intent intent = new Intent(context, EntryDetailActivity.class);
        intent.putExtra(EXTRA_ENTRY_ID, entryId);
        intent.putExtra(EXTRA_ENTRY_LIST, GsonFactory.getInstance().toJson(entries));
        return intent;
    }

    /**
     * Message mode: no entry ID is passed, so the entry is built locally and never fetched.
     */
    public static Intent getIntent(Context context, MessagingMessage message) {
        Intent intent = new Intent(context, EntryDetailActivity.class);
        intent.putExtra(EXTRA_MESSAGE, GsonFactory.getInstance().toJson(message));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_entry_detail);
        setTitle(AppStringManager.INSTANCE.getString("rewards.details.title"));

        Intent intent = getIntent();
        // An entry ID selects list mode; otherwise the message extra is parsed instead.
        if (intent != null) {
            entryId = intent.getStringExtra(EXTRA_ENTRY_ID);
            if (entryId != null) {
                entryList = GsonFactory.stringToList(intent.getStringExtra(EXTRA_ENTRY_LIST), String.class);
            } else {
                String msg = getIntent().getStringExtra(EXTRA_MESSAGE);
                message = GsonFactory.getInstance().fromJson(msg, MessagingMessage.class);
            }
        }

        // Only the position is restored, so after recreation the screen reopens on the entry the
        // user had navigated to; the list itself is read from the intent again.
        if (savedInstanceState != null) {
            if (entryId != null) entryId = savedInstanceState.getString(EXTRA_ENTRY_ID, entryId);
        }

        layout.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new EntryDetailAdapter(this);
        layout.recyclerView.setAdapter(adapter);

        // Tapping a comment opens the commenter's profile; a null comment is ignored.
        adapter.setCommentClickListener(new EntryDetailAdapter.CommentClickListener() {
            @Override
            public void onCommentClick(Comment comment) {
                log.debug("onClick: open fan profile: {}", comment);
                if (comment != null) {
                    Intent intent = ProfileActivity.getIntent(getBaseContext(), comment.fan);
                    startActivity(intent);
                }
            }
        });

        // Bottom bar actions use the activity's current entry field, whereas the message view
        // callbacks below pass their own entry.
        layout.bottomBarLayout.setBottomBarListener(new BottomBarLayout.BottomBarLayoutListener() {
            @Override
            public void onLike() {
                handleLikeButtonClicked(entry);
            }

            @Override
            public void onComment() {
                handleCommentClicked(entry);
            }

            @Override
            public void onNext() {
                showNext(true);
            }

            @Override
            public void onPrevious() {
                showNext(false);
            }

            @Override
            public void onShare() {
                handleShareClicked(entry);
            }
        });

        adapter.setMessageClickListener(new MessageView.MessageClickListener() {
            @Override
            public void onLike(Entry entry) {
                handleLikeButtonClicked(entry);
            }

            @Override
            public void onComment(Entry entry) {
                handleCommentClicked(entry);
            }

            @Override
            public void onShare(Entry entry) {
                handleShareClicked(entry);
            }

            @Override
            public void onProfileClick(Entry entry) {
                handleProfileClicked(entry);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Toro registration is paired with the unregister in onPause; loadEntry runs on every
        // resume, so returning from the comment screen fetches fresh data.
        Toro.register(layout.recyclerView);
        loadEntry();
    }

    @Override
    protected void onPause() {
        Toro.unregister(layout.recyclerView);
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Repeats the like only if the login screen returned RESULT_OK and the user is now
            // actually logged in.
            case REQUEST_CODE_LOGIN_LIKE:
                if (resultCode == RESULT_OK && UserManager.getInstance().isLoggedIn()) {
                    EntryUtils.likeEntry(Utils.getObjectFromBundle(data.getExtras(), EXTRA_ENTRY, Entry.class));
                }
                break;
            case REQUEST_CODE_LOGIN_COMMENT:
                if (resultCode == RESULT_OK && UserManager.getInstance().isLoggedIn()) {
                    // Uses the entry ID returned by the login screen rather than the field, since
                    // the field may have changed through navigation.
                    final String entryId = data.getStringExtra(EXTRA_ENTRY_ID);
                    startActivity(CommentActivity.getIntent(getActivity(), entryId));
                }
                break;
        }
    }

    /**
     * Sets entry synchronously from local data, shows it, and then, in ID mode only, requests the
     * entry and its comments; the responses arrive through onEntryFetched and onCommentsFetched.
     * If neither the cache nor a recent post matches the ID, entry becomes null and the empty view
     * shows loading until the fetch returns.
     */
    private void loadEntry() {
        if (entryId != null) {
            entry = EntryManager.getInstance().getEntryById(entryId);

            if (entry == null) {
                // Can be a local entry
                RecentPost recentPost = EntryManager.getInstance().getRecentPost(entryId);
                if (recentPost != null) {
                    entry = new Entry();
                    entry.entryType = Entry.EntryType.LOCAL_RECENT_POST;
                    entry.id = entryId;
                    entry.fan = recentPost.fan;
                    entry.photoUrl = recentPost.photoUrl;
                    entry.videoUrl = recentPost.videoUrl;
                }
            }
        } else if (message != null) {
            // A message-based entry has no ID, author data is copied only when the message has a
            // user, and no fetch follows.
            entry = new Entry();
            entry.entryType = Entry.EntryType.LOCAL_MESSAGING_MESSAGE;
            entry.photoUrl = message.messageImageUrl;
            entry.videoUrl = message.messageVideoUrl;
            if (message.user != null) {
                entry.fan = new Fan();
                entry.fan.name = message.user.userName;
                entry.fan.profilePhoto = message.user.userUrl;
                entry.fan.id = message.user.id;
            }
        }

        // The adapter is updated before refreshUi so the list and the bottom bar reflect the same
        // entry.
        adapter.setEntry(entry);
        refreshUi();

        if (entryId != null) {
            // Either fetch handler clears this loading state, whichever answers first.
            layout.emptyView.setLoading(true);
            NetworkManager.getEntryService().getEntryById(entryId);
            NetworkManager.getEntryService().getComments(entryId);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // In message mode nothing is saved; the message is re-read from the intent instead.
        if (entryId != null) {
            outState.putString(EXTRA_ENTRY_ID, entryId);
            outState.putString(EXTRA_ENTRY_LIST, GsonFactory.getInstance().toJson(entryList));
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        boolean isEntryAvailable = entry != null;
        // The empty view is visible only while no entry is available.
        layout.emptyView.setVisibility(isEntryAvailable ? View.GONE : View.VISIBLE);

        updateBottomBarLayout();
    }

    /**
     * Like and comment are offered only for POST and CHALLENGE_SUBMISSION entries while the user
     * is checked into an event, and comment is also hidden on the user's own entries. Prev and
     * next follow the entry's index in the list: for list [a,b,c] with b shown, index 1 enables
     * both; with c, 2 < 2 fails so next is off; an ID not in the list gives -1 and disables both.
     */
    private void updateBottomBarLayout() {
        boolean isEntryAvailable = entry != null;
        boolean showLike = false;
        boolean showComment = false;
        boolean activeLike = false;
        boolean enableNext = false;
        boolean enablePrev = false;

        if (isEntryAvailable) {
            activeLike = entry.hasLiked();

            switch (entry.entryType) {
                case POST:
                case CHALLENGE_SUBMISSION: {
                    showLike = EventManager.getInstance().isCheckedIntoEvent();
                    showComment = showLike && !EntryUtils.isEntryFromMe(entry);
                    break;
                }
            }
        }

        if (entryList != null) {
            int index = entryList.indexOf(entryId);
            enableNext = index >= 0 && index < entryList.size() - 1;
            enablePrev = index > 0;
        }

        // The comment flag is passed before the like flag in this call.
        layout.bottomBarLayout.setVisibleItems(showComment, showLike, true, true, true);
        layout.bottomBarLayout.toggleLike(activeLike);
        layout.bottomBarLayout.enablePrevButton(enablePrev);
        layout.bottomBarLayout.enableNextButton(enableNext);
    }

    /**
     * Moves one step from the current ID's index. If the ID is missing, indexOf gives -1, so next
     * lands on index 0 while previous gives -2 and is rejected.
     */
    private void showNext(boolean isNext) {
        if (entryList == null) {
            log.debug("showNext: nothing to do..");
            return;
        }

        int index = entryList.indexOf(entryId);
        index += isNext ? 1 : -1;

        if (index >= 0 && index < entryList.size()) {
            entryId = entryList.get(index);
            // Old comments are cleared so they do not show under the new entry before its own
            // comments arrive.
            adapter.setComments(null);
            loadEntry();
        } else {
            log.debug("showNext: bad position: {}", index);
        }
    }

    public void handleLikeButtonClicked(Entry entry) {
        // When logged out, the entry goes along on the login intent so the like can be replayed
        // after sign-in; if no login intent is available, the tap does nothing.
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = FanEngine.getLoginIntent(FanEngine.getContext());

            if (intent != null) {
                intent.putExtra(EXTRA_ENTRY, GsonFactory.toJson(entry));
                startActivityForResult(intent, REQUEST_CODE_LOGIN_LIKE);
            }
        } else {
            EntryUtils.likeEntry(entry);
        }
    }

    public void handleCommentClicked(Entry entry) {
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent intent = FanEngine.getLoginIntent(FanEngine.getContext());
            if (intent != null) {
                // Only the ID is carried through login, since CommentActivity needs nothing else.
                intent.putExtra(EXTRA_ENTRY_ID, entry.id);
                startActivityForResult(intent, REQUEST_CODE_LOGIN_COMMENT);
            }
        } else {
            startActivity(CommentActivity.getIntent(getActivity(), entry.id));
        }
    }

    private void handleProfileClicked(Entry entry) {
        startActivity(ProfileActivity.getIntent(this, entry));
    }

    public void handleShareClicked(Entry entry) {
        // A video is preferred over a photo. The overlay is applied asynchronously, and shareVia
        // runs from the callback once the file is ready.
        boolean isVideo = entry.videoUrl != null;
        String mediaUrl = isVideo ? entry.videoUrl : entry.photoUrl;
        String overlayUrl = entry.getOverlayUrl();

        log.debug("handleShareClicked: media:{}, overlay:{}", mediaUrl, overlayUrl);

        if (mediaUrl != null) {
            MediaTransformClient mediaClient = new MediaTransformClient(new MediaTransformClient.MediaTransformationListener() {
                @Override
                public void handleTransformComplete(boolean success, String id, File file) {
                    if (success) {
                        shareVia(entry, file);
                    } else {
                        dismissProgressDialog();
                        showToast("Could not share this post.");
                    }
                }
            });

            // The progress dialog shown here is dismissed either in shareVia or on failure.
            showProgressDialog(R.string.loading);
            mediaClient.applyImageOverlay(this, mediaUrl, overlayUrl, isVideo);
        } else {
            // With no media, sharing goes ahead at once without a file.
            shareVia(entry, null);
        }
    }

    private void shareVia(Entry entry, File file) {
        // Called on both paths, including when no progress dialog was shown.
        dismissProgressDialog();
        startActivity(Intent.createChooser(EntryUtils.getShareIntent(this, entry, file), getString(R.string.share_via)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_entry_details, menu);

        // The report item is captured here so updateMenu can toggle it whenever the entry changes.
        menuFlagItem = menu.findItem(R.id.action_report_post);
        menuFlagItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showReportPostDialog();
                return true;
            }
        });

        updateMenu();

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean result = super.onPrepareOptionsMenu(menu);
        // Runs after invalidateOptionsMenu in onEntryFetched, so the report item follows the newly
        // loaded entry.
        updateMenu();
        return result;
    }

    private void updateMenu() {
        // Reporting is offered only for POST and CHALLENGE_SUBMISSION entries by other fans, so
        // local recent-post and message entries never show it.
        boolean showFlag = entry != null && !UserManager.getInstance().isFanMe(entry.fan)
                            && (entry.entryType == Entry.EntryType.POST || entry.entryType == Entry.EntryType.CHALLENGE_SUBMISSION);
        menuFlagItem.setVisible(showFlag);
    }

    private void showReportPostDialog() {
        final String postLabel = AppStringManager.INSTANCE.getString("fanstream.report.post.alert.post");
        final String userLabel = AppStringManager.INSTANCE.getString("fanstream.report.post.alert.user");
        final String[] options = new String[] { postLabel, userLabel };

        UiUtils.showFilterDialog(this, AppStringManager.INSTANCE.getString("fanstream.report.post.alert.title"), options, -1,
                new UiUtils.FilterSelectionListener() {
                    @Override
                    public void onChoiceSelected(String title, int which) {
                        // Index 0 is the post label and index 1 the user label, matching the order
                        // of options.
                        if (which == 0) {
                            // Block post
                            blockContent(false);
                        } else if (which == 1) {
                            // Block user
                            blockContent(true);
                        }
                    }
                });
    }

    /**
     * Reachable only through the report item, which is visible only when entry is set. It flags
     * the entry on the server with a reason, removes the post or all of the author's posts
     * locally, and sets the result before showing the confirmation.
     */
    private void blockContent(boolean isBlockUser) {
        List<Entry> removedEntries;

        if (isBlockUser) {
            NetworkManager.getEntryService().flagEntry(entry.id, new Flag(FLAG_BLOCK_USER));
            removedEntries = EntryManager.getInstance().blockUser(entry.fan.id);
        } else {
            NetworkManager.getEntryService().flagEntry(entry.id, new Flag(FLAG_BLOCK_POST));
            removedEntries = EntryManager.getInstance().blockPost(entry.id);
        }

        Intent intent = new Intent();
        intent.putExtra(EXTRA_REMOVED_ENTRIES, GsonFactory.toJson(removedEntries));
        // The result is set now so that it is already in place when the dialog's dismissal
        // finishes the activity.
        setResult(RESULT_CODE_BLOCKED_POST, intent);

        final AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(this);
        confirmBuilder.setMessage(R.string.post_reported_success);

        confirmBuilder.setNegativeButton(
                AppStringManager.INSTANCE.getString("fanengine.alert.ok.text"),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }
        );

        // Any dismissal, whether by the button or otherwise, closes the screen, returning the
        // caller to a list that no longer holds the blocked content.
        confirmBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });

        confirmBuilder.create().show();
    }

    @Subscribe
    public void onEntryFetched(EntriesEvent.EntryFetched event) {
        dismissProgressDialog();

        if (event.entryId.equals(entryId)) {
            layout.emptyView.setLoading(false);
            Entry newEntry = event.entry;
            if (entry == null || (newEntry != null && !newEntry.equals(entry))) {
                // New entry loaded
                entry = newEntry;
                invalidateOptionsMenu();
                adapter.setEntry(entry);
                refreshUi();
            }
        }
    }

    @Subscribe
    public void onCommentsFetched(CommentsEvent.CommentsFetched event) {
        // Responses for an entry the user has already navigated away from are ignored.
        if (event.entryId.equals(entryId)) {
            layout.emptyView.setLoading(false);
            adapter.setComments(event.comments);
        }
    }

    @Subscribe
    public void onEntryVoted(EntriesEvent.EntryVoted event) {
        if (event.entryId.equals(entryId)) {
            if (event.entry != null && !event.entry.equals(entry)) {
                entry = event.entry;
            }
            updateBottomBarLayout();
        }
    }
}
