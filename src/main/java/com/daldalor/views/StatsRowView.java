/*
 * Inflates one box-score data row into this LinearLayout through data binding and fills it from a
 * batting, pitching or fielding stat object. Each setter writes the player label into the title
 * and the stat values into numbered slots, and hides the slots its category does not use. The slot
 * layout for each category is the same as in StatsHeaderView. The two color setters restyle the
 * whole row and work the same whichever stat setter ran.
 */
package com.daldalor.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.stats.BattingStat;
import com.daldalor.api.models.stats.FieldingPlayer;
import com.daldalor.api.models.stats.PitchingStat;
import com.daldalor.databinding.RowBoxScoreBinding;

public class StatsRowView extends LinearLayout {
    private Context context;
    private RowBoxScoreBinding layout;

    public StatsRowView(Context context) {
        super(context);
        init(context);
    }

    public StatsRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatsRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_box_score, this, true);
        this.context = context;
    }

    /**
     * The argument is a color resource id, resolved separately for the title and each of the nine
     * slots; a raw ARGB value that is not a resource id throws Resources.NotFoundException.
     */
    public void setRowTextColor(int color) {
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

    public void setRowBackgroundColor(int color) {
        this.layout.rootLinearLayout.setBackgroundColor(getResources().getColor(color));
    }

    /**
     * The label is the bare short name unless a non-empty jersey is present. In that case the pipe
     * format string receives the jersey first and the short name second, and a null or empty
     * jersey falls back to the short name alone.
     */
    public void setBattingStat(BattingStat stat) {
        String title = stat.playerShortname;
        if (stat.jersey != null && !stat.jersey.isEmpty()) {
            title = String.format(context.getString(R.string.pipe), stat.jersey, stat.playerShortname);
        }
        layout.titleTextView.setText(title);
        // Slot 1 stays hidden for batting, as in the header, so values start in slot 2.
        layout.textView1.setVisibility(GONE);
        layout.textView2.setText(stat.ab);
        layout.textView3.setText(stat.r);
        layout.textView4.setText(stat.h);
        layout.textView5.setText(stat.hr);
        layout.textView6.setText(stat.rbi);
        layout.textView7.setText(stat.bb);
        layout.textView8.setText(stat.so);
        layout.textView9.setText(stat.avg);
    }

    /**
     * Uses the same jersey rule as setBattingStat; ERA leads in slot 1, and slots 8 and 9 are
     * hidden.
     */
    public void setPitchingStat(PitchingStat stat) {
        String title = stat.playerShortname;
        if (stat.jersey != null && !stat.jersey.isEmpty()) {
            title = String.format(context.getString(R.string.pipe), stat.jersey, stat.playerShortname);
        }
        layout.titleTextView.setText(title);
        layout.textView1.setText(stat.era);
        layout.textView2.setText(stat.ip);
        layout.textView3.setText(stat.h);
        layout.textView4.setText(stat.r);
        layout.textView5.setText(stat.er);
        layout.textView6.setText(stat.bb);
        layout.textView7.setText(stat.so);
        layout.textView8.setVisibility(GONE);
        layout.textView9.setVisibility(GONE);
    }

    /**
     * Fielding rows show the short name with no jersey prefix and use only slots 1 through 4.
     */
    public void setFieldingStat(FieldingPlayer stat) {
        layout.titleTextView.setText(stat.playerShortname);
        layout.textView1.setText(stat.a);
        layout.textView2.setText(stat.g);
        layout.textView3.setText(stat.po);
        layout.textView4.setText(stat.fpct);
        layout.textView5.setVisibility(GONE);
        layout.textView6.setVisibility(GONE);
        layout.textView7.setVisibility(GONE);
        layout.textView8.setVisibility(GONE);
        layout.textView9.setVisibility(GONE);
    }

}
