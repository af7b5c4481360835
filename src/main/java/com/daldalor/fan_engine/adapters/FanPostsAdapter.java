/*
 * Shows recent posts as ImageGridCell views in a grid, each with its image, video URL and overlay,
 * and forwards a tap to an optional listener. setDataList copies its input before clearing, so
 * passing back the list from getDataList does not empty it. getItem returns null and getItemId 0,
 * so item and id lookups give nothing useful; taps are reported only through the listener.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daldalor.fan_engine.api.models.entry.RecentPost;
import com.daldalor.fan_engine.views.ImageGridCell;

import java.util.ArrayList;
import java.util.List;

public class FanPostsAdapter extends BaseAdapter {

    private Context context;

    private List<RecentPost> dataList;
    private RecentPostClickListener recentPostClickListener;

    public List<RecentPost> getDataList() {
        return dataList;
    }

    public void setRecentPostClickListener(RecentPostClickListener recentPostClickListener) {
        this.recentPostClickListener = recentPostClickListener;
    }

    public FanPostsAdapter(Context context) {
        this.context = context;
        dataList = new ArrayList<>();
    }

    public void setDataList(List<RecentPost> dataList) {
        // Copying first keeps the data when the caller passes this adapter's own list, which
        // clear() would otherwise empty; the argument must not be null or the copy throws.
        List<RecentPost> items = new ArrayList<>(dataList);
        this.dataList.clear();
        this.dataList.addAll(items);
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
        ImageGridCell cell;
        if (convertView == null) {
            cell = new ImageGridCell(context);
        } else {
            // convertView is taken to be an ImageGridCell built by this adapter.
            cell = (ImageGridCell) convertView;
        }
        final RecentPost recentPost = dataList.get(position);
        cell.setImage(recentPost.getCLCroppedURL(), recentPost.videoUrl, recentPost.getOverlayUrl(), false);
        // The handler is replaced on every bind so that a recycled cell reports the post it now
        // shows.
        cell.setImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recentPostClickListener != null) {
                    recentPostClickListener.onItemClick(recentPost);
                }
            }
        });
        return cell;
    }

    public interface RecentPostClickListener {
        void onItemClick(RecentPost recentPost);
    }
}
