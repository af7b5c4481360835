/*
 * Shows league standings for the current season, as a header per division followed by a row per
 * team, and highlights the row of the team held by DataManager. onResume draws any standings
 * BaseballDataManager already holds, requests fresh ones from BaseballTeamService and places the
 * standings sponsor. TeamFetched and SeasonFetched retry the request. StandingsFetched ends the
 * loading state and redraws from BaseballDataManager.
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
import com.daldalor.api.models.team.BaseballStandings;
import com.daldalor.api.models.team.DivisionStandings;
import com.daldalor.api.models.team.TeamStandings;
import com.daldalor.databinding.FragmentStandingsBinding;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.managers.BaseballDataManager;
import com.daldalor.services.BaseballTeamService;
import com.daldalor.views.StandingsHeaderView;
import com.daldalor.views.StandingsRowView;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StandingsFragment extends BaseFragment
{
    private final static Logger log = LoggerFactory.getLogger(StandingsFragment.class);

    private FragmentStandingsBinding layout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_standings, container, false);

        layout.emptyView.setStatusText(R.string.no_standings_data);
        layout.emptyView.setLoadingText(R.string.loading_standings);

        return layout.getRoot();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        refreshUi();

        reloadData();

        UiUtils.setupSponsor(layout.sponsorView, Sponsor.SponsorType.STANDINGS_TOP);
    }


    /**
     * Only the season is needed. Without it, no request is made and the loading indicator stays
     * off until a TeamFetched or SeasonFetched event calls this again.
     */
    private void reloadData()
    {
        if (DataManager.getInstance().getSeason() != null)
        {
            layout.emptyView.setLoading(true);

            BaseballTeamService.getInstance().getStandings(DataManager.getInstance().getSeason().id);
        }

    }


    @Override
    protected void refreshUi()
    {
        // Null means no standings are held yet, which shows the empty view.
        BaseballStandings standings = BaseballDataManager.getInstance().getStandings();

        boolean empty = standings == null;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        if (empty)
        {
            return;
        }
        // Rebuilt from scratch on each call (resume, standings event, sponsors event), so the old
        // rows are cleared first.
        layout.standingsLayout.removeAllViews();

        // Stays null when DataManager has no team.
        String favoriteTeamId = null;

        if (DataManager.getInstance().getTeam() != null)
        {
            favoriteTeamId = DataManager.getInstance().getTeam().id;
        }

        for (DivisionStandings divisionStandings : standings.divisions)
        {
            StandingsHeaderView stadingsHeaderView = new StandingsHeaderView(getContext());
            layout.standingsLayout.addView(stadingsHeaderView);

            stadingsHeaderView.setDivisionStandings(divisionStandings);

            for (TeamStandings teamStandings : divisionStandings.teams)
            {
                StandingsRowView teamStandingsView = new StandingsRowView(getContext());
                layout.standingsLayout.addView(teamStandingsView);

                teamStandingsView.setTeamStandings(teamStandings);

                // StringUtils.equals compares the ids without throwing on null.
                if (StringUtils.equals(teamStandings.team_id, favoriteTeamId))
                {
                    teamStandingsView.highlight();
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
    public void onStandingsFetched(BaseballTeamsEvent.StandingsFetched event)
    {
        layout.emptyView.setLoading(false);

        refreshUi();
    }


    /**
     * A sponsor update redraws the standings table; the sponsor view itself is only set up in
     * onResume.
     */
    @Subscribe
    public void onSponsorsFetched(AccountEvent.SponsorsFetched event)
    {
        refreshUi();
    }

    /**
     * Supplies a fixed analytics key for this screen in place of the base class's.
     */
    @Override
    protected String getAnalyticsKey() {
        return "Standings";
    }

}
