/*
 * Shows a game's box score one team at a time, with a spinner to switch between home and away.
 * onResume requests the score for the GAME_ID argument. The reply arrives as a BoxScoreFetched
 * event in onBoxScoreFetched, which stores it, fills the spinner and redraws. refreshUi rebuilds
 * the whole table from teamBoxScore on each call: a batting header, batter rows and a batting
 * totals row, then the same three parts for pitching. The spinner's item order ties position 0 to
 * the home team and position 1 to the away team.
 */
package com.daldalor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.events.GamedayEvent;
import com.daldalor.api.models.boxScore.BoxScore;
import com.daldalor.api.models.boxScore.BoxScoreBatting;
import com.daldalor.api.models.boxScore.BoxScorePitching;
import com.daldalor.api.models.boxScore.TeamBoxScore;
import com.daldalor.databinding.FragmentBoxScoreBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.services.BaseballStatsService;
import com.daldalor.views.BoxScoreHeaderView;
import com.daldalor.views.BoxScoreRowView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoxScoreFragment extends BaseFragment implements AdapterView.OnItemSelectedListener
{
    private final static Logger log = LoggerFactory.getLogger(BoxScoreFragment.class);


    /**
     * Created in onCreateView; every other method uses it, so they all assume onCreateView has
     * already run.
     */
    private FragmentBoxScoreBinding layout;
    /**
     * The whole game from the latest successful fetch, kept so a spinner change can switch between
     * its home and away halves.
     */
    private BoxScore boxScore;
    /**
     * The team half being drawn; it stays null until a fetch returns a box score, and refreshUi
     * treats null as empty.
     */
    private TeamBoxScore teamBoxScore;
    /**
     * Null when there are no arguments or no GAME_ID key; then onResume requests nothing.
     */
    private String gameId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_box_score, container, false);

        Bundle args = getArguments();
        if (args != null)
        {
            gameId = args.getString("GAME_ID");
        }

        layout.emptyView.setStatusText(R.string.empty_boxscore);
        layout.emptyView.setLoadingText(R.string.loading_boxscore);

        return layout.getRoot();
    }


    @Override
    public void onResume()
    {
        super.onResume();

        // Drawing before fetching shows whatever is already held, or the empty view if nothing is,
        // while the request is pending.
        refreshUi();

        if (gameId != null)
        {
            // The loading state is cleared in onBoxScoreFetched when the event arrives.
            layout.emptyView.setLoading(true);
            BaseballStatsService.getInstance().getBoxScore(gameId);
        } else
        {
            log.debug("reloadData: no team");
        }
    }


    @Override
    protected void refreshUi()
    {
        boolean empty = teamBoxScore == null;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);

        if (empty)
        {
            return;
        }

        // This runs on every resume, fetch and spinner change, so the old rows are removed first
        // or each redraw would stack a second table under the first.
        layout.boxScoreLayout.removeAllViews();

        BoxScoreHeaderView battingHeader = new BoxScoreHeaderView(getActivity());
        battingHeader.setBoxScore(BoxScoreHeaderView.Type.BATTING);
        layout.boxScoreLayout.addView(battingHeader);

        // Shading alternates, starting with white: with four batters, rows 1 and 3 get a white
        // background and rows 2 and 4 keep whatever BoxScoreRowView sets.
        boolean highlighted = true;
        for (BoxScoreBatting batting : teamBoxScore.batting)
        {
            BoxScoreRowView view = new BoxScoreRowView(getActivity());
            view.setBoxScore(batting);
            if (highlighted)
            {
                view.setRowBackgroundColor(android.R.color.white);
            }
            highlighted = !highlighted;

            layout.boxScoreLayout.addView(view);
        }

        // The totals come from the same batting list, so they match the rows just drawn.
        addBattingTotals();

        BoxScoreHeaderView pitchingHeader = new BoxScoreHeaderView(getActivity());
        pitchingHeader.setBoxScore(BoxScoreHeaderView.Type.PITCHING);
        layout.boxScoreLayout.addView(pitchingHeader);

        // Reset so the pitching shading starts on white whatever the batting row count was.
        highlighted = true;
        for (BoxScorePitching pitching : teamBoxScore.pitching)
        {
            BoxScoreRowView view = new BoxScoreRowView(getActivity());
            view.setBoxScore(pitching);
            if (highlighted)
            {
                view.setRowBackgroundColor(android.R.color.white);
            }
            highlighted = !highlighted;

            layout.boxScoreLayout.addView(view);
        }

        addPitchingTotals();
    }


    @Subscribe
    public void onBoxScoreFetched(GamedayEvent.BoxScoreFetched event)
    {
        // Cleared before the null check so the loading indicator stops even when no box score came
        // back; in that case the previously shown data stays.
        layout.emptyView.setLoading(false);

        if (event.boxScore == null)
        {
            return;
        }

        boxScore = event.boxScore;
        // Each new fetch starts on the home team, which matches spinner position 0.
        teamBoxScore = boxScore.home;

        setupSpinner();
        refreshUi();
    }


    /**
     * Puts the home name at index 0 and the away name at index 1, the order onItemSelected maps
     * back to teams. If either half is missing, the spinner gets no adapter and the view stays on
     * home.
     */
    private void setupSpinner()
    {
        if (boxScore == null)
        {
            return;
        }

        if ((boxScore.home == null) || (boxScore.away == null))
        {
            return;
        }

        ArrayList<String> dates = new ArrayList<>();
        dates.add(boxScore.home.team.name);
        dates.add(boxScore.away.team.name);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner_dropdown_schedule, dates);
        adapter.setDropDownViewResource(R.layout.spinner_schedule);
        layout.spinner.setAdapter(adapter);
        layout.spinner.setOnItemSelectedListener(this);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // Only positions 0 and 1 exist. Any other value would leave teamBoxScore unchanged but
        // still redraw.
        if (position == 0)
        {
            teamBoxScore = boxScore.home;
        } else if (position == 1)
        {
            teamBoxScore = boxScore.away;
        }

        refreshUi();
    }


    /**
     * Selection can only be cleared here, and doing so leaves the current team on screen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    /**
     * Builds a synthetic totals row by summing each batter's string stats. Each stat must parse as
     * an integer, because Integer.valueOf throws NumberFormatException otherwise and the redraw
     * stops partway. For example, at-bats of 4, 3 and 4 give a totals AB of "11".
     */
    private void addBattingTotals()
    {
        BoxScoreBatting boxScoreBatting = new BoxScoreBatting();
        boxScoreBatting.name = getString(R.string.totals);

        int ab = 0;
        int r = 0;
        int h = 0;
        int hr = 0;
        int rbi = 0;
        int bb = 0;
        int so = 0;

        for (BoxScoreBatting batting : teamBoxScore.batting)
        {
            ab += Integer.valueOf(batting.ab);
            r += Integer.valueOf(batting.r);
            h += Integer.valueOf(batting.h);
            hr += Integer.valueOf(batting.hr);
            rbi += Integer.valueOf(batting.rbi);
            bb += Integer.valueOf(batting.bb);
            so += Integer.valueOf(batting.so);
        }

        boxScoreBatting.ab = String.valueOf(ab);
        boxScoreBatting.r = String.valueOf(r);
        boxScoreBatting.h = String.valueOf(h);
        boxScoreBatting.hr = String.valueOf(hr);
        boxScoreBatting.rbi = String.valueOf(rbi);
        boxScoreBatting.bb = String.valueOf(bb);
        boxScoreBatting.so = String.valueOf(so);

        BoxScoreRowView view = new BoxScoreRowView(getActivity());
        view.setBoxScore(boxScoreBatting);
        // A dark background and white text set the totals row apart from the alternating player
        // rows.
        view.setRowBackgroundColor(R.color.daldalor_dark_gray_4);
        view.setRowTextColor(android.R.color.white);
        layout.boxScoreLayout.addView(view);
    }

    /**
     * Sums the pitching stats the same way, except innings, which are converted through
     * StatsFragment.ipToOuts and summed as outs. H, R, ER, BB and SO must all parse as integers.
     */
    private void addPitchingTotals()
    {
        BoxScorePitching boxScorePitching = new BoxScorePitching();
        boxScorePitching.name = getString(R.string.totals);

        // Worked example: if the pitchers' outs add up to 16, the totals show 16 / 3 = 5 and 16 %
        // 3 = 1, which gives "5.1"; 15 outs give "5.0".
        int outs = 0;
        int h = 0;
        int r = 0;
        int er = 0;
        int bb = 0;
        int so = 0;

        for (BoxScorePitching pitching : teamBoxScore.pitching)
        {
            outs += StatsFragment.ipToOuts(pitching.ip);
            h += Integer.valueOf(pitching.h);
            r += Integer.valueOf(pitching.r);
            er += Integer.valueOf(pitching.er);
            bb += Integer.valueOf(pitching.bb);
            so += Integer.valueOf(pitching.so);
        }

        // Innings are in thirds notation ("5.2" is five innings and two outs), so outs are summed
        // and carried into whole innings.
        boxScorePitching.ip = (outs / 3) + "." + (outs % 3);
        boxScorePitching.h = String.valueOf(h);
        boxScorePitching.r = String.valueOf(r);
        boxScorePitching.er = String.valueOf(er);
        boxScorePitching.bb = String.valueOf(bb);
        boxScorePitching.so = String.valueOf(so);

        BoxScoreRowView view = new BoxScoreRowView(getActivity());
        view.setBoxScore(boxScorePitching);
        view.setRowBackgroundColor(R.color.daldalor_dark_gray_4);
        view.setRowTextColor(android.R.color.white);
        layout.boxScoreLayout.addView(view);
    }
}
