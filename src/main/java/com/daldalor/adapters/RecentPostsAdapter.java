/*
 * Feeds a grid of ImageGridCell views from a list of recent posts and reports taps on a cell's
 * image to an optional listener, passing the post shown there. The adapter owns its list:
 * setDataList replaces the contents in place and refreshes the grid. getView recycles cells by
 * rebinding the image and click handler for each position.
 */
package com.daldalor.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.views.ImageGridCell;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the ImageGridCells in the grid.
 */
public class RecentPostsAdapter extends BaseAdapter {
    public interface RecentPostClickListener {
        void onItemClick(RecentPost recentPost);
    }

    private List<RecentPost> dataList;
    private Context context;
    private RecentPostClickListener recentPostClickListener;

    public List<RecentPost> getDataList() {
        return dataList;
    }

    public void setRecentPostClickListener(RecentPostClickListener recentPostClickListener) {
        this.recentPostClickListener = recentPostClickListener;
    }

    public RecentPostsAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<RecentPost> dataList) {
        // Copying before the clear keeps this working when the caller passes the list from
        // getDataList, which is this same object; clearing first would empty the source.
        List<RecentPost> copy = new ArrayList<>(dataList);
        this.dataList.clear();
        this.dataList.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageGridCell imageCell;

        if (convertView == null) {
            imageCell = new ImageGridCell(context);
        } else {
            imageCell = (ImageGridCell) convertView;
        }

        final RecentPost recentPost = dataList.get(position);
        imageCell.setImage(recentPost.photoUrl, recentPost.videoUrl, recentPost.getOverlayUrl(), false);
        // Set on every bind so a recycled cell reports the post now at its position; the listener
        // field is read at click time, so a listener set after binding still applies.
        imageCell.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recentPostClickListener != null) {
                    recentPostClickListener.onItemClick(recentPost);
                }
            }
        });

        return imageCell;
    }
}
