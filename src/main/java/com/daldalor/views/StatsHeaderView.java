/*
 * Inflates the box-score header layout into this LinearLayout through data binding and relabels it
 * for one of three stat categories. setBoxScore fills the title and the nine column slots from
 * string resources and hides the slots that category does not use. The slot order per category is
 * the same as in the StatsRowView setters, so header labels sit above the matching values. All
 * three constructors run init, so the binding and the context exist before any setter is called.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.databinding.RowBoxScoreHeaderBinding;

public class StatsHeaderView extends LinearLayout {
    private Context context;
    /**
     * Generated binding for row_box_score_header, inflated with attachToParent true, so the
     * layout's root becomes a child of this view.
     */
    private RowBoxScoreHeaderBinding layout;
    /**
     * Last category passed to setBoxScore, null until that method is called.
     */
    Type type;

    public StatsHeaderView(Context context) {
        super(context);
        init(context);
    }

    public StatsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatsHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_box_score_header, this, true);
        this.context = context;
    }

    /**
     * The argument is a color resource id, not an ARGB value: it is resolved through
     * getResources().getColor, so a raw color int that is not a resource id throws
     * Resources.NotFoundException.
     */
    public void setRowBackgroundColor(int color) {
        this.layout.rootLinearLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * A null type matches no branch, so only the field changes and the labels stay as inflated.
     */
    public void setBoxScore(Type type) {
        this.type = type;
        // Batting leaves slot 1 hidden and labels slots 2 through 9, eight columns in all.
        if (type== Type.BATTING) {
            layout.titleTextView.setText(context.getString(R.string.batting_stats));
            layout.textView1.setVisibility(GONE);
            layout.textView2.setText(context.getString(R.string.ab));
            layout.textView3.setText(context.getString(R.string.r));
            layout.textView4.setText(context.getString(R.string.h));
            layout.textView5.setText(context.getString(R.string.hr));
            layout.textView6.setText(context.getString(R.string.rbi));
            layout.textView7.setText(context.getString(R.string.bb));
            layout.textView8.setText(context.getString(R.string.so));
            layout.textView9.setText(context.getString(R.string.avg));
        } else if (type == Type.PITCHING) {
            // Pitching labels slots 1 through 7 and hides slots 8 and 9.
            layout.titleTextView.setText(context.getString(R.string.pitching_stats));
            layout.textView1.setText(context.getString(R.string.era));
            layout.textView2.setText(context.getString(R.string.ip));
            layout.textView3.setText(context.getString(R.string.h));
            layout.textView4.setText(context.getString(R.string.r));
            layout.textView5.setText(context.getString(R.string.er));
            layout.textView6.setText(context.getString(R.string.bb));
            layout.textView7.setText(context.getString(R.string.so));
            layout.textView8.setVisibility(GONE);
            layout.textView9.setVisibility(GONE);

        } else if (type == Type.FIELDING) {
            // Fielding labels only slots 1 through 4 and hides the remaining five.
            layout.titleTextView.setText(context.getString(R.string.fielding_stats));
            layout.textView1.setText(context.getString(R.string.a));
            layout.textView2.setText(context.getString(R.string.g));
            layout.textView3.setText(context.getString(R.string.po));
            layout.textView4.setText(context.getString(R.string.fpct));
            layout.textView5.setVisibility(GONE);
            layout.textView6.setVisibility(GONE);
            layout.textView7.setVisibility(GONE);
            layout.textView8.setVisibility(GONE);
            layout.textView9.setVisibility(GONE);
        }
    }

    public enum Type {
        BATTING,
        PITCHING,
        FIELDING,
    }

}
