/*
 * Runs the chat screen for a single messaging conversation, which arrives as Gson JSON in the
 * launch intent. Each resume calls connectToConversation: if the MessagingHelper singleton's
 * connection is open, it starts the conversation directly; otherwise it connects, and the later
 * ConnectedEvent repeats the attempt. A ChannelConnectedEvent then sets isConnectedToConversation,
 * and that flag gates the send button, the photo button, typing signals and attachment sending.
 * Bus events (loaded messages, typing, errors, blocks) are filtered by channel URL and redraw the
 * list. onPause stops typing and ends the conversation, so the sequence starts over on the next
 * resume.
 */
package com.daldalor.fan_engine.activities.messaging;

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
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BasePostActivity;
import com.daldalor.fan_engine.activities.in_stadium.EntryDetailActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.adapters.MessagingChatAdapter;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.ActivityMessagingChatBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.MessagingNotificationHelper;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingMessage;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingChatActivity extends BasePostActivity {

    private static final Logger log = LoggerFactory.getLogger(MessagingChatActivity.class);
    /**
     * Intent key under which getIntent stores the conversation serialized as JSON and parseIntent
     * reads it back.
     */
    private static final String EXTRA_CONVERSATION = "EXTRA_CONVERSATION";
    /**
     * Delay of 10000 ms with no new text before a start-typing signal is followed by an end-typing
     * signal.
     */
    public static final int TYPING_DURATION_MS = 10000;
    /**
     * Request code for the media detail screen opened from handleMessageClicked.
     */
    private static final int REQUEST_VIEW_MEDIA = 4001;

    private ActivityMessagingChatBinding binding;
    private MessagingChatAdapter adapter;

    /**
     * Cleared by the first MessagesLoadedEvent for this conversation.
     */
    private boolean isFirstStart = true;
    private MessagingConversation conversation;
    /**
     * Set only by onChannelConnected and cleared on pause or reconnect; while false, sends and
     * typing signals are suppressed and attachments are held in pendingAttachmentData.
     */
    private boolean isConnectedToConversation;
    /**
     * False until the first MessagesLoadedEvent; while false, paging is disabled and loadMessages
     * always scrolls to the newest message.
     */
    private boolean isLoaded;
    /**
     * Tracks whether a start-typing signal has been sent without a matching end, so repeated
     * keystrokes send only one start.
     */
    private boolean isTyping;
    private MenuItem menuBlockItem;
    /**
     * At most one attachment waits here; a second upload finishing before connection replaces the
     * first.
     */
    private MessagingHelper.AttachmentData pendingAttachmentData;

    /**
     * Builds a one-user conversation titled with the user's name; channelUrl is not set, so
     * loadMessages skips it until a conversation carrying a channel URL replaces it.
     */
    public static Intent getIntent(Context context, MessagingUser user) {
        ArrayList<MessagingUser> list = new ArrayList<>();
        list.add(user);
        MessagingConversation c = new MessagingConversation();
        c.userList = list;
        c.title = user.userName;
        return getIntent(context, c);
    }

    public static Intent getIntent(Context context, MessagingConversation conversation) {
        Intent intent = new Intent(context, MessagingChatActivity.class);
        intent.putExtra(EXTRA_CONVERSATION, GsonFactory.getInstance().toJson(conversation));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_messaging_chat);

        parseIntent(getIntent());

        binding.bottomActionBar.editText.setVisibility(View.VISIBLE);
        // Every text change re-evaluates the send button, and any non-empty text extends the
        // typing indicator.
        binding.bottomActionBar.editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableSendButtons();
                if (binding.bottomActionBar.editText.length() > 0) {
                    startTyping();
                }
            }
        });

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short message list pinned to the bottom, next to the input
        // bar.
        layoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new MessagingChatAdapter(this);
        adapter.setItemClickListener(new MessagingChatAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MessagingMessage message) {
                handleMessageClicked(message);
            }

            @Override
            public void onProfileAvatarClick(MessagingUser user) {
                Fan fan = new Fan();
                fan.name = user.userName;
                fan.profilePhoto = user.userUrl;
                fan.id = user.id;
                Intent intent = ProfileActivity.getIntent(getActivity(), fan);
                // CLEAR_TOP with SINGLE_TOP reuses an existing profile screen in the task instead
                // of stacking a duplicate.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FanStreamAnimator());
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Paging waits for the first load, so the initial scroll to the bottom cannot
                // trigger an older-page request.
                if (!isLoaded || conversation == null) {
                    return;
                }
                // A positive dy moves toward newer messages, so only upward scrolls or zero-delta
                // layout passes can request older ones.
                if (dy > 0) {
                    return;
                }
                if (!conversation.isMoreMessages) {
                    return;
                }
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                // The loading-more flag stops repeated requests while the top row stays visible;
                // onMessagesLoaded clears it.
                if (!adapter.isLoadingMore() && firstVisible == 0) {
                    log.trace("onScrolled: loading more..");
                    adapter.setIsLoadingMore(true);
                    MessagingHelper.getInstance().loadMessagesForConversation(conversation, false);
                }
            }
        });

        binding.bottomActionBar.sendImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnSendClicked();
            }
        });

        binding.bottomActionBar.addPhotoImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOnCameraClicked();
            }
        });

        binding.emptyView.setStatusImage(R.drawable.empty_state_messaging, 169.0f);
        binding.emptyView.setStatusText(R.string.messaging_empty_title);
        binding.emptyView.setStatusDetailText(R.string.messaging_empty_text1);
        binding.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        log.debug("onResume: conversation:{}", conversation);

        // A missing or unparseable intent extra leaves nothing to show, so the screen closes.
        if (conversation == null) {
            log.warn("onResume: no conversation");
            finish();
            return;
        }

        connectToConversation();

        // Runs after connectToConversation, whether or not the connection is already open.
        MessagingHelper.getInstance().acceptUsers(conversation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // endTyping must run before the connected flag is cleared, because isReadyToSend would
        // otherwise make it skip the end-typing signal.
        endTyping();
        MessagingHelper.getInstance().endConversation(conversation);
        isConnectedToConversation = false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        // Resetting isLoaded makes the new conversation's first load scroll to its newest message
        // and blocks paging until it loads.
        isLoaded = false;
        connectToConversation();
    }

    @Override
    protected String getAnalyticsKey() {
        return "Message detail";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_messaging_message, menu);
        menuBlockItem = menu.findItem(R.id.action_block_user);
        menuBlockItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showBlockUserDialog(conversation);
                return true;
            }
        });

        updateMenu();

        return true;
    }

    private void updateMenu() {
        // Hidden for support conversations and when no conversation exists.
        menuBlockItem.setVisible(conversation != null && !conversation.isSupportConversation);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Keeps the block item's visibility current whenever the menu is shown, because
        // conversation can change after the menu is created.
        updateMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    protected void handleOnSendClicked() {
        // Only text that is non-empty after sanitizing is sent, and the input is cleared only
        // after a send.
        String message = EntryUtils.sanitizeUserText(binding.bottomActionBar.editText.getText().toString());
        if (StringUtils.isNotEmpty(message) && conversation != null) {
            MessagingHelper.getInstance().sendMessage(conversation.channelUrl, message, null);
            binding.bottomActionBar.editText.setText("");
        }
    }

    protected void handleOnCameraClicked() {
        showImageChooserAlert(true, null);
    }

    private void connectToConversation() {
        // Sending stays disabled and the connecting overlay stays visible until onChannelConnected
        // reports this channel.
        isConnectedToConversation = false;
        binding.messagingStatus.connectingLayout.setVisibility(View.VISIBLE);
        binding.emptyView.setVisibility(View.GONE);
        enableSendButtons();
        MessagingNotificationHelper.getInstance().clearNotifications();

        if (MessagingHelper.getInstance().isConnectionOpen()) {
            // The helper may return a different conversation object, which replaces the one parsed
            // from the intent.
            conversation = MessagingHelper.getInstance().startConversation(conversation);
        } else {
            log.debug("connectToConversation: connecting...");
            MessagingHelper.getInstance().connect();
        }

        // Shows any messages the helper already holds for this channel, even before the connection
        // completes.
        loadMessages();
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // If the extra is missing or parses to null, the current conversation is kept.
        String json = intent.getStringExtra(EXTRA_CONVERSATION);
        if (json != null) {
            conversation = GsonFactory.fromJson(json, MessagingConversation.class);
            if (conversation != null) {
                setTitle(conversation.title);
            }
        }
    }

    private void showBlockUserDialog(final MessagingConversation conversation) {
        if (conversation == null || conversation.userList == null) {
            return;
        }
        // Blocking targets the single other participant returned by getOneToOneUser; the
        // conversation is not left here, as closing waits for BlockUserCompleteEvent.
        final MessagingUser user = conversation.getOneToOneUser();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(AppStringManager.INSTANCE.getString(R.string.messaging_block_user_title));
        builder.setMessage(AppStringManager.INSTANCE.getString(R.string.messaging_block_user_msg, user.userName));
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                log.debug("showBlockUserDialog: onClick: block user:{}", conversation);
                dialog.dismiss();
                MessagingHelper.getInstance().blockUser(user);
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void loadMessages() {
        if (conversation == null || conversation.channelUrl == null) {
            return;
        }
        // Measured before the list is replaced, because the new list changes the item count the
        // check compares against.
        boolean isScrolledToBottom = isScrolledToBottom();
        List<MessagingMessage> messages = MessagingHelper.getInstance().getMessagesForConversation(conversation);
        adapter.setMessagesList(messages);
        boolean isEmpty = adapter.getItemCount() == 0;
        // The first load always jumps to the end; later loads scroll only if the user was already
        // at the bottom. For example, a user reading older messages stays in place when a new one
        // arrives.
        if (!isEmpty && (!isLoaded || isScrolledToBottom)) {
            binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
        binding.emptyView.setVisibility(!isEmpty ? View.GONE : View.VISIBLE);
    }

    private boolean isScrolledToBottom() {
        // An empty list counts as at the bottom, so the first messages to arrive are scrolled into
        // view.
        if (adapter.getItemCount() == 0) {
            return true;
        }
        LinearLayoutManager llm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int lastVisiblePosition = llm.findLastCompletelyVisibleItemPosition();
        // With 5 items, a last fully visible position of 4 gives true, while 3, or -1 when no row
        // is fully visible, gives false.
        if (lastVisiblePosition != -1 && (lastVisiblePosition == adapter.getItemCount() - 1)) {
            return true;
        } else {
            return false;
        }
    }

    private void handleMessageClicked(MessagingMessage message) {
        log.debug("handleMessageClicked: {}", message);
        // Only messages with an image or video URL open the detail screen; text-only taps are
        // ignored.
        if (StringUtils.isNotEmpty(message.messageImageUrl) || StringUtils.isNotEmpty(message.messageVideoUrl)) {
            // A message with no sender gets one built from the logged-in fan, so the detail screen
            // has a user to show.
            if (message.user == null && UserManager.getInstance().isLoggedIn()) {
                message.user = new MessagingUser();
                Fan fan = UserManager.getInstance().getFan();
                message.user.userName = fan.getFullName();
                message.user.userUrl = fan.getProfileUrl();
                message.user.id = fan.id;
            }
            startActivityForResult(EntryDetailActivity.getIntent(this, message), REQUEST_VIEW_MEDIA);
        }
    }

    private void enableSendButtons() {
        boolean hasText = binding.bottomActionBar.editText.length() > 0;
        boolean hasMedia = mediaInfo != null;
        // The send button shows only when connected and there is text or selected media. For
        // example, text while still connecting keeps it hidden.
        binding.bottomActionBar.sendImageButton.setVisibility(!isConnectedToConversation || (!hasText && !hasMedia) ? View.GONE : View.VISIBLE);
        binding.bottomActionBar.addPhotoImageButton.setEnabled(isConnectedToConversation);
    }

    private void startTyping() {
        // Typing signals need both a connected channel and a conversation.
        if (!isReadyToSend()) {
            return;
        }
        if (!isTyping) {
            MessagingHelper.getInstance().sendStartTyping(conversation.channelUrl);
            isTyping = true;
        }
        // Every keystroke restarts the 10-second countdown, so the end signal follows 10 seconds
        // after the last change.
        resetTypingTimer();
    }

    private void endTypingTimer() {
        // Removes any pending end-typing callback so only one countdown is active at a time.
        handler.removeCallbacks(typingRunnable);
    }

    private void resetTypingTimer() {
        endTypingTimer();
        handler.postDelayed(typingRunnable, TYPING_DURATION_MS);
    }

    private void endTyping() {
        if (!isReadyToSend()) {
            return;
        }
        // When not connected, the method returns earlier and isTyping stays set, so no start is
        // resent until an end has gone out.
        if (isTyping) {
            MessagingHelper.getInstance().sendEndTyping(conversation.channelUrl);
            isTyping = false;
        }

    }

    private Runnable typingRunnable = new Runnable() {
        @Override
        public void run() {
            endTyping();
        }
    };

    protected boolean isReadyToSend() {
        if (!isConnectedToConversation) {
            return false;
        }
        return conversation != null;
    }

    private boolean isEventForMe(MessagingConversation conversation) {
        // Events are matched by channel URL; under StringUtils.equals, two null URLs also count as
        // equal.
        return conversation != null && this.conversation != null
                && StringUtils.equals(conversation.channelUrl, this.conversation.channelUrl);
    }

    @Override
    protected void handleMediaSelected(boolean isVideo) {
        log.debug("handleMediaSelected: isVideo:{}, isConnectedToConversation:{}", isVideo, isConnectedToConversation);

        // When not connected, the upload is left to onChannelConnected, which calls
        // uploadAttachment once the channel is ready.
        if (isConnectedToConversation) {
            uploadAttachment();
        }
    }

    @Override
    protected void handleMediaUploaded(boolean isSuccess, String imageUrl, String videoUrl, boolean processingVideo, List<String> bBoxUrl,
                                       List<String> thumbnailUrls) {
        log.debug("handleMediaUploaded: isSuccess:{}, imageUrl:{}, videoUrl:{}", isSuccess, imageUrl, videoUrl);
        dismissProgressDialog();

        if (!isSuccess) {
            // The error text depends on whether the selected media was a video.
            showSnackbar(mediaInfo != null && mediaInfo.isVideo ? R.string.error_upload_video : R.string.error_upload_image, true);
        } else {
            // The attachment fields are cleared before sending, so the selection cannot be sent
            // twice.
            clearAttachmentFields();
            sendAttachment(new MessagingHelper.AttachmentData(imageUrl, videoUrl, null));
        }
    }

    private void sendAttachment(MessagingHelper.AttachmentData data) {
        // An empty text body with attachment data sends a media-only message.
        if (isConnectedToConversation) {
            MessagingHelper.getInstance().sendMessage(conversation.channelUrl, "", data);
        } else {
            // wait until we're connected to the conversation
            pendingAttachmentData = data;
        }
    }

    @Override
    protected void handleFacebookPermisionGranted(boolean isSuccess) {
        log.debug("handleFacebookPermisionGranted: ");
    }

    @Override
    protected void handleTwitterLogin(boolean isSuccess) {
        log.debug("handleTwitterLogin: ");
    }

    @Subscribe
    public void onConnected(MessagingEvents.ConnectedEvent event) {
        log.trace("onConnected:");
        connectToConversation();
    }

    @Subscribe
    public void onChannelConnected(MessagingEvents.ChannelConnectedEvent event) {
        log.trace("onChannelConnected: {} (prev:{})", event.conversation, conversation);
        // Adopts the helper's conversation object even if it is null, in which case sending stays
        // disabled.
        conversation = event.conversation;
        isConnectedToConversation = conversation != null;
        binding.messagingStatus.connectingLayout.setVisibility(View.GONE);
        loadMessages();
        enableSendButtons();

        if (conversation != null) {
            MessagingHelper.getInstance().markConversationAsRead(conversation.channelUrl);
        }

        // Starts any media upload that handleMediaSelected held back because the channel was not
        // connected.
        uploadAttachment();

        // Sends an attachment that finished uploading while disconnected, then clears it so it
        // goes out only once.
        if (pendingAttachmentData != null && isConnectedToConversation) {
            sendAttachment(pendingAttachmentData);
            pendingAttachmentData = null;
        }
    }

    @Subscribe
    public void onMessagesLoaded(MessagingEvents.MessagesLoadedEvent event) {
        if (isEventForMe(event.conversation)) {
            // This also runs for pages of older messages, so the adapter's loading flag is cleared
            // here after either kind of load.
            MessagingHelper.getInstance().markConversationAsRead(conversation.channelUrl);
            adapter.setIsLoadingMore(false);
            loadMessages();
            // Set after loadMessages so that this first load still counts as initial and scrolls
            // to the end.
            isLoaded = true;
            if (isFirstStart) {
                isFirstStart = false;
                adapter.getItemCount();
            }
        }
    }

    @Subscribe
    public void onTypingEvent(MessagingEvents.TypingIndicatorEvent event) {
        if (isEventForMe(event.conversation)) {
            // Checked before the typing row changes the item count, so the view follows the
            // indicator only when the user was already at the bottom.
            boolean isScrolledToBottom = isScrolledToBottom();
            log.trace("onTypingEvent: isTypingStarted:{}, {}, isScrolledToBottom:{}", event.isTypingStarted, conversation, isScrolledToBottom);
            adapter.setIsTyping(event.isTypingStarted);
            if (isScrolledToBottom) {
                binding.recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Subscribe
    public void onError(MessagingEvents.ErrorMessage event) {
        // Hides the connecting overlay so an error message is not shown over an endless spinner.
        binding.messagingStatus.connectingLayout.setVisibility(View.GONE);
        showSnackbar(event.message, true);
    }

    @Subscribe
    public void onUserBlocked(MessagingEvents.BlockUserCompleteEvent event) {
        log.debug("onUserBlocked: {}", event.user);
        // Only reacts when the blocked user belongs to this conversation.
        if (event.user != null && conversation != null && conversation.userList.contains(event.user)) {
            showToast(AppStringManager.INSTANCE.getString(R.string.messaging_block_success, event.user.userName));
            // A conversation with exactly one other user has no one left to talk to, so the screen
            // closes; group conversations stay open.
            if (conversation.userList.size() == 1) {
                finish();
            }
        }
    }
}
