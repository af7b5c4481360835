/*
 * Shows a fixed list of support categories and opens a support chat for the one the user taps.
 * onCreate binds the layout, wires the adapter's click listener to startConversation, then fills
 * the adapter with four SupportType values whose list order is the row order. The adapter has a
 * single row type: it draws each category's image and label and hands the tapped enum back through
 * ItemClickListener. startConversation turns that enum into a support MessagingConversation and
 * starts the chat screen with it.
 */
package com.daldalor.fan_engine.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.messaging.MessagingChatActivity;
import com.daldalor.fan_engine.databinding.ActivityContactUsBinding;
import com.daldalor.fan_engine.databinding.CellMessagingSelectUserBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.messaging.MessagingHelper;
import com.daldalor.fan_engine.messaging.models.MessagingConversation;
import com.daldalor.fan_engine.utilities.FanStreamAnimator;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import lombok.ToString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ContactUsActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(ContactUsActivity.class);

    private ActivityContactUsBinding binding;
    private ContactUsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil.setContentView goes through this activity's setContentView(int), so the
        // overridden version below also sets the screen title here.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows never change the RecyclerView's own size, so it can skip re-measuring itself when
        // items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new ContactUsAdapter(this);
        // Each row tap comes back here with that row's SupportType.
        adapter.setItemClickListener(type -> startConversation(type));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(new FanStreamAnimator());

        List<SupportType> types = new ArrayList<>();
        types.add(SupportType.TYPE_GUEST_SVCS);
        types.add(SupportType.TYPE_IN_SEAT_REWARDS);
        types.add(SupportType.TYPE_OTHER_CONCESSIONS);
        types.add(SupportType.TYPE_APP_SUGGESTIONS);
        // Copies the four types into the adapter and redraws, giving four rows in the order added.
        adapter.setSupportTypes(types);

    }

    /**
     * The conversation is marked as support, takes its recipients from the messaging helper's
     * support users, and uses the category's label and image as its title and picture before being
     * passed to the chat screen's intent.
     */
    private void startConversation(SupportType type) {
        log.debug("startConversation: {}", type);
        MessagingConversation conversation = new MessagingConversation();
        conversation.isSupportConversation = true;
        conversation.userList = MessagingHelper.getInstance().getSupportUsers();
        conversation.title = AppStringManager.INSTANCE.getString(type.textId);
        conversation.image = type.url;
        startActivity(MessagingChatActivity.getIntent(this, conversation));
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // Runs on every setContentView(int) call, so the title is applied after the layout is in
        // place.
        setTitle(R.string.contact_fan_services);
    }

    /**
     * Adapter that owns its own list of support types; callers change it only through
     * setSupportTypes.
     */
    public static class ContactUsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_USER = 0;

        private Context context;
        private ContactUsAdapter.ItemClickListener itemClickListener;

        private ArrayList<SupportType> supportTypes = new ArrayList<>();

        public ContactUsAdapter(Context context) {
            this.context = context;
        }

        public void setItemClickListener(ContactUsAdapter.ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * The caller's list is copied, so later changes to it do not reach the adapter; passing
         * null leaves zero rows.
         */
        public void setSupportTypes(List<SupportType> types) {
            this.supportTypes.clear();
            if (types != null) {
                this.supportTypes.addAll(types);
            }
            notifyDataSetChanged();
        }

        /**
         * Only TYPE_USER is built; any other view type would return null, but getItemViewType
         * returns nothing else.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;

            switch (viewType) {
                case TYPE_USER:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_messaging_select_user, parent, false);
                    holder = new ContactUsAdapter.UserViewHolder(v);
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case TYPE_USER:
                    SupportType type = supportTypes.get(position);
                    setupUserCell((ContactUsAdapter.UserViewHolder) holder, type, position);
                    break;
            }
        }

        /**
         * The click listener is set again on every bind, so a recycled card reports the type now
         * bound to it rather than an earlier one; a tap before a listener is set is ignored.
         */
        private void setupUserCell(ContactUsAdapter.UserViewHolder holder, SupportType user, int position) {
            // icon_profile is passed as the fallback image for this cell's picture.
            ImageHelper.loadImage(context, user.url, holder.layout.profileImageView, R.drawable.icon_profile);
            // textId is a string resource id, so the setText(int) overload resolves the label.
            holder.layout.nameText.setText(user.textId);
            holder.layout.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(user);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return supportTypes.size();
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_USER;
        }

        public static class UserViewHolder extends RecyclerView.ViewHolder {
            CellMessagingSelectUserBinding layout;

            public UserViewHolder(View view) {
                super(view);
                // Attaches the generated row binding to the inflated view so the cell's views can
                // be reached by field.
                layout = DataBindingUtil.bind(view);
            }
        }

        public interface ItemClickListener{
            void onItemClick(SupportType type);
        }
    }

    /**
     * Each constant pairs a string resource id with an image URL; the id is shown as the row label
     * and resolved again as the conversation title.
     */
    @ToString
    public enum SupportType {
        TYPE_GUEST_SVCS(R.string.contact_guest_svcs, "https://assets.example/contact-us/ic_support_guest_svcs.png"),
        TYPE_IN_SEAT_REWARDS(R.string.contact_in_seat_rewards, "https://assets.example/contact-us/ic_support_rewards.png"),
        TYPE_OTHER_CONCESSIONS(R.string.contact_other_concessions, "https://assets.example/contact-us/ic_support_other_concessions.png"),
        TYPE_APP_SUGGESTIONS(R.string.contact_app_suggestions, "https://assets.example/contact-us/ic_support_app.png");

        public final int textId;
        public final String url;

        SupportType(int textId, String url) {
            this.textId = textId;
            this.url = url;
        }


    }
}
