/*
 * Shows a team's season batting, pitching and fielding stats as a table of rows built in code.
 * onResume redraws whatever was last loaded, then asks BaseballStatsService for all three stat
 * sets for the current team and season held by DataManager. The answers arrive as separate bus
 * events; each handler stores its set in a field and rebuilds the whole table. Team and season
 * fetch events retry the request, since reloadData does nothing until both are known. Each loaded
 * section gets its player rows plus a dark totals row summed from the same data.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.events.StatsEvent;
import com.daldalor.api.models.stats.BattingStat;
import com.daldalor.api.models.stats.BattingStats;
import com.daldalor.api.models.stats.FieldingPlayer;
import com.daldalor.api.models.stats.FieldingStat;
import com.daldalor.api.models.stats.FieldingStats;
import com.daldalor.api.models.stats.PitchingStat;
import com.daldalor.api.models.stats.PitchingStats;
import com.daldalor.databinding.FragmentStatsBinding;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.services.BaseballStatsService;
import com.daldalor.views.StatsHeaderView;
import com.daldalor.views.StatsRowView;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatsFragment extends BaseFragment {
    private static final Logger log = LoggerFactory.getLogger(StatsFragment.class);

    /**
     * Created in onCreateView; every other method reaches the empty view and stats container
     * through it, so they must run after the view exists.
     */
    private FragmentStatsBinding layout;
    /**
     * Each of the three stat fields stays null until its fetch event arrives and then holds the
     * latest result; refreshUi treats null as not loaded.
     */
    private BattingStats battingStats;
    private PitchingStats pitchingStats;
    private FieldingStats fieldingStats;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the root is returned for the framework to attach.
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_stats, container, false);
        layout.emptyView.setStatusText(R.string.empty_stats);
        layout.emptyView.setLoadingText(R.string.loading_stats);
        return layout.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the sets already kept in the fields first, so earlier results show while
        // the new requests run.
        refreshUi();
        reloadData();
    }

    private void reloadData() {
        DataManager dataManager = DataManager.getInstance();
        // Without both ids there is nothing to request; the TeamFetched and SeasonFetched handlers
        // call this again once that data arrives.
        if (dataManager.getTeam() == null || dataManager.getSeason() == null) {
            log.debug("reloadData: no team/season");
            return;
        }

        // The three requests are fired without waiting; results come back only through the
        // StatsEvent handlers below.
        layout.emptyView.setLoading(true);
        BaseballStatsService.getInstance().getBattingStats(dataManager.getTeam().id,
                dataManager.getSeason().id);

        BaseballStatsService.getInstance().getPitchingStats(dataManager.getTeam().id,
                dataManager.getSeason().id);

        BaseballStatsService.getInstance().getFieldingStats(dataManager.getTeam().id,
                dataManager.getSeason().id);
    }

    @Override
    protected void refreshUi() {
        // The empty view shows only while none of the three sets has arrived; once any one is
        // present the table is drawn and the other sections show just their headers.
        boolean empty = battingStats == null && pitchingStats == null && fieldingStats == null;

        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) return;

        // The table is rebuilt from scratch on each call, so clearing keeps rows from doubling
        // when several fetch events arrive.
        layout.statsLayout.removeAllViews();

        // Batting
        StatsHeaderView batHeaderView = new StatsHeaderView(getActivity());
        batHeaderView.setBoxScore(StatsHeaderView.Type.BATTING);
        layout.statsLayout.addView(batHeaderView);

        if (battingStats != null) {
            // Starts true so the first, third, fifth rows get a white background and the rows
            // between keep the default, striping the section.
            boolean altColor = true;
            for(BattingStat bat : battingStats.stats) {
                StatsRowView rowView = new StatsRowView(getActivity());
                rowView.setBattingStat(bat);
                if (altColor) {
                    rowView.setRowBackgroundColor(android.R.color.white);
                }
                altColor = !altColor;

                layout.statsLayout.addView(rowView);
            }
            // The totals row goes last in the batting section, after all player rows.
            addBattingTotals();
        }


        // Pitching
        StatsHeaderView pitHeaderView = new StatsHeaderView(getActivity());
        pitHeaderView.setBoxScore(StatsHeaderView.Type.PITCHING);
        layout.statsLayout.addView(pitHeaderView);

        if (pitchingStats != null) {
            boolean altColor = true;
            for(PitchingStat pit : pitchingStats.stats) {
                StatsRowView rowView = new StatsRowView(getActivity());
                rowView.setPitchingStat(pit);
                if (altColor) {
                    rowView.setRowBackgroundColor(android.R.color.white);
                }
                altColor = !altColor;

                layout.statsLayout.addView(rowView);
            }
            addPitchingTotals();
        }


        // Fielding
        StatsHeaderView fieldingHeaderView = new StatsHeaderView(getActivity());
        fieldingHeaderView.setBoxScore(StatsHeaderView.Type.FIELDING);
        layout.statsLayout.addView(fieldingHeaderView);

        if (fieldingStats != null) {
            boolean altColor = true;
            // Fielding data is grouped: each stat entry holds a list of players and every player
            // becomes its own row; the striping runs on across groups without restarting.
            for (FieldingStat stat : fieldingStats.stats) {
                for (FieldingPlayer fp : stat.players) {
                    StatsRowView rowView = new StatsRowView(getActivity());
                    rowView.setFieldingStat(fp);
                    if (altColor) {
                        rowView.setRowBackgroundColor(android.R.color.white);
                    }
                    altColor = !altColor;

                    layout.statsLayout.addView(rowView);
                }
            }
            addFieldingTotals();
        }
    }

    private void addBattingTotals() {
        BattingStat batTotals = new BattingStat();
        batTotals.playerShortname = getString(R.string.totals);

        // Counts arrive as strings and are parsed with Integer.valueOf; a blank or non-numeric
        // value throws NumberFormatException and aborts the redraw.
        int ab = 0, runs = 0, hits = 0, hr = 0, rbi = 0, bb = 0, so = 0;
        for (BattingStat bat: battingStats.stats) {
            ab += Integer.valueOf(bat.ab);
            runs += Integer.valueOf(bat.r);
            hits += Integer.valueOf(bat.h);
            hr += Integer.valueOf(bat.hr);
            rbi += Integer.valueOf(bat.rbi);
            bb += Integer.valueOf(bat.bb);
            so += Integer.valueOf(bat.so);
        }

        batTotals.ab = String.valueOf(ab);
        batTotals.r = String.valueOf(runs);
        batTotals.h = String.valueOf(hits);
        batTotals.hr = String.valueOf(hr);
        batTotals.rbi = String.valueOf(rbi);
        batTotals.bb = String.valueOf(bb);
        batTotals.so = String.valueOf(so);


        StatsRowView rowView = new StatsRowView(getActivity());
        rowView.setBattingStat(batTotals);
        // Dark background and white text set the totals row apart from the striped player rows.
        rowView.setRowBackgroundColor(R.color.daldalor_dark_gray_4);
        rowView.setRowTextColor(android.R.color.white);

        layout.statsLayout.addView(rowView);
    }

    private void addPitchingTotals() {
        PitchingStat pitTotals = new PitchingStat();
        pitTotals.playerShortname = getString(R.string.totals);

        int outs = 0;
        int so = 0, bb = 0, h = 0, r = 0, er = 0;

        for (PitchingStat pit : pitchingStats.stats) {
            // Innings can't be summed as decimals: "5.2" plus "3.1" would give 8.3, but as outs
            // they are 17 + 10 = 27, which the line below turns into "9.0".
            outs += ipToOuts(pit.ip);
            h += Integer.valueOf(pit.h);
            r += Integer.valueOf(pit.r);
            er += Integer.valueOf(pit.er);
            bb += Integer.valueOf(pit.bb);
            so += Integer.valueOf(pit.so);
        }

        // Innings are in thirds notation ("5.2" is five innings and two outs), so outs are summed
        // and carried into whole innings.
        pitTotals.ip = (outs / 3) + "." + (outs % 3);
        pitTotals.h = String.valueOf(h);
        pitTotals.r = String.valueOf(r);
        pitTotals.er = String.valueOf(er);
        pitTotals.bb = String.valueOf(bb);
        pitTotals.so = String.valueOf(so);

        StatsRowView rowView = new StatsRowView(getActivity());
        rowView.setPitchingStat(pitTotals);
        rowView.setRowBackgroundColor(R.color.daldalor_dark_gray_4);
        rowView.setRowTextColor(android.R.color.white);

        layout.statsLayout.addView(rowView);
    }

    /** Outs in an innings-pitched figure in thirds notation: "5.2" is 17. */
    static int ipToOuts(String ip) {
        double value = Double.valueOf(ip);
        int whole = (int) value;
        // The fraction is rounded, not truncated, because in binary doubles "4.1" minus 4 is just
        // under 0.1; times 10 that is 0.99999…, which a cast would turn into 0 outs instead of 1.
        return whole * 3 + (int) Math.round((value - whole) * 10d);
    }

    private void addFieldingTotals() {
        FieldingPlayer fpTotals = new FieldingPlayer();
        fpTotals.playerShortname = getString(R.string.totals);

        int games = 0, assists = 0, po = 0;

        // Walks the same nested groups as refreshUi so the totals cover every fielding row shown.
        for (FieldingStat stat : fieldingStats.stats) {
            for (FieldingPlayer fp : stat.players) {
                assists += Double.valueOf(fp.a);
                games += Integer.valueOf(fp.g);
                po += Integer.valueOf(fp.po);
            }
        }

        fpTotals.a = String.valueOf(assists);
        fpTotals.g = String.valueOf(games);
        fpTotals.po = String.valueOf(po);

        StatsRowView rowView = new StatsRowView(getActivity());
        rowView.setFieldingStat(fpTotals);
        rowView.setRowBackgroundColor(R.color.daldalor_dark_gray_4);
        rowView.setRowTextColor(android.R.color.white);

        layout.statsLayout.addView(rowView);
    }

    @Override
    protected String getAnalyticsKey() {
        return "Stats";
    }

    /**
     * A newly fetched team or season may complete the pair reloadData needs, so the stats are
     * requested again.
     */
    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched event) {
        reloadData();
    }

    @Subscribe
    public void onSeasonFetched(TeamsEvent.SeasonFetched event) {
        reloadData();
    }

    @Subscribe
    public void onBattingStatsFetched(StatsEvent.BattingStatsFetched event) {
        // Each stats handler stores its set and redraws the whole table; the three may arrive in
        // any order.
        layout.emptyView.setLoading(false);
        battingStats = event.battingStats;
        refreshUi();
    }

    @Subscribe
    public void onPitchingStatsFetched(StatsEvent.PitchingStatsFetched event) {
        layout.emptyView.setLoading(false);
        pitchingStats = event.pitchingStats;
        refreshUi();
    }

    @Subscribe
    public void onFieldingStatsFetched(StatsEvent.FieldingStatsFetched event) {
        layout.emptyView.setLoading(false);
        fieldingStats = event.fieldingStats;
        refreshUi();
    }
}
