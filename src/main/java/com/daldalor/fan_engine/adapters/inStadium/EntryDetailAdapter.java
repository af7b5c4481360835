/*
 * Shows one entry followed by its comments in a single video-capable list. Position 0 is the
 * entry, shown in a DETAIL MessageView with a video holder when it has a video URL. Positions 1
 * onward are comment cells, so every position lookup subtracts one to index the comment list.
 * setEntry and setComments can be called in either order and each refreshes the whole list, but
 * nothing is shown until an entry is set. A tap on a comment reports the comment currently bound
 * to the tapped holder.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.adapters.BaseVideoAdapter;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.CellCommentBinding;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.views.BaseViewHolder;
import com.daldalor.fan_engine.views.FanStreamCell;
import com.daldalor.fan_engine.views.MessageVideoViewHolder;
import com.daldalor.fan_engine.views.MessageView;
import com.daldalor.fan_engine.views.MessageViewHolder;

import im.ene.toro.ToroAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to provide the views for an entry followed by its comments
 */
public class EntryDetailAdapter extends BaseVideoAdapter {

    private static final Logger log = LoggerFactory.getLogger(EntryDetailAdapter.class);

    public interface CommentClickListener {
        void onCommentClick(Comment comment);
    }

    private static final int TYPE_POST = 0;
    private static final int TYPE_POST_VIDEO = 1;
    private static final int TYPE_COMMENT = 2;

    /**
     * Holder for a comment row. bind stores the comment and redraws the cell so that the click
     * handler can read the comment back through getComment.
     */
    protected static class CommentViewHolder extends BaseViewHolder {

        private Comment comment;
        private CellCommentBinding layout;
        private Context context;

        public Comment getComment() {
            return comment;
        }

        CommentViewHolder(Context context_, View view_) {
            super(view_);
            context = context_;
            layout = DataBindingUtil.bind(view_);
        }

        @Override
        public void bind(RecyclerView.Adapter adapter, @Nullable Object object) {
            // The cast relies on getItem returning a Comment for every position after the entry.
            comment = (Comment) object;
            setupCell();
        }

        private void setupCell() {
            Fan fan = comment.fan;
            // With no fan, the profile view is hidden and the name is cleared. The time and
            // content are always rewritten.
            if (fan != null) {
                layout.profileView.getRoot().setVisibility(View.VISIBLE);
                UiUtils.setupProfileView(layout.profileView, fan);
                layout.nameTextView.setText(fan.getFullName());
            } else {
                layout.profileView.getRoot().setVisibility(View.INVISIBLE);
                layout.nameTextView.setText("");
            }

            layout.timeTextView.setText(DateUtils.getRelativeTimeAgo(comment.createdAt));
            layout.contentTextView.setText(comment.getSanitizedContent());
        }

    }

    /**
     * Owned list filled by setComments, which getComments returns directly.
     */
    private ArrayList<Comment> comments;
    private Entry entry;
    private MessageView.MessageClickListener messageClickListener;
    private CommentClickListener commentClickListener;

    public EntryDetailAdapter(Context context_) {
        super(context_);
        comments = new ArrayList<>();
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    public Entry getEntry() {
        return entry;
    }

    public void setCommentClickListener(CommentClickListener commentClickListener_) {
        commentClickListener = commentClickListener_;
    }

    public void setMessageClickListener(MessageView.MessageClickListener messageClickListener_) {
        messageClickListener = messageClickListener_;
    }

    /**
     * Setup the data to use for this adapter.
     * @param entry_ the entry
     */
    public void setEntry(Entry entry_) {
        // Only the entry is replaced and the comments are kept. Switching entries without calling
        // setComments leaves the previous comments showing.
        entry = entry_;
        notifyDataSetChanged();
    }

    /**
     * Setup the data to use for this adapter.
     * @param comments_ the comments
     */
    public void setComments(List<Comment> comments_) {
        comments.clear();
        if (comments_ != null) {
            comments.addAll(comments_);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no entry the list is empty even if comments are set. Otherwise the count is the
        // entry plus its comments, so three comments give four rows.
        return entry == null ? 0 : (1 + comments.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // Reached only with an entry set, since the count is 0 otherwise.
            return entry.videoUrl == null ? TYPE_POST : TYPE_POST_VIDEO;
        }

        return TYPE_COMMENT;
    }

    @Nullable
    @Override
    protected Object getItem(int i) {
        // Comment rows are offset by the entry row, so position 2 reads comments.get(1).
        return i == 0 ? entry : comments.get(i - 1);
    }

    @Override
    public ToroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_POST:
            case TYPE_POST_VIDEO:
            {
                MessageView messageView = new MessageView(context);
                messageView.setMessageViewType(FanStreamCell.MessageViewType.DETAIL);
                messageView.setMessageClickListener(messageClickListener);
                // Both post types share the same MessageView setup and differ only in the holder
                // class chosen from the view type.
                ToroAdapter.ViewHolder viewHolder = viewType == TYPE_POST
                        ? new MessageViewHolder(messageView) : new MessageVideoViewHolder(messageView);
                return viewHolder;
            }
            case TYPE_COMMENT:
            {
                final View vg = LayoutInflater.from(context).inflate(R.layout.cell_comment, parent, false);
                final CommentViewHolder commentViewHolder = new CommentViewHolder(context, vg);
                // The listener reads the holder's current comment at click time, so a recycled
                // holder reports whichever comment was bound to it last.
                commentViewHolder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Comment comment = commentViewHolder.getComment();
                        commentClickListener.onCommentClick(comment);
                    }
                });
                return commentViewHolder;
            }
        }

        log.debug("onCreateViewHolder: ERROR!!");
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The entry row uses the hash of the entry id, and comment rows use each Comment's own
        // hashCode.
        if (position == 0) {
            return entry.id.hashCode();
        }
        Comment comment = comments.get(position - 1);
        return comment.hashCode();
    }

}
