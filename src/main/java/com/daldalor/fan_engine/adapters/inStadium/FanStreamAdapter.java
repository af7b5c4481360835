/*
 * Shows a live fan feed as a RecyclerView list: one fixed header banner at adapter position 0,
 * followed by entries kept in a SortedList ordered by creation date. Entries pass through
 * filterEntries, which drops repeated ids and empty challenges, before they reach the SortedList.
 * The SortedList's callback shifts every change notification down by one so the header row is
 * never disturbed. getItemViewType picks a layout from each entry's type and whether it has a
 * video URL, and onCreateViewHolder builds the matching holder and wires its click listeners. The
 * header's alpha lives in headerData, so it survives rebinding, while headerView allows the live
 * banner to be changed directly.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.adapters.BaseVideoAdapter;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.databinding.IncludeNewPostBannerBinding;
import com.daldalor.fan_engine.databinding.LayoutChallengeEntryBinding;
import com.daldalor.fan_engine.interfaces.RecyclerViewClickListener;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.utilities.AnalyticsHelper;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.views.BaseViewHolder;
import com.daldalor.fan_engine.views.FanStreamCell;
import com.daldalor.fan_engine.views.MessageRepostView;
import com.daldalor.fan_engine.views.MessageVideoViewHolder;
import com.daldalor.fan_engine.views.MessageView;
import com.daldalor.fan_engine.views.MessageViewHolder;

import im.ene.toro.ToroAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FanStreamAdapter extends BaseVideoAdapter {
    private static final int TYPE_POST = 0;
    private static final int TYPE_POST_VIDEO = 1;
    private static final int TYPE_REPOST = 3;
    private static final int TYPE_REPOST_VIDEO = 4;
    private static final int TYPE_FIXED_HEADER = 5;

    private static final int TYPE_CHALLENGE_REPLY = 6;
    private static final int TYPE_CHALLENGE_CONDENSED = 7;

    private static final Logger log = LoggerFactory.getLogger(FanStreamAdapter.class);
    /**
     * Binding of the most recently created header holder; it stays null until the header row has
     * been created, so banner methods must check for null.
     */
    private IncludeNewPostBannerBinding headerView;

    public void setRecyclerViewClickListener(RecyclerViewClickListener recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    /**
     * Receives the adapter position when a challenge row is tapped; it is null-checked at the
     * click site, so it may be left unset.
     */
    private RecyclerViewClickListener recyclerViewClickListener;

    public SortedList<Entry> getEntryList() {
        return entryList;
    }

    /**
     * Holds feed entries only; the header is not in it, so adapter position p maps to entryList
     * index p - 1.
     */
    private SortedList<Entry> entryList;

    public void setEntryClickListener(EntryClickListener entryClickListener) {
        this.entryClickListener = entryClickListener;
    }


    /**
     * Read at click time rather than captured, but never null-checked, so it must be set before
     * the user can tap a row or a header button.
     */
    private EntryClickListener entryClickListener;
    private MessageView.MessageClickListener messageClickListener;

    public void setMessageClickListener(MessageView.MessageClickListener messageClickListener) {
        this.messageClickListener = messageClickListener;
    }

    public int getLastIndexInserted() {
        return lastIndexInserted;
    }

    /**
     * Stores the raw SortedList index from the last insert callback, without the +1 header offset
     * applied to notifications.
     */
    private int lastIndexInserted;
    private int lastPosition;

    /**
     * Header state handed to HeaderViewHolder.bind through getItem(0); headerAlpha starts at 1f,
     * so the banner is fully opaque until setBannerVisibility is called.
     */
    private HeaderData headerData = new HeaderData();

    public FanStreamAdapter(Context context) {
        super(context);
        // Stable ids come from getItemId, which hashes each entry's id, so RecyclerView can match
        // rows across re-sorts.
        setHasStableIds(true);
        entryList = new SortedList<>(Entry.class, new SortedListAdapterCallback<Entry>(this) {
            @Override
            public int compare(Entry o1, Entry o2) {
                // Entries are ordered only by createdAt, so the row order of two entries with the
                // same date follows DateUtils.compareByDate's tie result.
                return DateUtils.compareByDate(o1.createdAt, o2.createdAt);
            }

            @Override
            public boolean areContentsTheSame(Entry oldItem, Entry newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(Entry item1, Entry item2) {
                // Identity is the id string, so an entry re-added with changed fields is updated
                // in place instead of inserted twice.
                return item1.id.equals(item2.id);
            }

            @Override
            public void onInserted(int position, int count) {
                // Every notify below adds 1 to the SortedList index because row 0 is the header;
                // for example, an insert at list index 0 is reported as adapter position 1.
                FanStreamAdapter.this.notifyItemRangeInserted(position + 1, count);
                lastIndexInserted = position;
            }

            @Override
            public void onRemoved(int position, int count) {
                FanStreamAdapter.this.notifyItemRangeRemoved(position + 1, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                // Both ends of a move are shifted, so a move from index 2 to 0 becomes adapter
                // positions 3 to 1.
                FanStreamAdapter.this.notifyItemMoved(fromPosition + 1, toPosition + 1);
            }

            @Override
            public void onChanged(int position, int count) {
                FanStreamAdapter.this.notifyItemRangeChanged(position + 1, count);
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                FanStreamAdapter.this.notifyItemRangeChanged(position + 1, count, payload);
            }

        });
    }

    public void setEntryList(List<Entry> entryList) {
        // The caller's list is filtered in place before its survivors are merged into the
        // SortedList, so the caller sees the removals.
        filterEntries(entryList);
    }

    public void removeEntries(List<Entry> entries) {
        for (Entry e: entries) {
            // SortedList.indexOf returns -1 for an entry it does not hold, and such entries are
            // skipped.
            int index = entryList.indexOf(e);
            if (index >= 0) {
                entryList.removeItemAt(index);
            }
        }
        // Each removeItemAt has already sent a per-item notification through the callback; this
        // full refresh then rebinds every row, including the header.
        notifyDataSetChanged();
    }

    /**
     * First pass: for each entry e1, any other entry at index x whose id equals e1's id is removed
     * from the passed list.
     */
    private void filterEntries(List<Entry> entryList) {
        for (int index = 0; index < entryList.size(); index++) {
            Entry e1 = entryList.get(index);
            for (int x = 0; x < entryList.size(); x++) {
                Entry e2 = entryList.get(x);
                if (x == index) {
                    continue;
                }
                if (e1.id.equals(e2.id)) {
                    entryList.remove(x);
                }
            }
        }
        // Second pass: challenge entries with a null or empty bestOfSubmissions list are dropped,
        // because a challenge row shows those submissions.
        for (int i = 0; i < entryList.size(); i++) {
            Entry entry = entryList.get(i);
            if (entry.entryType == Entry.EntryType.CHALLENGE &&
                    (entry.bestOfSubmissions == null || entry.bestOfSubmissions.size() == 0)) {
                entryList.remove(i);
                // Stepping back keeps i on the element that slid into the removed slot, so two
                // empty challenges in a row are both removed.
                i--;
            }
        }
        // A single addAll lets SortedList batch the inserts and dispatch them through the callback
        // with the header offset.
        this.entryList.addAll(entryList);
    }

    public void clearAllEntries(){
        entryList.clear();
    }

    public boolean isEmpty(){
        // The header row always counts, so an adapter showing only the header reports itself
        // empty.
        return getItemCount() <= 1;
    }

    public void setBannerVisibility(float alpha) {
        // The alpha is clamped to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0.
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 1) {
            alpha = 1;
        }
        // Saving the value in headerData means a later rebind of the header applies the same
        // alpha.
        headerData.headerAlpha = alpha;
        if (headerView != null) {
            headerView.newPostBanner.setAlpha(alpha);
        }
    }

    public boolean isBannerVisible() {
        if (headerView == null) {
            return false;
        }
        // The banner counts as visible only when fully opaque; an alpha of 0.99 returns false.
        return headerView.newPostBanner.getAlpha() == 1f;
    }

    public void updateFanChallengeHeader() {
        if (getItemCount() > 0) {
            // Rebinding position 0 makes HeaderViewHolder.bind read the new-challenge count again.
            notifyItemChanged(0);
        }
    }

    @Override
    public int getItemCount() {
        return entryList.size() + 1; // +1 for the fixed banner
    }

    @Override
    public int getItemViewType(int position) {
        // Records the last position asked about; the view type itself depends only on position and
        // entry contents.
        lastPosition = position;

        // Position 0 is always the header; every other position reads entry position - 1.
        if (position == 0) {
            return TYPE_FIXED_HEADER;
        } else {
            Entry entry = entryList.get(position - 1);
            switch (entry.entryType) {
                case POST:
                case SPONSORED_POST:
                case PREMIUM_ANNOUNCEMENT:
                case LOCAL_MESSAGING_MESSAGE:
                case LOCAL_RECENT_POST:
                case ANNOUNCEMENT:
                    // A post-like entry with a non-empty videoUrl gets the video holder; for
                    // example, an ANNOUNCEMENT with a video URL returns TYPE_POST_VIDEO.
                    if (StringUtils.isNotEmpty(entry.videoUrl)) {
                        return TYPE_POST_VIDEO;
                    }
                    return TYPE_POST;
                case REPOST:
                    // For reposts the video is looked up on repostDetails, and a null
                    // repostDetails falls back to a plain repost.
                    if (entry.repostDetails != null && StringUtils.isNotEmpty(entry.repostDetails.videoUrl)) {
                        return TYPE_REPOST_VIDEO;
                    }
                    return TYPE_REPOST;
                case CHALLENGE:
                    return TYPE_CHALLENGE_REPLY;
            }
        }

        // An entry type not handled above is logged and falls back to TYPE_POST.
        log.warn("getItemViewType: UNKNOWN TYPE: {}", entryList.get(position - 1));
        return TYPE_POST;
    }

    @Nullable
    @Override
    protected Object getItem(int position) {
        if (position == 0) {
            // The header's bind data is headerData, which HeaderViewHolder.bind casts back to
            // HeaderData.
            return headerData;
        } else {
            return entryList.get(position - 1);
        }
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            return 1; // header
        } else {
            // The entry id's String hashCode is widened to long to serve as the stable id.
            return entryList.get(position - 1).id.hashCode();
        }
    }

    public SortedList<Entry> getList(){
        return entryList;
    }

    @Override
    public ToroAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ToroAdapter.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_POST:
            case TYPE_POST_VIDEO:
                MessageView v = new MessageView(context);
                // Posts and reposts share setupMessageViewHolder; only the view class and the
                // video flag differ.
                holder = setupMessageViewHolder(v, viewType == TYPE_POST_VIDEO);
                break;
            case TYPE_REPOST:
            case TYPE_REPOST_VIDEO:
                MessageRepostView mr = new MessageRepostView(context);
                holder = setupMessageViewHolder(mr, viewType == TYPE_REPOST_VIDEO);
                break;
            case TYPE_CHALLENGE_REPLY:
                LayoutChallengeEntryBinding layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_challenge_entry, parent, false);
                // The challenge holder receives the whole sorted list and later looks up its own
                // entry by adapter position.
                holder = new ChallengeEntryViewHolder(context, layout, getList());
                break;
            case TYPE_FIXED_HEADER:
                // headerView is replaced whenever a header holder is created, so banner alpha
                // changes reach only the latest one.
                headerView = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.include_new_post_banner, parent, false);
                holder = new HeaderViewHolder(context, headerView);
                headerView.addPostButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entryClickListener.onNewPostClicked();
                    }
                });
                headerView.enterChallengeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        entryClickListener.onEnterChallengeClicked();
                    }
                });
                break;

            default:
                // An unknown view type is logged, and null is returned as the holder.
                log.error("onCreateViewHolder: unknown type:" + viewType);
                break;
        }
        return holder;
    }

    private ToroAdapter.ViewHolder setupMessageViewHolder(MessageView view, boolean hasVideo) {
        // All message views in this adapter use the FAN_STREAM cell style.
        view.setMessageViewType(FanStreamCell.MessageViewType.FAN_STREAM);
        ToroAdapter.ViewHolder vh;
        if (hasVideo) {
            // Entries with a video get MessageVideoViewHolder; the rest get MessageViewHolder.
            vh = new MessageVideoViewHolder(view);
        } else {
            vh = new MessageViewHolder(view);
        }
        // messageClickListener is captured now, so it must be set before holders are created to
        // reach every row.
        view.setMessageClickListener(messageClickListener);
        vh.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageView view = (MessageView) v;
                // Selecting a challenge submission first sends an analytics event with the screen
                // name and whether the message is sponsored, then the click is forwarded.
                if (view.getEntry().entryType.equals(Entry.EntryType.CHALLENGE_SUBMISSION)) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("Screen name", "Fan stream");
                    params.put("Sponsored", view.isSponsored());
                    AnalyticsHelper.getInstance().logEvent("Challenge submission selected", params);
                }
                entryClickListener.onEntryClick(view.getEntry());
            }
        });
        return vh;
    }

    private static class HeaderViewHolder extends BaseViewHolder {
        Context context;
        IncludeNewPostBannerBinding layout;

        public HeaderViewHolder(Context context, IncludeNewPostBannerBinding layout) {
            super(layout.getRoot());
            this.layout = layout;
        }

        @Override
        public void bind(RecyclerView.Adapter adapter, @Nullable Object data) {
            // The badge shows the pending challenge count from EntryManager and is hidden at 0;
            // for example, 3 shows "3".
            int newCount = EntryManager.getInstance().getNewChallengeCount();
            layout.enterChallengeAlertTextView.setVisibility((newCount > 0) ? View.VISIBLE : View.GONE);
            if (newCount > 0) {
                layout.enterChallengeAlertTextView.setText(String.valueOf(newCount));
            }

            HeaderData headerData = (HeaderData) data;
            // Reapplies the stored alpha so a recycled or rebound header keeps the banner state
            // set by setBannerVisibility.
            layout.newPostBanner.setAlpha(headerData.headerAlpha);
        }
    }

    private class HeaderData {
        private boolean hasSponsor;
        private float headerAlpha = 1f;
    }

    /**
     * Implemented by the hosting screen: entry taps come from message rows, and the other two
     * calls come from the header's buttons.
     */
    public interface EntryClickListener {
        void onEntryClick(Entry entry);
        void onNewPostClicked();
        void onEnterChallengeClicked();
    }


    private class ChallengeEntryViewHolder extends BaseViewHolder {

        LayoutChallengeEntryBinding layout;
        Context context;
        List<Entry> submissions = null;
        SortedList<Entry> entrySortedList;

        protected ChallengeEntryViewHolder(Context context, LayoutChallengeEntryBinding layout, SortedList<Entry> entrySortedList) {
            super(layout.getRoot());
            this.layout = layout;
            this.context = context;
            this.entrySortedList = entrySortedList;
            try {
                ((View) layout.challengeName.getParent().getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (recyclerViewClickListener != null) {
                            recyclerViewClickListener.onItemClicked(getAdapterPosition());
                        }
                    }
                });
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }


            // "View all" reuses the tap handler of that same container, so both paths report the
            // same position.
            layout.viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((View) layout.challengeName.getParent().getParent()).callOnClick();
                }
            });
        }

        @Override
        public void bind(RecyclerView.Adapter adapter, @Nullable Object data) {
            // A new horizontal layout manager and reply adapter are built on every bind, so each
            // bind starts the inner list from scratch.
            layout.challengeEntries.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The reply adapter gets the outer adapter position plus the shared sorted list and
            // sizes cells from the inner RecyclerView's current width.
            FanChallengeReplyAdapter adapter1 = new FanChallengeReplyAdapter(context, getAdapterPosition(), entrySortedList);
            adapter1.setRecyclerWidth(layout.challengeEntries.getWidth());
            layout.challengeEntries.setAdapter(adapter1);
            // Subtracting 1 removes the header offset; for example, adapter position 3 reads the
            // challenge at list index 2.
            layout.challengeName.setText(entrySortedList.get(getAdapterPosition() - 1).title);
            layout.viewAll.setText(AppStringManager.INSTANCE.getString("challenge.list.view.button"));
        }
    }
}
