/*
 * Draws one scoreboard column: a title cell above two score cells, filled from a RunsPerInning.
 * Callers add it to a parent, call adjustWidth to size it from the screen width, and then call
 * setInning to fill the text, optionally in bold.
 */
package com.daldalor.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.gameSummary.RunsPerInning;
import com.daldalor.databinding.ColumnInningBinding;

public class InningColumnView extends LinearLayout {

    private ColumnInningBinding layout;
    private Context context;

    private RunsPerInning runsPerInning;
    /**
     * Only ever set to true and never reset, so once a column is bold, later setInning calls keep
     * the bold typeface.
     */
    private boolean bold;

    public InningColumnView(Context context) {
        super(context);
        init(context);
    }

    public InningColumnView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InningColumnView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.column_inning, this, true);

        this.context = context;
    }

    public void setInning(RunsPerInning runsPerInning) {
        this.runsPerInning = runsPerInning;

        this.refreshUi();
    }

    public void setInning(RunsPerInning runsPerInning, boolean bold) {
        this.runsPerInning = runsPerInning;
        this.bold = bold;

        this.refreshUi();
    }

    /**
     * setInning must have run first, because runsPerInning is dereferenced without a check.
     */
    private void refreshUi() {

        layout.inningTitleTextView.setText(runsPerInning.title);
        layout.score1TextView.setText(runsPerInning.score1);
        layout.score2TextView.setText(runsPerInning.score2);

        if (bold) {
            layout.score1TextView.setTypeface(Typeface.DEFAULT_BOLD);
            layout.score2TextView.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Sizes the column from the default display's width: a cell is (width − 2 × margin) / 14 with
     * integer division, and a name column takes two cells. Example: 1080 px wide with a 40 px
     * margin gives 1000 / 14 = 71, so a name column is 142.
     */
    public void adjustWidth(boolean isName) {

        // set the width param
        LayoutParams layoutParams = (LayoutParams) layout.columnLayout.getLayoutParams();

        // adjust to fit screen width
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // A width of zero leaves the existing layout params unchanged, although they are still set
        // back on the column.
        if (width > 0) {

            int margin = (int)context.getResources().getDimension(R.dimen.scoring_by_innint_layout_margin);

            int cellWidth = (width - margin*2) / 14;

            if (isName) {
                layoutParams.width = cellWidth * 2;
            } else {
                layoutParams.width = cellWidth;
            }
        }

        layout.columnLayout.setLayoutParams(layoutParams);
    }
}
