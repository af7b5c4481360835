/*
 * Header row for a box-score table: a title plus up to nine column labels, chosen by the Type
 * passed to setBoxScore. Batting fills nine columns and pitching fills seven, hiding the last two.
 * The column order matches the order BoxScoreRowView writes values, so headers and rows line up.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.databinding.RowBoxScoreHeaderBinding;

public class BoxScoreHeaderView extends LinearLayout {
    public enum Type {
        BATTING,
        PITCHING
    }
    /**
     * Last type given to setBoxScore; null until the first call.
     */
    Type type;

    private RowBoxScoreHeaderBinding layout;
    private Context context;

    public BoxScoreHeaderView(Context context) {
        super(context);
        init(context);
    }

    public BoxScoreHeaderView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoxScoreHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_box_score_header, this, true);
        this.context = context;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the view's resources
     * before painting the row.
     */
    public void setRowBackgroundColor(int color) {
        this.layout.rootLinearLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * A null type matches neither branch and leaves the header as it was.
     */
    public void setBoxScore(Type type) {
        this.type = type;
        if (type == Type.BATTING) {
            this.layout.titleTextView.setText(context.getString(R.string.batting_stats));
            this.layout.textView1.setText(context.getString(R.string.p));
            this.layout.textView2.setText(context.getString(R.string.ab));
            this.layout.textView3.setText(context.getString(R.string.r));
            this.layout.textView4.setText(context.getString(R.string.h));
            this.layout.textView5.setText(context.getString(R.string.hr));
            this.layout.textView6.setText(context.getString(R.string.rbi));
            this.layout.textView7.setText(context.getString(R.string.bb));
            this.layout.textView8.setText(context.getString(R.string.so));
            this.layout.textView9.setText(context.getString(R.string.avg));
            // Columns eight and nine are shown again in case this view was last set to pitching.
            this.layout.textView8.setVisibility(VISIBLE);
            this.layout.textView9.setVisibility(VISIBLE);

        } else if (type == Type.PITCHING) {
            this.layout.titleTextView.setText(context.getString(R.string.pitching_stats));
            this.layout.textView1.setText(context.getString(R.string.era));
            this.layout.textView2.setText(context.getString(R.string.ip));
            this.layout.textView3.setText(context.getString(R.string.h));
            this.layout.textView4.setText(context.getString(R.string.r));
            this.layout.textView5.setText(context.getString(R.string.er));
            this.layout.textView6.setText(context.getString(R.string.bb));
            this.layout.textView7.setText(context.getString(R.string.so));
            // Pitching has only seven stat columns, so the last two are hidden. Setting BATTING
            // later shows them again.
            this.layout.textView8.setVisibility(GONE);
            this.layout.textView9.setVisibility(GONE);

        }
    }
}
