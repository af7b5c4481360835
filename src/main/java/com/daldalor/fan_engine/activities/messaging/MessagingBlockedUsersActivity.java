/*
 * Shows the users blocked in messaging and lets the user pick several and unblock them after a
 * confirmation dialog. onCreate attaches the nested adapter to the RecyclerView and calls
 * reloadData, which pulls the blocked list from MessagingHelper and shows or hides the empty view.
 * The edit menu item puts the adapter into edit mode, where row taps toggle checkboxes and record
 * user ids. The unblock item confirms, then calls unblockUser for each selected user. Each
 * completion arrives as an Otto UnBlockUserCompleteEvent, which shows a snackbar and reloads the
 * list.
 */
package com.daldalor.fan_engine.activities.messaging;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.databinding.ActivityMessagingBlockedUsersBinding;
import com.daldalor.fan_engine.databinding.CellMessagingBlockUserBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.messaging.MessagingEvents;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingBlockedUsersActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(MessagingBlockedUsersActivity.class);

    private ActivityMessagingBlockedUsersBinding binding;

    /**
     * Owns the edit-mode flag and the selection; the activity reads the flag from here to decide
     * which menu item to show.
     */
    private MessagingUserAdapter adapter;

    // menu items
    private MenuItem menuEditItem;
    /**
     * Both items are assigned in onCreateOptionsMenu, and updateMenu dereferences them, so
     * updateMenu must only run after the menu has been created.
     */
    private MenuItem menuUnblockItem;

    /////////////////////////////////////
    // Lifecycle/Menu
    /////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_messaging_blocked_users);
        setTitle(R.string.messaging_blocked_users);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new MessagingUserAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FanStreamAnimator());

        binding.emptyView.setStatusText(R.string.messaging_block_empty_list);
        binding.emptyView.setStatusImage(R.drawable.empty_state_blocked_users, 168.5f);

        // Must come after the adapter is created, because reloadData fills it and reads its item
        // count.
        reloadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void reloadData() {
        super.reloadData();

        // The whole list is replaced on every reload, so rows removed by an unblock disappear
        // here.
        List<MessagingUser> blockedUsers = MessagingHelper.getInstance().getBlockedUsers();
        adapter.setUserList(blockedUsers);

        // Read after setUserList so the count reflects the new list.
        boolean isEmptyList = adapter.getItemCount() == 0;
        binding.emptyView.setVisibility(isEmptyList ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_messaging_blocked_users, menu);

        menuEditItem = menu.findItem(R.id.action_unblock_edit);
        menuEditItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                showEditMode(true);

                return true;
            }
        });

        menuUnblockItem = menu.findItem(R.id.action_unblock);
        menuUnblockItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                showUnblockDialog();

                return true;
            }
        });

        // Sets the initial visibility: a fresh adapter is not in edit mode, so the edit item shows
        // and the unblock item is hidden.
        updateMenu();

        return true;
    }
    
    /**
     * Keeps exactly one of the two items visible, following the adapter's edit flag.
     */
    private void updateMenu() {
        boolean isEditMode = adapter.isEditMode();

        menuEditItem.setVisible(!isEditMode);

        menuUnblockItem.setVisible(isEditMode);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        updateMenu();

        return super.onPrepareOptionsMenu(menu);
    }

    /////////////////////////////////////
    // Edit Mode
    /////////////////////////////////////

    private void showEditMode(boolean showEdit) {
        // With no rows, the mode is not changed in either direction, so the menu keeps showing the
        // edit item.
        if (adapter.getItemCount() == 0) {
            return;
        }

        adapter.setEditMode(showEdit);

        // Leads to onPrepareOptionsMenu, which calls updateMenu to swap the visible menu item.
        invalidateOptionsMenu();
    }

    /////////////////////////////////////
    // Actions
    /////////////////////////////////////

    private void showUnblockDialog() {
        // Selected ids are resolved to user objects now and captured for the dialog's listener.
        final ArrayList<MessagingUser> selectedUsers = adapter.getSelectedUsers();
        // Pressing unblock with nothing selected just leaves edit mode, with no dialog.
        if (selectedUsers.size() == 0) {
            // nothing selected, exit
            showEditMode(false);

            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.messaging_unblock_dialog_msg);
        alertDialogBuilder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();

                        // Each user is unblocked by a separate call; each completion is handled by
                        // onUserUnBlocked.
                        for (MessagingUser user : selectedUsers) {
                            log.debug("showUnblockDialog: unblocking: {}", user);

                            MessagingHelper.getInstance().unblockUser(user);
                        }

                        // Leaving edit mode also clears the adapter's selection.
                        showEditMode(false);
                    }
                });

        alertDialogBuilder.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /////////////////////////////////////
    // Otto
    /////////////////////////////////////

    @Subscribe
    public void onUserUnBlocked(MessagingEvents.UnBlockUserCompleteEvent event) {
        log.debug("onUserBlocked: {}", event.user);

        // A failure with a known user shows an error snackbar, and a success shows a confirmation.
        // An event with a null user shows nothing but still triggers the reload below.
        if (!event.success && event.user != null) {
            String errorMsg = AppStringManager.INSTANCE.getString(R.string.messaging_unblock_error,
                    new Object[]{event.user.userName});
            showSnackbar(errorMsg, true);

        } else if (event.user != null) {
            String successMsg = AppStringManager.INSTANCE.getString(R.string.messaging_unblock_success,
                    new Object[]{event.user.userName});
            showSnackbar(successMsg);
        }

        // Reloads whatever the outcome, so the list always matches MessagingHelper's current
        // blocked users.
        reloadData();
    }

    //////////////////////////////////////////
    // Classes - MessagingUserAdapter
    //////////////////////////////////////////

    public static class MessagingUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_USER = 0;

        /**
         * Filled by copying from setUserList, so the adapter keeps its own list, separate from the
         * one it was given.
         */
        private ArrayList<MessagingUser> userList = new ArrayList<>();
        private boolean isEditMode;
        /**
         * The selection is kept by user id rather than by position. It survives rebinding and
         * recycling, and getSelectedUsers matches it against userList.
         */
        private ArrayList<String> selectedUserList = new ArrayList<>();
        private Context context;

        public MessagingUserAdapter(Context context) {
            this.context = context;
        }

        public boolean isEditMode() {
            return isEditMode;
        }

        //////////////////////////////////////////
        // Public
        //////////////////////////////////////////

        public void setUserList(List<MessagingUser> users) {
            userList.clear();

            if (users != null) {
                userList.addAll(users);
            }

            // Rebinds every row, since the whole list may have changed.
            notifyDataSetChanged();
        }

        public void setEditMode(boolean isEditMode) {
            this.isEditMode = isEditMode;

            // The selection is dropped only when leaving edit mode; entering it leaves the list as
            // it is.
            if (!isEditMode) {
                selectedUserList.clear();
            }

            // Rebinds every row so the checkboxes appear or disappear.
            notifyDataSetChanged();
        }

        /**
         * Returns users in selection order, and ids with no match in userList are dropped. For
         * example, selected ids [b, a] against users [a, b, c] give [b, a].
         */
        public ArrayList<MessagingUser> getSelectedUsers() {
            ArrayList<MessagingUser> results = new ArrayList<>();

            for (String userId : selectedUserList) {
                for (MessagingUser user : userList) {
                    if (StringUtils.equals(userId, user.id)) {
                        results.add(user);
                        break;
                    }
                }
            }

            return results;
        }

        //////////////////////////////////////////
        // RecyclerView
        //////////////////////////////////////////

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // getItemViewType always returns TYPE_USER, so this case is always taken and the null
            // is never returned.
            RecyclerView.ViewHolder viewHolder = null;

            switch(viewType) {
                case TYPE_USER:
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_messaging_block_user, parent, false);
                    viewHolder = new UserViewHolder(view);
                    break;
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            int viewType = viewHolder.getItemViewType();

            switch (viewType) {
                case TYPE_USER:    setupUserCell((UserViewHolder) viewHolder, userList.get(position), position);  break;
            }
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // there is only one cell type

            return TYPE_USER;
        }

        /////////////////////////////////////
        // ViewHolders
        /////////////////////////////////////

        public static class UserViewHolder extends RecyclerView.ViewHolder {
            public CellMessagingBlockUserBinding layout;

            public UserViewHolder(View view) {
                super(view);

                layout = DataBindingUtil.bind(view);
            }
        }

        //////////////////////////////////////////
        // Private
        //////////////////////////////////////////

        private void setupUserCell(final UserViewHolder viewHolder, final MessagingUser user, int position) {
            // INVISIBLE rather than GONE keeps the checkbox's space, so names do not shift when
            // edit mode is toggled.
            viewHolder.layout.checkBox.setVisibility(isEditMode ? View.VISIBLE : View.INVISIBLE);
            // Rows are recycled, so the checked state is restored from the id list on every bind.
            viewHolder.layout.checkBox.setChecked(selectedUserList.contains(user.id));

            ImageHelper.loadRoundImage(context, user.userUrl, viewHolder.layout.profileImageView, R.drawable.icon_profile);

            viewHolder.layout.nameText.setText(user.userName);

            // The listener is replaced on each bind and captures this row's user. Outside edit
            // mode, taps do nothing.
            viewHolder.layout.userLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isEditMode) {
                        viewHolder.layout.checkBox.toggle();

                        // The box is toggled first and its new state is then read. A tap on an
                        // unchecked row therefore adds the id, and a second tap removes it.
                        handleCheckboxChanged(viewHolder.layout.checkBox.isChecked(), user);
                    }
                }
            });

            // The divider is hidden on the last row only. For example, with 3 users, positions 0
            // and 1 show it and position 2 hides it.
            viewHolder.layout.divider.setVisibility(position < getItemCount() - 1 ? View.VISIBLE : View.GONE);
        }

        private void handleCheckboxChanged(boolean checked, MessagingUser user) {
            if (checked) {
                selectedUserList.add(user.id);

            } else {
                // remove(Object) deletes the first matching id string. Toggling alternates add and
                // remove, so one id per user is removed.
                selectedUserList.remove(user.id);
            }
        }
    }
}
