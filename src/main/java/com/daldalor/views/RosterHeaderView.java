/*
 * Section header for a roster list: it inflates row_roster_header and shows the single title
 * string passed to setText.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.databinding.RowRosterHeaderBinding;

public class RosterHeaderView extends LinearLayout {

    private RowRosterHeaderBinding layout;
    private Context context;

    public RosterHeaderView(Context context) {
        super(context);
        init(context);
    }

    public RosterHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RosterHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_roster_header, this, true);

        this.context = context;
    }

    /**
     * Writes the title straight to the text view with no stored model, so calling it again simply
     * replaces the shown title.
     */
    public void setText(String title) {
        layout.titleTextView.setText(title);
    }
}
