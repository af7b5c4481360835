/*
 * Shows the roster of the team held by DataManager for its current season, as a heading per
 * position followed by a row per player. onResume draws whatever roster BaseballDataManager
 * already holds, places the roster sponsor and asks BaseballTeamService for a fresh roster. If the
 * team or season arrives later through TeamFetched or SeasonFetched, the request is retried.
 * RosterFetched ends the loading state and redraws from BaseballDataManager rather than from the
 * event.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.events.BaseballTeamsEvent;
import com.daldalor.api.models.team.PositionRoster;
import com.daldalor.databinding.FragmentRosterBinding;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.managers.BaseballDataManager;
import com.daldalor.services.BaseballTeamService;
import com.daldalor.views.RosterHeaderView;
import com.daldalor.views.RosterRowView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RosterFragment extends BaseFragment
{
    private final static Logger log = LoggerFactory.getLogger(RosterFragment.class);

    private FragmentRosterBinding layout;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_roster, container, false);

        layout.emptyView.setStatusText(R.string.empty_roster);
        layout.emptyView.setLoadingText(R.string.loading_roster);

        return layout.getRoot();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        refreshUi();

        UiUtils.setupSponsor(layout.sponsorView, Sponsor.SponsorType.ROSTER_TOP);

        reloadData();
    }


    /**
     * Needs both the team and the season. If either is missing, nothing is requested and the
     * loading indicator stays off; the TeamFetched and SeasonFetched handlers call this again when
     * the data arrives.
     */
    private void reloadData()
    {
        Team team = DataManager.getInstance().getTeam();
        Season season = DataManager.getInstance().getSeason();

        if ((team != null) && (season != null))
        {
            layout.emptyView.setLoading(true);

            BaseballTeamService.getInstance().getRoster(team.id, season.id);
        }
    }


    @Override
    protected void refreshUi()
    {
        // Reads from BaseballDataManager on every call. An empty list shows the empty view and
        // returns before clearing, so rows drawn earlier stay in the layout.
        ArrayList<PositionRoster> rosterGroups = BaseballDataManager.getInstance().getRoster();

        boolean empty = rosterGroups.size() == 0;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty)
        {
            return;
        }

        // Cleared before rebuilding, because this runs on every resume and every roster event.
        layout.rosterLayout.removeAllViews();

        for (int i = 0; i < rosterGroups.size(); i++)
        {
            PositionRoster group = rosterGroups.get(i);
            // A position with no players gets neither a heading nor rows, so no heading is shown
            // without players under it.
            if (group.players.size() > 0)
            {
                RosterHeaderView rosterHeaderView = new RosterHeaderView(getActivity());
                rosterHeaderView.setText(group.positionDisplayName);
                layout.rosterLayout.addView(rosterHeaderView);

                for (int j = 0; j < group.players.size(); j++)
                {
                    RosterRowView rosterRowView = new RosterRowView(getActivity());
                    rosterRowView.setPlayer(group.players.get(j));
                    layout.rosterLayout.addView(rosterRowView);
                }
            }
        }
    }


    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched event)
    {
        reloadData();
    }


    @Subscribe
    public void onSeasonFetched(TeamsEvent.SeasonFetched event)
    {
        reloadData();
    }


    @Subscribe
    public void onRosterFetched(BaseballTeamsEvent.RosterFetched event)
    {
        // Loading ends before the redraw, so the empty view shows its status text if the roster is
        // still empty.
        layout.emptyView.setLoading(false);

        refreshUi();
    }
}
