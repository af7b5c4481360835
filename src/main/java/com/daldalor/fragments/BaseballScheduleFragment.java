/*
 * Lists baseball games in one of two modes set by the fragment arguments: a short view starting at
 * the last completed game, or a full view of either upcoming or past games with a month spinner.
 * refreshUi rebuilds the game list from BaseballDataManager, recomputes monthIndexes (where each
 * month starts in the list, parallel to spinnerOptions), and fills the adapter and the empty view.
 * The spinner and the scroll listener keep each other in step: choosing a month scrolls the list,
 * and scrolling selects the month of the first visible row. The manualSpinnerChange flag stops
 * that programmatic selection from scrolling the list back. Bus handlers call refreshUi when
 * schedule, season or sponsor data arrives.
 */
package com.daldalor.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;
import com.daldalor.activities.BaseballGameSummaryActivity;
import com.daldalor.activities.BaseballTabbarActivity;
import com.daldalor.adapters.ScheduleArrayAdapter;
import com.daldalor.api.events.BaseballTeamsEvent;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.databinding.FragmentScheduleBinding;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.team.Season;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.managers.BaseballDataManager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseballScheduleFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(BaseballScheduleFragment.class);

    /**
     * Argument key; when true the full view is used, with the month spinner and date-filtered
     * games, instead of the short window of games.
     */
    public static final String SORT_BY_MONTH = "SORT_BY_MONTH";
    /**
     * Argument key; in the full view it keeps finished games from before the end of today, newest
     * first, instead of upcoming games.
     */
    public static final String PAST_GAMES_ONLY = "PAST_GAMES_ONLY";

    private FragmentScheduleBinding layout;

    private List<BaseballGame> schedule;
    private boolean isFullScheduleView;
    private boolean pastGamesOnly;
    private LinearLayoutManager layoutManager;
    private ScheduleArrayAdapter adapter;
    private ArrayAdapter<String> spinnerArrayAdapter;
    /**
     * Last first-visible row seen by the scroll listener, so spinner updates run only when it
     * changes.
     */
    private int firstVisiblePosition = 0;
    /**
     * Entry i is the schedule position of the first game of month spinnerOptions[i]; setupSpinner
     * rebuilds both lists together.
     */
    private List<Integer> monthIndexes = new ArrayList<>();
    /**
     * Backing list of spinnerArrayAdapter, changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<String> spinnerOptions = new ArrayList<>();
    private boolean manualScroll;
    /**
     * Set just before a programmatic setSelection so that onItemSelected ignores the resulting
     * callback instead of scrolling.
     */
    private boolean manualSpinnerChange;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false);

        layoutManager = new LinearLayoutManager(getActivity());

        // Handle arguments
        Bundle bundle = getArguments();
        // Without arguments both flags stay false, which gives the short view of upcoming games.
        if (bundle != null) {
            isFullScheduleView = bundle.getBoolean(SORT_BY_MONTH);
            pastGamesOnly = bundle.getBoolean(PAST_GAMES_ONLY);
        }

        // Setup spinner
        spinnerArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_dropdown_schedule, spinnerOptions);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_schedule);
        layout.spinner.setAdapter(spinnerArrayAdapter);
        layout.spinner.setOnItemSelectedListener(this);

        layout.scheduleRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the inverse flag (true for the short view) and this fragment as the
        // click listener for its rows.
        adapter = new ScheduleArrayAdapter(getContext(), !isFullScheduleView, pastGamesOnly, this);
        layout.scheduleRecyclerView.setAdapter(adapter);

        setupScrollListener();

        if (!pastGamesOnly) {
            layout.emptyView.setStatusImage(R.drawable.empty_state_schedule, 86.0F);
        }

        return layout.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        UiUtils.setupSponsor(layout.sponsorView, Sponsor.SponsorType.SCHEDULE_TOP);
    }

    @Override
    protected void refreshUi() {

        // Each refresh replaces schedule, which onClick and the spinner positions are read
        // against.
        schedule = getSchedule();

        setupSpinner();

        adapter.setGameList(schedule);

        // Get the next season (used in the out-of-season empty view message)
        String nextSeason = getNextSeasonString();
        // Falls back to the current calendar year when there is no season or its name holds no
        // parsable year.
        if (nextSeason == null) {
            nextSeason = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        }

        boolean empty = adapter.getItemCount() == 0;
        layout.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            String string = pastGamesOnly ? getString(R.string.empty_game_summaries)
                    : getString(R.string.upcoming_schedule, nextSeason);
            layout.emptyView.setTopText(string);
            layout.emptyView.setStatusText(0);
        }
    }

    /**
     * Takes the text from the first "20" in the season name to its end and returns that number
     * plus one. A name of "Season 2023" gives "2024". "2023-24" fails to parse, so it is logged
     * and null is returned.
     */
    private String getNextSeasonString() {

        Season season = DataManager.getInstance().getSeason();
        if (season != null) {
            String result = season.name;
            int index = result.indexOf("20");
            if (index >= 0) {
                String seasonString = result.substring(index);
                try {
                    int year = Integer.parseInt(seasonString);
                    result = String.valueOf(year + 1);
                    return result;
                } catch (Exception e) { log.error("getNextSeasonString: season:" + seasonString, e); }
            }
        }

        return null;
    }


    private void setupSpinner() {

        // Cleared before the early return so that onItemSelected and the scroll listener never use
        // month positions from an earlier list.
        monthIndexes.clear();

        if (!isFullScheduleView || schedule.size() == 0) {
            layout.spinnerLayout.setVisibility(View.GONE);
            return;
        }

        spinnerOptions.clear();

        // First month
        Date lastDate = schedule.get(0).startsAt;
        spinnerOptions.add(DateUtils.getMonthAndYear(lastDate));
        monthIndexes.add(0);

        // Subsequent months
        for (int i = 0; i < schedule.size(); ++i) {
            BaseballGame game = schedule.get(i);
            if (!DateUtils.dateInSameMonth(lastDate, game.startsAt)) {
                lastDate = game.startsAt;
                spinnerOptions.add(DateUtils.getMonthAndYear(lastDate));
                monthIndexes.add(i);
            }
        }

        spinnerArrayAdapter.notifyDataSetChanged();
        // A single month leaves nothing to choose, so the spinner is hidden.
        if (monthIndexes.size() <= 1) {
            layout.spinnerLayout.setVisibility(View.GONE);
        } else {
            layout.spinnerLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Swallows the callback caused by manualSpinnerChange's own setSelection, so a
        // scroll-driven update does not jump the list to the start of the month.
        if (manualSpinnerChange) {
            manualSpinnerChange = false;
            return;
        }

        // The offset is read before refreshUi, because refreshUi clears and rebuilds monthIndexes.
        int offset = monthIndexes.get(position);
        refreshUi();

        LinearLayoutManager layoutManager = (LinearLayoutManager) layout.scheduleRecyclerView.getLayoutManager();
        // Puts the first game of the chosen month at the top of the list.
        layoutManager.scrollToPositionWithOffset(offset, 0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void setupScrollListener() {

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (manualScroll) {
                    manualScroll = false;
                    return;
                }

                // onScrolled fires for every small movement; the work is done only when the first
                // visible row changes.
                if (firstVisiblePosition == layoutManager.findFirstVisibleItemPosition())
                    return;

                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Finds the month range holding the first visible row, and the last month takes
                // every row from its start onward. With monthIndexes 0, 1, 3 and first visible row
                // 2, month 1 is selected; with no months the loop does nothing.
                for (int i = 0; i < monthIndexes.size(); ++i) {

                    int current = monthIndexes.get(i);

                    if (i == monthIndexes.size() - 1) {
                        manualSpinnerChange(i);
                        break;
                    }

                    int next = monthIndexes.get(i + 1);
                    if (firstVisiblePosition >= current && firstVisiblePosition < next) {
                        manualSpinnerChange(i);
                        break;
                    }
                }
            }
        };

        layout.scheduleRecyclerView.addOnScrollListener(scrollListener);
    }

    private void manualSpinnerChange(int position) {

        // Selects only when the position differs, because selecting the current position may give
        // no callback and would leave the flag set to swallow the user's next real choice.
        if (layout.spinner.getSelectedItemPosition() != position) {
            manualSpinnerChange = true;
            layout.spinner.setSelection(position);
        }
    }

    private List<BaseballGame> getSchedule() {

        List<BaseballGame> result = new ArrayList<>();

        ArrayList<BaseballGame> schedule = BaseballDataManager.getInstance().getSchedule();
        if (schedule == null || schedule.size() == 0) {
            return result;
        }

        if (!isFullScheduleView) {
            // Find the last completed game
            int index = schedule.size() - 1 ;
            // Walks back from the end to the last completed game; it stops at 0, so if no game is
            // completed the window starts at the first game.
            while (index > 0 && !schedule.get(index).isCompleted()) {
                --index;
            }

            // All games are complete.
            if (index == schedule.size() - 1) {
                return result;
            }

            // Window of up to 11 games starting at the last completed one. With 20 games and the
            // last completed at 7 it shows positions 7 to 17; toIndex is clamped to the size, so
            // fewer are shown near the end.
            int count = 11;

            int toIndex = index + count;
            if (toIndex >= schedule.size()) {
                toIndex = schedule.size();
            }

            result.addAll(schedule.subList(index, toIndex));

            return result;
        } else {

            Calendar now = Calendar.getInstance();
            // Hour 24 rolls the lenient Calendar to midnight at the end of today, so past mode
            // includes today's finished games; upcoming mode uses midnight at the start of today.
            now.set(Calendar.HOUR_OF_DAY, pastGamesOnly ? 24 : 0);
            now.set(Calendar.MINUTE, 0);
            now.set(Calendar.SECOND, 0);
            now.set(Calendar.MILLISECOND, 0);
            Date mark = now.getTime();

            for (BaseballGame game : schedule) {
                boolean isFinished = game.isCompleted();
                // Past mode keeps completed games that start before the mark; upcoming mode keeps
                // unfinished games that start after it.
                if (pastGamesOnly && isFinished && mark.after(game.startsAt)) {
                    result.add(game);
                } else if (!pastGamesOnly && !isFinished && mark.before(game.startsAt)) {
                    result.add(game);
                }
            }

            if (pastGamesOnly) {
                // Reversed so the most recent game comes first.
                Collections.reverse(result);
            }
        }

        return result;
    }

    @Override
    public void onClick(View v) {

        // If the user clicks a game, open its game summary
        int index = layout.scheduleRecyclerView.getChildLayoutPosition(v);
        // The index may equal schedule.size(), one row after the games; -1 comes back for a view
        // with no layout position.
        if (index >= 0 && index <= schedule.size()) {

            if (index == schedule.size()) {

                // if clicked on the last item, we open the full schedule
                BaseballTabbarActivity activity = (BaseballTabbarActivity) getActivity();
                if (activity != null) {
                    activity.handleNavigationUrl("daldalor://team/schedule");
                }

            } else {

                BaseballGame game = schedule.get(index);
                // Open game summary
                Intent intent = new Intent(getActivity(), BaseballGameSummaryActivity.class);
                // The summary screen gets the game by its id under the "GAME_ID" key.
                intent.putExtra("GAME_ID", game.id);
                startActivity(intent);
            }

        } else {
            log.warn("onClick: bad index:{}", index);
        }

    }

    @Subscribe
    public void onScheduleFetched(BaseballTeamsEvent.ScheduleFetched event) {
        refreshUi();
    }

    @Subscribe
    public void onSeasonsFetched(TeamsEvent.SeasonFetched event) {
        refreshUi();
    }

    /**
     * A sponsor update triggers a full list refresh, while the sponsor banner itself is set up
     * only in onResume.
     */
    @Subscribe
    public void onSponsorsFetched(AccountEvent.SponsorsFetched event) {
        refreshUi();
    }

    @Override
    protected String getAnalyticsKey() {
        return "Baseball schedule";
    }


}
