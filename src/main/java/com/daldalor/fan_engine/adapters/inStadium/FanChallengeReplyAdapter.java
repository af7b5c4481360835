/*
 * Shows a list of challenge submissions. Each cell shows the entry's photo or, when there is none,
 * a frame taken from its video together with a video marker. The entry list comes either straight
 * from a caller or from the bestOfSubmissions of one entry in a SortedList. Only the SortedList
 * constructor turns on stable ids, which are read from each entry id through Integer.valueOf. A
 * list holding a single entry gets a full-width cell with square card corners, and taps on any
 * cell are forwarded to a challengeObject view above the list.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.Entry;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.List;

public class FanChallengeReplyAdapter extends RecyclerView.Adapter<FanChallengeReplyAdapter.ViewHolder> {

    List<Entry> entryList = new ArrayList<>();
    Context context;
    int position;
    SortedList<Entry> entrySortedList;

    private int recyclerWidth;

    public FanChallengeReplyAdapter(Context context, int position, SortedList<Entry> entrySortedList) {
        this.context = context;
        this.position = position;
        this.entrySortedList = entrySortedList;
        // The position argument is offset by one, so position 1 reads the first entry of the
        // sorted list. That entry's bestOfSubmissions becomes this adapter's list.
        entryList = entrySortedList.get(position-1).bestOfSubmissions;
        setHasStableIds(true);
    }

    public FanChallengeReplyAdapter(List<Entry> entryList, Context context) {
        this.entryList = entryList;
        this.context = context;
        // Falls back to the context from FanEngine when none is given, because the inflation and
        // image loading below use this context.
        if (context == null) {
            this.context = FanEngine.getContext();
        }
    }

    public void setRecyclerWidth(int recyclerWidth) {
        this.recyclerWidth = recyclerWidth;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_challenge_entry_post, parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // A non-null photo URL wins. Otherwise the entry is treated as a video: a frame read from
        // its video URL becomes the VideoView's background and the video marker is shown.
        if (entryList.get(position).photoUrl != null) {
            ImageHelper.loadImage(context,entryList.get(position).photoUrl,holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            holder.isVideo.setVisibility(View.GONE);
        } else {
            holder.imageView.setVisibility(View.GONE);
            Bitmap bitmap = ImageHelper.getFrameFromVideo(entryList.get(position).videoUrl);
            holder.videoView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
            holder.videoView.setVisibility(View.VISIBLE);
            holder.isVideo.setVisibility(View.VISIBLE);
        }

        // A lone submission gets full-width, wrap-height params on the card's parent and a corner
        // radius of zero. With more entries, these params are not set here.
        if (entryList.size() == 1) {

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );

            ((View)holder.imageView.getParent().getParent()).setLayoutParams(layoutParams);
            ((View)holder.videoView.getParent().getParent()).setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            ((CardView)holder.imageView.getParent()).setRadius(0);

        }

    }

    @Override
    public int getItemCount() {
        // A null list, which the list constructor can receive, counts as empty.
        return entryList != null ? entryList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Integer.valueOf turns the entry id into the stable id used once setHasStableIds is on.
        return Integer.valueOf(entryList.get(position).id);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        VideoView videoView;
        ImageView isVideo;

        /**
         * The click goes two levels up from the cell, past this adapter's RecyclerView to its
         * parent, and triggers the challengeObject view found there. The cell must therefore sit
         * in such a layout.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.contentImageView);
            videoView = itemView.findViewById(R.id.videoView);
            isVideo = itemView.findViewById(R.id.isVideo);

            // Forward clicks to the enclosing challenge view
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((View)itemView.getParent().getParent()).findViewById(R.id.challengeObject).callOnClick();
                }
            });

        }
    }
}
