/*
 * Feeds a grid of image cells with only those challenge submissions that carry a photo URL.
 * setSubmissions filters the caller's list into an owned list, and getCount and getView read that
 * list. Each ImageGridCell is reused from convertView when the grid offers one. A tap on a cell is
 * passed, with the entry bound at that position, to the item listener if one is set.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.fragments.in_stadium.ChallengeDetailFragment;
import com.daldalor.fan_engine.views.ImageGridCell;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to provide the image grid cells for challenge submissions that have a photo
 */
public class ChallengeGridAdapter extends BaseAdapter {

    private static final Logger log = LoggerFactory.getLogger(ChallengeGridAdapter.class);

    private List<Entry> submissions;

    private Context context;
    private ChallengeDetailFragment.ItemClickListener itemClickListener;

    private static final int TYPE_CHALLENGE = 0;

    public List<Entry> getSubmissions() {
        return submissions;
    }

    public void setItemClickListener(ChallengeDetailFragment.ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Setup the data to use for this adapter. Only submissions with a photo are kept.
     * On {@code null}, the list is cleared.
     * @param submissions_ the submissions
     */
    public void setSubmissions(List<Entry> submissions_) {
        // The comparison is against the already filtered list, so an input that contains
        // photo-less entries never matches and always rebuilds. For example, three entries with
        // one lacking a photo leave two stored, and passing the same three again rebuilds.
        if (submissions.equals(submissions_)) {
            log.debug("setSubmissions: no change");
            return;
        }

        submissions.clear();
        if (submissions_ != null) {
            for (Entry entry: submissions_) {
                // StringUtils.isEmpty treats both null and an empty string as no photo, so such
                // entries are dropped.
                if (!StringUtils.isEmpty(entry.photoUrl)) {
                    submissions.add(entry);
                }
            }
        }
        notifyDataSetChanged();
    }

    public ChallengeGridAdapter(Context context_) {
        super();
        context = context_;
        submissions = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return submissions.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        return TYPE_CHALLENGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridCell cell;
        // Every view this adapter creates is an ImageGridCell and there is a single view type, so
        // a recycled convertView can be cast back to it.
        if (convertView == null) {
            cell = new ImageGridCell(context);
        } else {
            cell = (ImageGridCell) convertView;
        }

        final Entry entry = submissions.get(position);
        cell.setImage(entry.getCLGridCroppedURL(), entry.videoUrl, entry.getOverlayUrl(), entry.submissionDetails.winner);

        // A new listener is set on every bind so that the captured entry matches the position now
        // shown, not the one the recycled cell held before.
        cell.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(entry);
                }
            }
        });
        return cell;
    }
}
