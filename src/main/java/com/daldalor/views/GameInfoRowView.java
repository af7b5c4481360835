/*
 * One game-info entry, built from a GameSummaryInfo, with a title and a description rendered as
 * HTML. setInfo stores the entry and redraws through refreshUi.
 */
package com.daldalor.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.models.gameSummary.GameSummaryInfo;
import com.daldalor.databinding.RowGameInfoBinding;

public class GameInfoRowView extends LinearLayout {

    private RowGameInfoBinding layout;
    private Context context;

    private GameSummaryInfo info;

    public GameInfoRowView(Context context) {
        super(context);
        init(context);
    }

    public GameInfoRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameInfoRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_game_info, this, true);
        this.context = context;
    }

    public void setInfo(GameSummaryInfo info) {
        this.info = info;
        refreshUi();
    }

    /**
     * Requires setInfo to have run first, because info is read without a check. A description is
     * parsed as HTML so its markup shows as formatting. A null description shows N/A instead.
     */
    public void refreshUi() {
        this.layout.titleTextView.setText(this.info.title);
        if (this.info.description != null) this.layout.infoTextView.setText(Html.fromHtml(this.info.description));
        else this.layout.infoTextView.setText("N/A");
    }
}
