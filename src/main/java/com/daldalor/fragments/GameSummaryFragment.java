/*
 * Hosts a game summary view. On creation it inflates the layout and passes the activity and the
 * GAME_ID argument to gameSummaryLayout, which does the rest. refreshUi is empty, so nothing is
 * redrawn afterwards.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.databinding.FragmentGameSummaryBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;

public class GameSummaryFragment extends BaseFragment
{
    private FragmentGameSummaryBinding layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_game_summary, container, false);

        Bundle args = getArguments();
        if (args != null)
        {
            String gameId = args.getString("GAME_ID");

            // Without arguments, the summary view never receives a game id.
            layout.gameSummaryLayout.setGameId(getActivity(), gameId);
        }

        refreshUi();

        return layout.getRoot();
    }

    @Override
    protected void refreshUi() {
    }

}
