/*
 * Supplies the list rows for challenge submissions on top of BaseVideoAdapter. Each Entry is shown
 * in a MessageView set to the CHALLENGES type. The view is wrapped in a video holder when the
 * entry has a video URL and in a plain message holder otherwise. setSubmissions copies the
 * caller's list into an owned list, and the count, item and view type lookups all read that copy.
 * The message listener is read when a holder is created and the item listener when a row is
 * tapped, so both should be set before rows appear.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.daldalor.fan_engine.adapters.BaseVideoAdapter;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.fragments.in_stadium.ChallengeDetailFragment;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.views.FanStreamCell;
import com.daldalor.fan_engine.views.MessageVideoViewHolder;
import com.daldalor.fan_engine.views.MessageView;
import com.daldalor.fan_engine.views.MessageViewHolder;

import im.ene.toro.ToroAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to provide the views for the list of challenge submissions
 * shown with a {@link ChallengeDetailFragment}
 */
public class ChallengeDetailListAdapter extends BaseVideoAdapter {

    private static final Logger log = LoggerFactory.getLogger(ChallengeDetailListAdapter.class);

    /**
     * Owned copy of the submissions. getSubmissions hands out this same list, so edits made
     * through it change the rows only after the next notifyDataSetChanged.
     */
    private List<Entry> submissions;
    private MessageView.MessageClickListener messageClickListener;
    private ChallengeDetailFragment.ItemClickListener itemClickListener;

    private static final int TYPE_CHALLENGE = 0;
    private static final int TYPE_CHALLENGE_VIDEO = 1;

    public ChallengeDetailListAdapter(Context context_) {
        super(context_);
        submissions = new ArrayList<>();
    }

    public List<Entry> getSubmissions() {
        return submissions;
    }

    public void setItemClickListener(ChallengeDetailFragment.ItemClickListener itemClickListener_) {
        itemClickListener = itemClickListener_;
    }

    public void setMessageClickListener(MessageView.MessageClickListener messageClickListener_) {
        messageClickListener = messageClickListener_;
    }

    /**
     * Setup the data to use for this adapter. On {@code null}, the list is cleared.
     * @param submissions_ the submissions
     */
    public void setSubmissions(List<Entry> submissions_) {
        // List.equals compares element by element in order, so a list with the same entries skips
        // the clear and the full redraw. A null argument never matches and falls through to
        // clearing.
        if (submissions.equals(submissions_)) { return; }

        submissions.clear();
        // Flagged entries are removed from the caller's list before the copy, so they never reach
        // the rows.
        NetworkManager.getEntryService().removeFlaggedEntries(submissions_);
        if (submissions_ != null) {
            submissions.addAll(submissions_);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return submissions.size();
    }

    @Override
    public long getItemId(int position) {
        Entry entry = submissions.get(position);
        return position;
    }

    @Nullable
    @Override
    protected Object getItem(int i) {
        return submissions.get(i);
    }

    @Override
    public int getItemViewType(int position) {
        Entry entry = submissions.get(position);
        // Only a non-null video URL selects the video holder, so an empty string still counts as
        // video.
        return entry.videoUrl != null ? TYPE_CHALLENGE_VIDEO : TYPE_CHALLENGE;
    }

    @Override
    public ToroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageView messageView = new MessageView(context);
        // The listener is read once per holder here, so a listener set after a holder is created
        // does not reach that holder's view.
        MessageView.MessageClickListener listener = messageClickListener;
        messageView.setMessageClickListener(listener);
        messageView.setMessageViewType(FanStreamCell.MessageViewType.CHALLENGES);

        ToroAdapter.ViewHolder viewHolder;
        if (viewType == TYPE_CHALLENGE) {
            viewHolder = new MessageViewHolder(messageView);
        } else {
            viewHolder = new MessageVideoViewHolder(messageView);
        }

        viewHolder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageView clickedMessageView  = (MessageView) view;

                // Each selection logs an analytics event with the screen name and whether the
                // tapped message is sponsored, then passes the view's entry to the item listener.
                Map<String, Object> attributes = new HashMap<>();
                attributes.put("Screen name", "Challenge list");
                attributes.put("Sponsored", clickedMessageView.isSponsored());
                AnalyticsHelper.getInstance().logEvent("Challenge submission selected", attributes);
                itemClickListener.onItemClick(clickedMessageView.getEntry());
            }
        });

        return viewHolder;
    }

}
