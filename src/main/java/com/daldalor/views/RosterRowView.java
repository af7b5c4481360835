/*
 * Shows one roster row for a baseball player, with a round headshot, full name, jersey number and
 * position taken from the BaseballPlayer passed to setPlayer. Tapping the row starts
 * BaseballPlayerActivity for that player.
 */
package com.daldalor.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.activities.BaseballPlayerActivity;
import com.daldalor.api.models.team.BaseballPlayer;
import com.daldalor.databinding.RowRosterBinding;
import com.daldalor.fan_engine.utilities.ImageHelper;

public class RosterRowView extends LinearLayout {

    private RowRosterBinding layout;
    private BaseballPlayer player;

    public RosterRowView(Context context) {
        super(context);
        init(context);
    }

    public RosterRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RosterRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_roster, this, true);
    }

    public void setPlayer(BaseballPlayer player) {
        this.player = player;

        refreshUi();
    }

    /**
     * Public, but it dereferences player, so it must only run after setPlayer; each call replaces
     * the row's click listener rather than adding another.
     */
    public void refreshUi() {


        ImageHelper.loadRoundImage(getContext(),
                                   player.headshotUrl,
                                   layout.playerImageView,
                                   R.drawable.icon_profile);

        // name
        layout.nameTextView.setText(String.format(getContext().getString(R.string.full_name), player.firstName, player.lastName));

        // fields
        layout.numberTextView.setText(player.jersey);
        layout.positionTextView.setText(player.position);

        // set click listener
        layout.rowLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the player field at click time, so after a later setPlayer
                // call a tap opens the newer player.
                Intent intent = BaseballPlayerActivity.getIntent(getContext(), player);
                getContext().startActivity(intent);
            }
        });
    }
}
