/*
 * Lets the user pick someone to message: a text field drives a background search over a snapshot
 * of the messaging helper's users, and the results fill a RecyclerView. A tap on a result opens a
 * chat, and a long press opens a details dialog with rename and deactivate actions. Setup, every
 * text change and every users-updated event all go through performSearch, which cancels any
 * unfinished earlier task before starting a new one. With empty input the list shows users from
 * recent non-support conversations. Otherwise it shows prefix matches, then substring matches,
 * each with the matched text underlined and conversation partners moved to the top.
 */
package com.daldalor.fan_engine.activities.messaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityMessagingNewMessageBinding;
import com.daldalor.fan_engine.databinding.CellMessagingSelectUserBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.SendBirdUtils;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.EditTextWatcher;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingComposeActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(MessagingComposeActivity.class);
    private ActivityMessagingNewMessageBinding layout;
    private MessagingUserAdapter adapter;
    /**
     * The search in flight, kept so the next performSearch can cancel it if it has not finished.
     */
    private AsyncTask<Void, Void, List<MessagingUser>> task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_messaging_new_message);

        setTitle(R.string.messaging_new_message_title);

        // Every edit reruns the search, so the list tracks the field's text key by key.
        layout.editText.addTextChangedListener(new EditTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                performSearch();
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(this);
        layout.recyclerView.setHasFixedSize(true);
        layout.recyclerView.setLayoutManager(llm);
        adapter = new MessagingUserAdapter(this);
        adapter.setItemClickListener(new MessagingUserAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MessagingUser user) {
                startConversation(user);
            }

            @Override
            public void onItemLongClick(MessagingUser user) {
                showUserDetails(user);
            }
        });
        layout.recyclerView.setAdapter(adapter);
        layout.recyclerView.setItemAnimator(new FanStreamAnimator());

        layout.toLabel.setText(AppStringManager.INSTANCE.getString("messaging.create.to.label"));

        // Runs once with the empty field so the recent-conversation users show before anything is
        // typed; reloadUsers may later trigger onUsersUpdated, which searches again with fresh
        // data.
        performSearch();
        reloadUsers();
    }

    private void reloadUsers() {
        // Loading is requested only when the connection is open; otherwise the list works from
        // whatever users the helper already holds.
        if (MessagingHelper.getInstance().isConnectionOpen()) {
            MessagingHelper.getInstance().loadUsers();
        }
    }

    /**
     * The dialog shows name, image URL and id, separated by blank lines. Rename acts at once,
     * while Delete goes through a second confirmation before anything is deactivated.
     */
    private void showUserDetails(MessagingUser user) {
        String details = user.userName + "\n\n" + user.userUrl + "\n\n" + user.id;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User Details");
        builder.setMessage(details);

        builder.setNegativeButton("Rename", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SendBirdUtils.renameUser(user);
            }
        });

        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                promptDeleteUser(user);
            }
        });

        builder.setNeutralButton(R.string.close, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    private void promptDeleteUser(MessagingUser user) {
        showYesNoAlert("Are you sure?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button deactivates the user; any other answer just closes the
                // alert.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    SendBirdUtils.deactivateUser(user);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        layout.editText.setClickable(true);
        layout.editText.setFocusable(true);
        layout.editText.requestFocus();
        // The field is focused and the soft keyboard forced visible on each resume, so typing can
        // start immediately.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @SuppressLint("StaticFieldLeak")
    private void performSearch() {
        if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
            task.cancel(true);
        }

        // The query is trimmed, so "  an " searches for "an", and an all-blank field takes the
        // empty-input branch.
        String tmp = layout.editText.getText().toString();
        final String searchFor = tmp.trim();
        // The user list is copied on the UI thread so the background loop iterates its own list
        // rather than the helper's.
        final List<MessagingUser> userList = new ArrayList<>(MessagingHelper.getInstance().getUsers());
        final List<MessagingConversation> conversationList = MessagingHelper.getInstance().getConversationList();

        task = new AsyncTask<Void, Void, List<MessagingUser>>() {
            @Override
            protected List<MessagingUser> doInBackground(Void... voids) {
                List<MessagingUser> result = new ArrayList<>();

                if (!StringUtils.isEmpty(searchFor)) {
                    // In debug builds, a query ending in "all" (any case) returns every user
                    // unfiltered, with no underlining.
                    if (Utils.isDebugMode() && StringUtils.endsWithIgnoreCase(searchFor, "all")) {
                        return userList;
                    }

                    for (MessagingUser user : userList) {
                        // The first pass collects users whose name starts with the query,
                        // underlining from index 0 to the query length: for "Da" against "Dana",
                        // characters 0 to 2.
                        if (StringUtils.startsWithIgnoreCase(user.userName, searchFor)) {
                            MessagingSearchResult searchResult = new MessagingSearchResult(user);
                            searchResult.searchResult = new SpannableString(user.userName);
                            searchResult.searchResult.setSpan(new UnderlineSpan(), 0, searchFor.length(), 0);
                            result.add(searchResult);
                        }
                    }

                    for (MessagingUser user : userList) {
                        // The second pass adds users not already reported as present by
                        // result.contains, underlining the first occurrence: for "an" in "Dana",
                        // indexOfIgnoreCase gives 1, so characters 1 to 3 are underlined.
                        if (!result.contains(user)) {
                            int pos = StringUtils.indexOfIgnoreCase(user.userName, searchFor);
                            if (pos >= 0) {
                                MessagingSearchResult searchResult = new MessagingSearchResult(user);
                                searchResult.searchResult = new SpannableString(user.userName);
                                searchResult.searchResult.setSpan(new UnderlineSpan(), pos, pos + searchFor.length(), 0);
                                result.add(searchResult);
                            }
                        }
                    }

                    if (result.size() > 0) {
                        int size = conversationList.size();
                        // Conversations are walked from last to first, and each one-to-one partner
                        // found in the results is moved to the front. The first conversation's
                        // partner is therefore moved last and ends at index 0. Example:
                        // conversations [A, B] with results [x, B, A] become [B, x, A] and then
                        // [A, B, x].
                        for (int i = size - 1; i >= 0; i--) {
                            MessagingConversation convo = conversationList.get(i);
                            MessagingUser user = convo.getOneToOneUser();

                            if (user != null) {
                                for (int j = 0; j < result.size(); j++) {
                                    MessagingUser tmp = result.get(j);
                                    if (StringUtils.equals(user.id, tmp.id)) {
                                        // Removing and reinserting within the loop is safe only
                                        // because of the break straight after; the index j is not
                                        // used again.
                                        result.remove(j);
                                        result.add(0, tmp);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no query, the user lists of non-support conversations are appended in
                    // conversation order, duplicates included. The loop stops only when the count
                    // is exactly 10 right after a conversation, so a conversation that carries the
                    // total past 10 does not stop it.
                    for (MessagingConversation l : conversationList) {
                        if (!l.isSupportConversation)
                            result.addAll(l.userList);

                        if (result.size() == 10)
                            break;
                    }

                }
                return result;
            }

            @Override
            protected void onPostExecute(List<MessagingUser> messagingUsers) {
                // A cancelled task leaves the adapter untouched, so older results cannot replace a
                // newer query's list.
                if (isCancelled()) {
                    log.debug("onPostExecute: cancelled!");
                } else {
                    adapter.setUserList(messagingUsers);
                }
            }
        }.execute();
    }

    private void startConversation(MessagingUser user) {
        log.debug("startConversation: {}", user);
        startActivity(MessagingChatActivity.getIntent(this, user));
        // The compose screen closes once the chat opens, so going back from the chat skips it.
        finish();
    }

    @Subscribe
    public void onUsersUpdated(MessagingEvents.UsersUpdatedEvent event) {
        log.debug("onUsersUpdated: {}", event.user);
        performSearch();
    }

    /**
     * A single-view-type adapter over its own copy of the results; clicks are forwarded to
     * whichever ItemClickListener is set.
     */
    public static class MessagingUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final static int TYPE_USER = 0;
        private ArrayList<MessagingUser> userList = new ArrayList<>();
        private ItemClickListener itemClickListener;
        private Context context;

        public MessagingUserAdapter(Context context) {
            this.context = context;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * The incoming list is copied into the adapter's own list, and null clears it. The whole
         * list is then redrawn rather than diffed.
         */
        public void setUserList(List<MessagingUser> users) {
            userList.clear();
            if (users != null) {
                userList.addAll(users);
            }

            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            switch (viewType) {
                case TYPE_USER: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_messaging_select_user, parent, false);
                    holder = new UserViewHolder(view);
                    break;
                }
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case TYPE_USER: {
                    final MessagingUser user = userList.get(position);
                    setupUserCell((UserViewHolder) holder, user);
                    break;
                }
            }
        }

        private void setupUserCell(UserViewHolder holder, final MessagingUser user) {
            ImageHelper.loadRoundImage(context, user.userUrl, holder.layout.profileImageView, R.drawable.icon_profile);
            // Search results show the underlined SpannableString built during the search; other
            // users, such as recent-conversation users, show their plain name.
            if (user instanceof MessagingSearchResult) {
                MessagingSearchResult result = (MessagingSearchResult) user;
                holder.layout.nameText.setText(result.searchResult);
            } else {
                holder.layout.nameText.setText(user.userName);
            }

            // A bound cell reports taps through onItemClick and long presses through onItemLongClick.
            holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(user);
                    }
                }
            });
            holder.layout.cardView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemLongClick(user);
                        return true;
                    }
                    // Without a listener the long press is reported as unhandled, so the view's
                    // default long-press handling still applies.
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_USER;
        }

        public static class UserViewHolder extends RecyclerView.ViewHolder {
            public CellMessagingSelectUserBinding layout;

            public UserViewHolder(@NonNull View itemView) {
                super(itemView);
                // The cell's generated binding is created once per holder and reused each time the
                // holder is rebound.
                layout = DataBindingUtil.bind(itemView);
            }
        }

        public interface ItemClickListener {
            void onItemClick(MessagingUser user);

            void onItemLongClick(MessagingUser user);
        }
    }

    @ToString
    class MessagingSearchResult extends MessagingUser {
        public SpannableString searchResult;

        public MessagingSearchResult(MessagingUser user) {
            id = user.id;
            userName = user.userName;
            userUrl = user.userUrl;
        }
    }

    @Override
    protected String getAnalyticsKey() {
        // Fixed key naming this screen; it does not vary with the search state.
        return "Create new message";
    }
}
