/*
 * Shows comments in a list, backed by its own dataList rather than ArrayAdapter's internal
 * storage. setComments replaces the contents, and getCount and getItem read from dataList. getView
 * reuses data-binding cells through the view tag and fills author, relative time and sanitized
 * text; taps go to an optional listener.
 */
package com.daldalor.fan_engine.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.Comment;
import com.daldalor.fan_engine.api.models.user.Fan;
import com.daldalor.fan_engine.databinding.CellCommentBinding;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentsArrayAdapter extends ArrayAdapter<Comment> {

    /**
     * The real backing list: getCount, getItem and getView all read it, so items put in through
     * ArrayAdapter's own add methods are not shown.
     */
    private ArrayList<Comment> dataList;
    private ItemClickListener itemClickListener;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CommentsArrayAdapter(@NonNull Context context) {
        // Resource 0 is never inflated by the superclass, because getView inflates cell_comment
        // itself.
        super(context, 0);
        dataList = new ArrayList<>();
    }

    public void setComments(List<Comment> comments) {
        // A null list leaves the adapter empty rather than keeping the old comments.
        dataList.clear();
        if (comments != null) {
            dataList.addAll(comments);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Nullable
    @Override
    public Comment getItem(int position) {
        return dataList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        CellCommentBinding binding;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            binding = DataBindingUtil.inflate(inflater, R.layout.cell_comment, parent, false);
            // The binding is stored as the root's tag so that a recycled convertView hands it back
            // below without inflating again; convertView must come from this adapter.
            binding.getRoot().setTag(binding);
        } else {
            binding = (CellCommentBinding) convertView.getTag();
        }

        setupCell(binding, dataList.get(position));
        return binding.getRoot();
    }

    private void setupCell(CellCommentBinding binding, Comment comment) {
        Fan author = comment.fan;
        // With no author, the profile and name views keep whatever a recycled cell last showed.
        if (author != null) {
            UiUtils.setupProfileView(binding.profileView, author);

            binding.nameTextView.setText(author.getFullName());
        }
        binding.timeTextView.setText(DateUtils.getRelativeTimeAgo(comment.createdAt));
        binding.contentTextView.setText(comment.getSanitizedContent());

        binding.cellLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the cell is
                // bound still receives the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(comment);
                }
            }
        });
    }

    public interface ItemClickListener {
        void onItemClick(Comment comment);
    }
}
