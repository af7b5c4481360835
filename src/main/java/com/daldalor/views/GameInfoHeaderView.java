/*
 * Section header row for game info, inflated through data binding, whose only changeable part is
 * its title text.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.databinding.RowGameInfoHeaderBinding;

public class GameInfoHeaderView extends LinearLayout {

    private RowGameInfoHeaderBinding layout;
    private Context context;

    public GameInfoHeaderView(Context context) {
        super(context);
        init(context);
    }

    public GameInfoHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameInfoHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_game_info_header, this, true);
        this.context = context;
    }

    /**
     * The caller supplies an already-resolved string; nothing here looks up resources.
     */
    public void setText(String text) {
        this.layout.titleTextView.setText(text);
    }
}
