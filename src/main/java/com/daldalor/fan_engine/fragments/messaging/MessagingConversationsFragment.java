/*
 * Lists the user's messaging conversations, with pending invitations and accepted chats drawn by
 * two cell layouts in ConversationAdapter. The list is rebuilt from MessagingHelper on resume and
 * whenever a channel, message, block, accept or accepted-list event arrives. Cell taps reach the
 * fragment through ItemClickListener. Opening a chat starts MessagingChatActivity, and blocking
 * goes to MessagingHelper. Tapping an invitation's profile fetches the fan, and onFanFetched then
 * opens that fan in ProfileActivity. ProfileActivity's result can in turn open the chat or block
 * the user, and the menu's new-message item starts the compose screen.
 */
package com.daldalor.fan_engine.fragments.messaging;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.messaging.MessagingChatActivity;
import com.daldalor.fan_engine.activities.messaging.MessagingComposeActivity;
import com.daldalor.fan_engine.activities.profile.ProfileActivity;
import com.daldalor.fan_engine.api.events.UserEvent;
import com.daldalor.fan_engine.databinding.CellMessagingConversationBinding;
import com.daldalor.fan_engine.databinding.CellMessagingInvitationBinding;
import com.daldalor.fan_engine.databinding.FragmentRecentMessagesBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingConversationsFragment extends BaseFragment{

    private static final Logger log = LoggerFactory.getLogger(MessagingConversationsFragment.class);

    /**
     * Request code for ProfileActivity. onActivityResult acts only on this code; the two codes
     * below get no result handling here.
     */
    public static final int REQUEST_PROFILE = 1002;
    private static final int REQUEST_CODE_VIEW_CONVERSATION = 1001;
    private static final int REQUEST_CODE_NEW_MESSAGE = 1001;

    private ConversationAdapter adapter;
    private FragmentRecentMessagesBinding binding;
    private LinearLayoutManager layoutManager;
    private MenuItem menuNewMessageItem;
    /**
     * The conversation whose profile fetch is pending, set by openFanProfile and read by
     * onFanFetched. It is cleared on pause and after the profile opens, so a fan answer arriving
     * later opens nothing.
     */
    private MessagingConversation selectedConversation;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_messages, container, false);

        layoutManager = new LinearLayoutManager(getContext());
        // Declares that changes to the rows do not change the RecyclerView's own size, so it need
        // not be re-measured on each update.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ConversationAdapter(getContext());
        adapter.setItemClickListener(new ConversationAdapter.ItemClickListener() {
            @Override
            public void onViewConversation(MessagingConversation conversation) {
                openConversation(conversation);
            }

            @Override
            public void onItemLongClick(MessagingConversation conversation) {
                showBlockUserDialog(conversation);
            }

            @Override
            public void onProfileClick(MessagingConversation conversation) {
                openFanProfile(conversation);
            }

            // Blocks directly, without the confirmation dialog that a long press shows.
            @Override
            public void onBlockClick(MessagingConversation conversation) {
                MessagingUser user = conversation.getOneToOneUser();
                blockUser(user);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FanStreamAnimator());

        // The empty view starts visible; loadConversations hides it once it finds rows.
        binding.emptyView.setStatusImage(R.drawable.empty_state_messaging, 169);
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("messaging.channels.empty.title"));
        binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("messaging.channels.empty.detail"));
        binding.emptyView.setVisibility(View.VISIBLE);

        // Without this call onCreateOptionsMenu is not invoked, and the new-message item never
        // appears.
        setHasOptionsMenu(true);

        return binding.getRoot();
    }


    private void openConversation(MessagingConversation conversation) {
        log.debug("openConversation: {}", conversation);
        Intent intent = MessagingChatActivity.getIntent(getContext(), conversation);
        startActivityForResult(intent, REQUEST_CODE_VIEW_CONVERSATION);
    }


    private void openFanProfile(MessagingConversation conversation) {
        log.debug("openFanProfile: {}", conversation);
        MessagingUser user = conversation.getOneToOneUser();
        // A conversation without a one-to-one user does nothing. Otherwise the fan is requested,
        // and the profile opens later from onFanFetched.
        if (user != null) {
            showSnackbar(getString(R.string.messaging_loading_user, user.userName));
            selectedConversation = conversation; // remember which profile was requested
            NetworkManager.getUserService().getFan(user.id);
        }
    }


    private void blockUser(MessagingUser user) {
        log.debug("blockUser: {}", user);
        MessagingHelper.getInstance().blockUser(user);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in the chat, compose or profile screens
        // show on return.
        loadConversations();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dropping the pending profile request keeps a fan answer that arrives after leaving the
        // screen from opening ProfileActivity.
        selectedConversation = null;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_messaging_conversations, menu);
        menuNewMessageItem = menu.findItem(R.id.action_new_message);
        menuNewMessageItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                log.debug("onOptionsItemSelected: NEW MESSAGE");
                // A new conversation reaches the list on return through the reload in onResume.
                startActivityForResult(new Intent(getContext(), MessagingComposeActivity.class), REQUEST_CODE_NEW_MESSAGE);
                return true;
            }
        });
    }


    private void loadConversations() {
        // The empty view shows only when the adapter has no rows after the copy, which includes
        // the case where the helper returns null.
        List<MessagingConversation> conversations = MessagingHelper.getInstance().getConversationList();
        adapter.setConversationList(conversations);
        boolean empty = (adapter.getItemCount() == 0);
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }


    private void showBlockUserDialog(MessagingConversation conversation) {
        final MessagingUser user = conversation.getOneToOneUser();
        // Without a single other user there is no one to block, so no dialog is shown.
        if (user == null) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Title and message use the same label: the title adds a trailing question mark, the
        // message adds a space and the user name.
        builder.setTitle(AppStringManager.INSTANCE.getString("messaging.chat.block.user.label") + "?");
        builder.setMessage(AppStringManager.INSTANCE.getString("messaging.chat.block.user.label")
                + " " + user.userName);
        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                log.debug("showBlockUserDialog: onClick: block user:{}", conversation);
                dialog.dismiss();
                MessagingHelper.getInstance().blockUser(user);
            }
        });
        builder.setNegativeButton(AppStringManager.INSTANCE.getString("messaging.chat.block.user.cancel.label"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Subscribe
    public void onConversationUpdated(MessagingEvents.ChannelUpdatedEvent event) {
        loadConversations();
    }


    @Subscribe
    public void onMessagesLoaded(MessagingEvents.MessagesLoadedEvent event) {
        loadConversations();
    }


    /**
     * Handles the block completion, whether the block came from the dialog, the block button or
     * the profile screen.
     */
    @Subscribe
    public void onUserBlocked(MessagingEvents.BlockUserCompleteEvent event) {
        log.debug("onUserBlocked: {}", event.user);
        // A snackbar shows only when the event names a user, with different messages for failure
        // and success. The list reloads in every case.
        if (!event.success && event.user != null) {
            showSnackbar(getString(R.string.messaging_block_error, event.user.userName));
        } else if (event.user != null) {
            showSnackbar(getString(R.string.messaging_block_success, event.user.userName));
        }
        loadConversations();
    }


    @Subscribe
    public void onUserAccepted(MessagingEvents.AddAcceptedUserCompleteEvent event) {
        log.debug("onUserAccepted: success:{}, {}", event.success, event.user);
        loadConversations();
    }


    @Subscribe
    public void onAcceptedListReceived(MessagingEvents.GetAcceptedListCompleteEvent event) {
        log.debug("onAcceptedListReceived");
        loadConversations();
    }


    @Subscribe
    public void onFanFetched(UserEvent.FanFetched event) {
        // A null fan means the fetch failed. The message uses the cached user's name, or the raw
        // fan id when the helper has no such user, and no profile opens.
        if (event.fan == null) {
            MessagingUser user = MessagingHelper.getInstance().getUser(event.fanId);
            String userName = (user != null) ? user.userName : event.fanId;
            showSnackbar(getString(R.string.messaging_load_user_error, userName), true);
            return;
        }

        // Read once into a local, so the checks and the later clear act on the same conversation.
        MessagingConversation conversation = selectedConversation;
        if (conversation != null) {
            MessagingUser targetUser = conversation.getOneToOneUser();
            // Only the answer for the user this screen asked about opens a profile.
            // StringUtils.equals also treats two null ids as equal.
            if (targetUser != null && StringUtils.equals(targetUser.id, event.fanId)) {
                // the fan id is only passed along for conversations that are still invitations
                String acceptedUserId = (conversation.isAcceptedUser()) ? null : event.fanId;
                Intent intent = ProfileActivity.getMessagingIntent(getContext(), event.fan, acceptedUserId);
                startActivityForResult(intent, REQUEST_PROFILE);
                selectedConversation = null;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PROFILE) {
            // A missing result intent gives a null user id.
            String userId = (data != null) ? data.getStringExtra("MESSAGING_USER_ID") : null;
            MessagingUser user = MessagingHelper.getInstance().getUser(userId);
            // RESULT_ACCEPTED: open a conversation with the user, RESULT_BLOCKED: block the user
            if (resultCode == ProfileActivity.RESULT_ACCEPTED && user != null) {
                // Opens the conversation with the accepted user by the same path a cell tap uses.
                MessagingConversation conversation = MessagingHelper.getInstance().getConversationByUser(user);
                openConversation(conversation);
            } else if (resultCode == ProfileActivity.RESULT_BLOCKED && user != null) {
                blockUser(user);
            }
        }
    }


    @Override
    protected String getAnalyticsKey() {
        return "Message list";
    }


/**
 * Recycler adapter and view holders
 */

    public static class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Each row's view type is picked from its conversation's accepted flag.
         */
        private static final int TYPE_INVITATION = 0;
        private static final int TYPE_ACCEPTED = 1;

        private ArrayList<MessagingConversation> conversationList = new ArrayList<>();
        private Context context;
        private ItemClickListener itemClickListener;

        public ConversationAdapter(Context context) {
            this.context = context;
        }


        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }


        /**
         * Copies into the adapter's own list, so adding or removing items in the caller's list
         * later does not change the rows; null yields no rows. notifyDataSetChanged redraws every
         * row, which the divider and header rules need, since they depend on neighbouring rows.
         */
        public void setConversationList(List<MessagingConversation> conversationList) {
            this.conversationList.clear();
            if (conversationList != null) {
                this.conversationList.addAll(conversationList);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return conversationList.size();
        }


        @Override
        public int getItemViewType(int position) {
            // isAcceptedUser true gives TYPE_ACCEPTED and false gives TYPE_INVITATION.
            // onBindViewHolder casts the holder by this same type.
            return conversationList.get(position).isAcceptedUser() ? TYPE_ACCEPTED : TYPE_INVITATION;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            LayoutInflater inflater = LayoutInflater.from(context);

            switch (viewType) {

                case TYPE_INVITATION: {
                    CellMessagingInvitationBinding layout
                            = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_invitation, parent, false);
                    holder = new InvitationViewHolder(layout);
                    break;
                }

                case TYPE_ACCEPTED: {
                    CellMessagingConversationBinding layout
                            = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_conversation, parent, false);
                    holder = new ConversationViewHolder(layout);
                    break;
                }

                default: {
                    log.debug("onCreateViewHolder: unknown: {}", viewType);
                    break;
                }
            }

            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            final MessagingConversation conversation = conversationList.get(position);

            // The holder's view type, fixed when onCreateViewHolder built it, decides which
            // binding cast is valid.
            switch (holder.getItemViewType()) {
                case TYPE_INVITATION: {
                    InvitationViewHolder vh = (InvitationViewHolder) holder;
                    setupInvitation(vh.layout, conversation, position);
                    break;
                }

                case TYPE_ACCEPTED: {
                    ConversationViewHolder vh = (ConversationViewHolder) holder;
                    setupConversation(vh.layout, conversation, position);
                    break;
                }

                default:
                    break;
            }
        }


        private void setupConversation(CellMessagingConversationBinding layout, final MessagingConversation conversation, int position) {

            UiUtils.setupProfileView(layout.profileView, conversation.toFan());
            layout.nameText.setText(conversation.title);
            layout.recentMessageText.setText(conversation.lastMessageText);
            // The timestamp is taken as milliseconds since the epoch, as Date(long) expects.
            layout.dateText.setText(DateUtils.getRelativeDateTime(new Date(conversation.lastMessageTimestamp)));
            // The unread marker shows for any unreadCount above zero.
            layout.unreadImageView.setVisibility(conversation.unreadCount > 0 ? View.VISIBLE : View.GONE);

            // Listeners are set again on every bind, so a recycled cell always reports the
            // conversation now bound to it.
            layout.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onViewConversation(conversation);
                    }
                }
            });

            layout.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The long press is consumed only when a listener exists; otherwise returning
                    // false leaves the view to handle it normally.
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick(conversation);
                        return true;
                    }
                    return false;
                }
            });

            // The divider is hidden on the last row. With 5 rows, position 4 fails 4 < 4, so its
            // divider is GONE.
            layout.divider.setVisibility((position < getItemCount() - 1) ? View.VISIBLE : View.GONE);
        }


        private void setupInvitation(CellMessagingInvitationBinding layout, final MessagingConversation conversation, int position) {
            // The invitations header appears only on the row at position 0.
            layout.invitationHeader.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
            UiUtils.setupProfileView(layout.profileView, conversation.toFan());
            layout.nameText.setText(conversation.title);

            // Inside a run of invitations the divider is dropped; it shows on an invitation
            // followed by an accepted row or ending the list. For types [invitation, invitation,
            // accepted], position 0 gets GONE and position 1 gets VISIBLE.
            int nextIndex = position + 1;
            if ((nextIndex < getItemCount()) && (getItemViewType(nextIndex) == TYPE_INVITATION)) {
                layout.divider.setVisibility(View.GONE);
            } else {
                layout.divider.setVisibility(View.VISIBLE);
            }

            layout.profileView.profileLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onProfileClick(conversation);
                    }
                }
            });

            layout.blockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBlockClick(conversation);
                    }
                }
            });

            // Accepting calls onViewConversation, so the fragment opens the chat the same way a
            // tap on an accepted conversation does.
            layout.acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onViewConversation(conversation);
                    }
                }
            });
        }


        /**
         * Callbacks from the cell views to the fragment; each call is skipped while no listener is
         * set.
         */
        public interface ItemClickListener {
            void onViewConversation(MessagingConversation conversation);
            void onItemLongClick(MessagingConversation conversation);
            void onProfileClick(MessagingConversation conversation);
            void onBlockClick(MessagingConversation conversation);
        }


        public static class ConversationViewHolder extends RecyclerView.ViewHolder {
            private CellMessagingConversationBinding layout;

            public ConversationViewHolder(CellMessagingConversationBinding layout) {
                super(layout.getRoot());
                this.layout = layout;
            }
        }


        public static class InvitationViewHolder extends RecyclerView.ViewHolder {
            private CellMessagingInvitationBinding layout;

            public InvitationViewHolder(CellMessagingInvitationBinding layout) {
                super(layout.getRoot());
                this.layout = layout;
            }
        }
    }
}
