/*
 * Shows one team's line in a standings table: setTeamStandings stores a TeamStandings, and
 * refreshUi copies its nickname, wins, losses, percentage, games back and last-10 values into six
 * text views. highlight marks the row by switching all six texts to the primary color and bold.
 */
package com.daldalor.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.team.TeamStandings;
import com.daldalor.databinding.RowStandingsBinding;

public class StandingsRowView extends LinearLayout {

    private RowStandingsBinding layout;
    private Context context;

    private TeamStandings teamStandings;


    public StandingsRowView(Context context) {
        super(context);
        init(context);
    }

    public StandingsRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandingsRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_standings, this, true);

        this.context = context;
    }

    public void setTeamStandings(TeamStandings teamStandings) {
        this.teamStandings = teamStandings;

        this.refreshUi();
    }

    /**
     * teamStandings must be set first; this only replaces text, so any color and bold applied by
     * highlight stay in place across later calls.
     */
    public void refreshUi() {

        layout.nameTextView.setText(teamStandings.nickname);
        layout.winsTextView.setText(teamStandings.wins);
        layout.lossesTextView.setText(teamStandings.losses);
        layout.pctTextView.setText(teamStandings.pct);
        layout.gbTextView.setText(teamStandings.games_back);
        layout.last10TextView.setText(teamStandings.last_10);
    }

    /**
     * Nothing in this class undoes this, so a reused row keeps the highlight once it has been
     * applied.
     */
    public void highlight() {

        layout.nameTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.winsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.lossesTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.pctTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.gbTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        layout.last10TextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

        // Passing the current typeface keeps its family and adds only the bold style, unlike
        // setting Typeface.DEFAULT_BOLD.
        layout.nameTextView.setTypeface(layout.nameTextView.getTypeface(), Typeface.BOLD);
        layout.winsTextView.setTypeface(layout.winsTextView.getTypeface(), Typeface.BOLD);
        layout.lossesTextView.setTypeface(layout.lossesTextView.getTypeface(), Typeface.BOLD);
        layout.pctTextView.setTypeface(layout.pctTextView.getTypeface(), Typeface.BOLD);
        layout.gbTextView.setTypeface(layout.gbTextView.getTypeface(), Typeface.BOLD);
        layout.last10TextView.setTypeface(layout.last10TextView.getTypeface(), Typeface.BOLD);
    }
}
