/*
 * One player's line in a box-score table, filled from either a batting or a pitching record
 * through the overloaded setBoxScore. The name cell combines jersey and name. Stat values fill the
 * same nine columns that BoxScoreHeaderView labels, in the same order. Pitching uses seven columns
 * and hides the last two, so a reused row switches cleanly between the two kinds.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.boxScore.BoxScoreBatting;
import com.daldalor.api.models.boxScore.BoxScorePitching;
import com.daldalor.databinding.RowBoxScoreBinding;

public class BoxScoreRowView extends LinearLayout {

    private RowBoxScoreBinding layout;
    private Context context;

    public BoxScoreRowView(Context context) {
        super(context);
        init(context);
    }

    public BoxScoreRowView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BoxScoreRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_box_score, this, true);
        this.context = context;
    }

    /**
     * Resolves the color resource id and applies it to the title and all nine stat columns, so the
     * whole row is tinted as one.
     */
    public void setRowTextColor(int color){
        this.layout.titleTextView.setTextColor(getResources().getColor(color));
        this.layout.textView1.setTextColor(getResources().getColor(color));
        this.layout.textView2.setTextColor(getResources().getColor(color));
        this.layout.textView3.setTextColor(getResources().getColor(color));
        this.layout.textView4.setTextColor(getResources().getColor(color));
        this.layout.textView5.setTextColor(getResources().getColor(color));
        this.layout.textView6.setTextColor(getResources().getColor(color));
        this.layout.textView7.setTextColor(getResources().getColor(color));
        this.layout.textView8.setTextColor(getResources().getColor(color));
        this.layout.textView9.setTextColor(getResources().getColor(color));
    }

    /**
     * Same as the header: the argument is a color resource id resolved through the view's
     * resources.
     */
    public void setRowBackgroundColor(int color) {
        this.layout.rootLinearLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * A non-empty jersey such as "27" is passed to the pipe format together with the name, jersey
     * first. A null or empty jersey leaves just the name.
     */
    public void setBoxScore(BoxScoreBatting batting) {
        String playerStamp = batting.name;
        if (batting.jersey != null && batting.jersey.isEmpty() == false) {
            playerStamp = String.format(context.getString(R.string.pipe), batting.jersey, batting.name);
        }
        this.layout.titleTextView.setText(playerStamp);
        this.layout.textView1.setText(batting.position);
        this.layout.textView2.setText(batting.ab);
        this.layout.textView3.setText(batting.r);
        this.layout.textView4.setText(batting.h);
        this.layout.textView5.setText(batting.hr);
        this.layout.textView6.setText(batting.rbi);
        this.layout.textView7.setText(batting.bb);
        this.layout.textView8.setText(batting.so);
        this.layout.textView9.setText(batting.avg);
        // Reshown because a reused row may last have held a pitching line.
        this.layout.textView8.setVisibility(VISIBLE);
        this.layout.textView9.setVisibility(VISIBLE);
    }

    /**
     * Same jersey rule as the batting version. ERA, innings, hits, runs, earned runs, walks and
     * strikeouts fill columns one to seven, matching the pitching header.
     */
    public void setBoxScore(BoxScorePitching pitching) {
        String playerStamp = pitching.name;
        if (pitching.jersey != null && pitching.jersey.isEmpty() == false){
            playerStamp = String.format(context.getString(R.string.pipe), pitching.jersey, pitching.name);
        }
        this.layout.titleTextView.setText(playerStamp);
        this.layout.textView1.setText(pitching.era);
        this.layout.textView2.setText(pitching.ip);
        this.layout.textView3.setText(pitching.h);
        this.layout.textView4.setText(pitching.r);
        this.layout.textView5.setText(pitching.er);
        this.layout.textView6.setText(pitching.bb);
        this.layout.textView7.setText(pitching.so);
        // Seven pitching columns, so the last two are hidden. The batting setBoxScore shows
        // them again when a view is reused.
        this.layout.textView8.setVisibility(GONE);
        this.layout.textView9.setVisibility(GONE);
    }
}
