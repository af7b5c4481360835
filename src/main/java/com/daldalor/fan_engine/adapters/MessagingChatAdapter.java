/*
 * Shows a chat conversation in a RecyclerView: the messages, an optional loading row at position 0
 * and an optional typing row at the end. A message with no user is treated as the current user's
 * own and uses the mine layout, and any other message uses the theirs layout. Both layouts pass
 * the same included chat and date bindings to setupUserCell. getItemViewType and onBindViewHolder
 * both shift positions by one while the loading row is shown, before indexing messagesList. Taps
 * on a message or an avatar are passed to an optional ItemClickListener.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.databinding.CellMessagingChatMineBinding;
import com.daldalor.fan_engine.databinding.CellMessagingChatTheirsBinding;
import com.daldalor.fan_engine.databinding.CellMessagingLoadingMoreBinding;
import com.daldalor.fan_engine.databinding.CellMessagingTypingBinding;
import com.daldalor.fan_engine.databinding.IncludeMessagingChatBinding;
import com.daldalor.fan_engine.databinding.IncludeMessagingDatetimeBinding;
import com.daldalor.fan_engine.messaging.models.MessagingMessage;
import com.daldalor.fan_engine.messaging.models.MessagingUser;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessagingChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPING and LOADING are extra rows with no message behind them.
     */
    private static final int TYPE_MINE = 0;
    private static final int TYPE_THEIRS = 1;
    private static final int TYPE_TYPING = 2;
    private static final int TYPE_LOADING = 3;
    private static final Logger log = LoggerFactory.getLogger(MessagingChatAdapter.class);
    /**
     * The adapter's own list; setMessagesList copies into it rather than keeping the caller's
     * list.
     */
    private ArrayList<MessagingMessage> messagesList = new ArrayList<>();
    private Context context;
    private boolean isTyping;
    private boolean isLoadingMore;
    private ItemClickListener itemClickListener;

    public MessagingChatAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public boolean isLoadingMore() {
        return isLoadingMore;
    }

    /**
     * A null list empties the chat. The typing row is cleared too, while isLoadingMore keeps its
     * value.
     */
    public void setMessagesList(List<MessagingMessage> messagesList) {
        this.messagesList.clear();
        if (messagesList != null) {
            this.messagesList.addAll(messagesList);
        }
        isTyping = false;
        notifyDataSetChanged();
    }

    public void setIsTyping(boolean isTyping) {
        // Notifies only on an actual change, so repeated calls with the same value trigger no
        // rebind.
        if (this.isTyping != isTyping) {
            this.isTyping = isTyping;
            notifyDataSetChanged();
        }
    }

    public void setIsLoadingMore(boolean isLoadingMore) {
        if (this.isLoadingMore != isLoadingMore) {
            this.isLoadingMore = isLoadingMore;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 messages with both flags set give 5 rows: loading at 0, messages at 1 to
        // 3, and typing at 4.
        return messagesList.size() + (isTyping ? 1 : 0) + (isLoadingMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {

        // Typing is checked first, so with an empty list and only typing set, position 0 is the
        // typing row.
        if (isTyping && position == getItemCount() - 1) {
            return TYPE_TYPING;
        } else if (isLoadingMore && position == 0) {
            return TYPE_LOADING;
        } else if (isLoadingMore) {
            // Removes the loading row's offset, so with it shown, position 1 reads message 0.
            position--;
        }
        MessagingMessage message = messagesList.get(position);

        // A null user marks the message as sent by the current user.
        return (message.user == null) ? TYPE_MINE : TYPE_THEIRS;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {
            case TYPE_MINE:
                CellMessagingChatMineBinding layoutMine = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_mine, parent, false);
                // Both message layouts expose the same included date and chat bindings, so one
                // holder class and one setup method serve both.
                holder = new MessageViewHolder(layoutMine.getRoot(), layoutMine.dateTimeLayout, layoutMine.messagingChatLayout);
                break;

            case TYPE_THEIRS:
                CellMessagingChatTheirsBinding layoutTheirs = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_chat_theirs, parent, false);
                holder = new MessageViewHolder(layoutTheirs.getRoot(), layoutTheirs.dateTimeLayout, layoutTheirs.messagingChatLayout);
                break;

            case TYPE_TYPING:
                CellMessagingTypingBinding layoutTyping = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_typing, parent, false);
                holder = new TypingViewHolder(layoutTyping);
                break;

            case TYPE_LOADING:
                CellMessagingLoadingMoreBinding loadingBinding = DataBindingUtil.inflate(inflater, R.layout.cell_messaging_loading_more, parent, false);
                // The loading row binds no data, so a plain holder is enough.
                holder = new OtherViewHolder(loadingBinding.getRoot());
                break;

            default:
                log.warn("onCreateViewHolder: bad viewType:{}", viewType);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_MINE:
            case TYPE_THEIRS:
                // Same offset as in getItemViewType; setupUserCell also uses the shifted position
                // to look at neighbouring messages.
                if (isLoadingMore) {
                    position--;
                }
                setupUserCell((MessageViewHolder) holder, messagesList.get(position), position);
                break;

            case TYPE_TYPING:
                TypingViewHolder typingHolder = (TypingViewHolder) holder;
                // The cast requires the typing image's drawable to be Animatable; starting it on
                // each bind keeps the indicator animating after a rebind.
                Animatable ad = (Animatable) typingHolder.layout.typingImageView.getDrawable();
                ad.start();
                break;

            case TYPE_LOADING:
                break;

            default:
                log.warn("onCreateViewHolder: bad viewType:{}", holder.getItemViewType());
                break;
        }
    }

    private void setupUserCell(MessageViewHolder holder, MessagingMessage message, int position) {
        boolean isMine = (message.user == null);
        IncludeMessagingDatetimeBinding dateTimeLayout = holder.dateTimeLayout;
        IncludeMessagingChatBinding layout = holder.messagingChatLayout;

        // Own messages sit on the right with no avatar; other messages sit on the left.
        layout.textLayout.setHorizontalGravity(isMine ? Gravity.RIGHT : Gravity.LEFT);
        layout.profileImageView.setVisibility(isMine ? View.GONE : View.VISIBLE);
        if (!isMine) {
            // only the last message in a run from other users shows the avatar
            boolean nextMessageHasProfile = false;
            // The last message has no next message, so its avatar is always loaded.
            if (position + 1 < messagesList.size()) {
                MessagingMessage nextMessage = messagesList.get(position + 1);
                nextMessageHasProfile = nextMessage.user != null;
            }
            if (!nextMessageHasProfile) {
                ImageHelper.loadRoundImage(context, message.user.userUrl, layout.profileImageView, R.drawable.icon_profile);
            } else {
                // INVISIBLE rather than GONE keeps the avatar's space in the row.
                layout.profileImageView.setVisibility(View.INVISIBLE);
            }
        }

        // Whitespace-only text counts as no text, so a media-only message shows no empty bubble.
        boolean showBubble = StringUtils.isNotBlank(message.messageText);

        layout.textBubble.setVisibility(showBubble ? View.VISIBLE : View.GONE);
        if (showBubble) {
            layout.textBubble.setText(message.messageText);
            layout.textBubble.setBackgroundResource(isMine ? R.drawable.chat_bubble_mine : R.drawable.chat_bubble_theirs);
        }

        // Image and video are independent, so one message can show text, an image and a video
        // button together; only the image is loaded here, while the video button is just made
        // visible.
        boolean showImage = StringUtils.isNotEmpty(message.messageImageUrl);
        boolean showVideo = StringUtils.isNotEmpty(message.messageVideoUrl);
        layout.mediaImageView.setVisibility(showImage ? View.VISIBLE : View.GONE);
        layout.videoButton.setVisibility(showVideo ? View.VISIBLE : View.GONE);
        if (showImage) {
            ImageHelper.loadImage(context, message.messageImageUrl, layout.mediaImageView);
        }

        // show a date header when at least an hour has passed since the previous message
        boolean showDate = position == 0;
        if (!showDate) {
            MessagingMessage prevMessage = messagesList.get(position - 1);
            long diff = message.timestamp - prevMessage.timestamp;
            // MILISECONDS_PER_HOUR is widened to long. A gap of 59 minutes shows no
            // header; a gap of 60 minutes shows one. The first message always gets a header.
            showDate = diff >= Constants.MILISECONDS_PER_HOUR;
        }
        dateTimeLayout.dateTime.setVisibility(showDate ? View.VISIBLE : View.GONE);
        if (showDate) {
            SimpleDateFormat format;
            Date date = new Date(message.timestamp);

            // Messages from today show only the time; older ones add the weekday and date, both
            // formatted in the US locale.
            if (DateUtils.isSameDay(date, new Date())) {
                format = new SimpleDateFormat("h:mm a", Locale.US);
            } else {
                format = new SimpleDateFormat("EEE, MMM d, h:mm a", Locale.US);
            }
            String dateText = format.format(date);
            dateTimeLayout.dateTime.setText(dateText);
        }
        // Listeners are set on every bind so they capture the message now bound; with no
        // itemClickListener set, taps do nothing.
        layout.userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(message);
                }
            }
        });
        // The avatar is GONE for own messages, so this tap only comes from messages with a
        // non-null user.
        layout.profileImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onProfileAvatarClick(message.user);
                }
            }
        });
    }

    /**
     * Keeps the included bindings rather than the whole cell binding, so mine and theirs cells
     * share one holder type.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        private IncludeMessagingDatetimeBinding dateTimeLayout;
        private IncludeMessagingChatBinding messagingChatLayout;

        public MessageViewHolder(View view, IncludeMessagingDatetimeBinding dateTimeLayout, IncludeMessagingChatBinding messagingChatLayout) {
            super(view);

            this.dateTimeLayout = dateTimeLayout;
            this.messagingChatLayout = messagingChatLayout;
        }
    }

    public static class TypingViewHolder extends RecyclerView.ViewHolder {
        private CellMessagingTypingBinding layout;

        public TypingViewHolder(CellMessagingTypingBinding layout) {
            super(layout.getRoot());

            this.layout = layout;
        }
    }

    public static class OtherViewHolder extends RecyclerView.ViewHolder {
        public OtherViewHolder(View view) {
            super(view);
        }
    }

    /**
     * onItemClick fires for taps on the message area, and onProfileAvatarClick for taps on the
     * avatar.
     */
    public interface ItemClickListener {
        void onItemClick(MessagingMessage message);
        void onProfileAvatarClick(MessagingUser messagingUser);
    }
}
