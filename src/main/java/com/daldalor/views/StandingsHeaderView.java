/*
 * Header row for one division in a standings list: setDivisionStandings keeps the
 * DivisionStandings, and refreshUi shows its division name.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.team.DivisionStandings;
import com.daldalor.databinding.RowStandingsHeaderBinding;

public class StandingsHeaderView extends LinearLayout {

    private RowStandingsHeaderBinding layout;
    private Context context;

    /**
     * Set only by setDivisionStandings; refreshUi reads it without a null check, so it must be set
     * before refreshUi is called directly.
     */
    private DivisionStandings divisionStandings;


    public StandingsHeaderView(Context context) {
        super(context);
        init(context);
    }

    public StandingsHeaderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StandingsHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_standings_header, this, true);

        this.context = context;
    }

    public void setDivisionStandings(DivisionStandings divisionStandings) {
        this.divisionStandings = divisionStandings;

        this.refreshUi();
    }

    /**
     * Public so it can be called again after the stored object changes; only the division field is
     * shown.
     */
    public void refreshUi() {

        layout.nameTextView.setText(divisionStandings.division);
    }
}
