/*
 * Shows one baseball game's summary: team names, logos, the away–home score, a status caption, an
 * inning-by-inning scoreboard with R/H/E totals, pitcher decisions for completed games and a list
 * of scoring plays. setGameId opens a cancelable progress dialog and asks BaseballStatsService for
 * the summary. onGameSummaryFetched receives the GameSummaryFetched event from the shared Otto
 * bus, stores its summary in gameSummary and calls refreshUi. The view is registered on the bus
 * only while attached to a window, so events posted while it is detached are not delivered to it.
 * refreshUi rebuilds the scoreboard and info containers from gameSummary using InningColumnView,
 * GameInfoHeaderView and GameInfoRowView children.
 */
package com.daldalor.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daldalor.R;
import com.daldalor.api.events.GamedayEvent;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.gameSummary.GameSummaryInfo;
import com.daldalor.api.models.gameSummary.RunsPerInning;
import com.daldalor.api.models.gameSummary.ScoringPlays;
import com.daldalor.api.models.gameSummary.TeamScore;
import com.daldalor.api.models.gameSummary.TeamScoreboard;
import com.daldalor.databinding.LayoutGameSummaryBinding;
import com.daldalor.fan_engine.utilities.ImageHelper;
import com.daldalor.fan_engine.utilities.MainBus;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.services.BaseballStatsService;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GameSummaryLayout extends LinearLayout {

    private static final Logger log = LoggerFactory.getLogger(GameSummaryLayout.class);

    private LayoutGameSummaryBinding layout;
    private Context context;

    private String gameId;
    private ProgressDialog progressDialog;
    /**
     * Last summary taken from a bus event; null until the first event arrives and again whenever
     * an event carries none.
     */
    private GameSummary gameSummary;

    /**
     * Shared bus taken from MainBus in init and used only to register and unregister this view as
     * the window attach state changes.
     */
    Bus bus;

    public GameSummaryLayout(Context context) {
        super(context);
        init(context);
    }

    public GameSummaryLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GameSummaryLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach pairs with unregistering on detach; Otto rejects unregistering an
        // object that was never registered, so these two calls must stay balanced.
        bus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        bus.unregister(this);
        // Dismissing here keeps the dialog from outliving the view when it is detached before the
        // summary arrives; nulling it lets onGameSummaryFetched skip a second dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void init(Context context) {

        // inflate the layout and get reference to it
        layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_game_summary, this, true);

        this.context = context;

        bus = MainBus.getBus();
    }

    /**
     * Takes an Activity because a ProgressDialog is a window that needs an activity to host it.
     * Each call shows a new dialog and requests the summary again; gameId is kept only for the
     * error log in onGameSummaryFetched.
     */
    public void setGameId(Activity activity, String gameId) {

        this.gameId = gameId;

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(context.getString(R.string.loading_game_summary));
        progressDialog.setCancelable(true);
        progressDialog.show();

        // Nothing is drawn here; the screen changes only when the fetched summary reaches
        // onGameSummaryFetched.
        BaseballStatsService.getInstance().getGameSummary(gameId);
    }

    /**
     * Rows are appended to the scoreboard and info containers, which are cleared first, so each
     * call shows one full set.
     */
    private void refreshUi() {

        // Null when no event has arrived yet or the last event carried no summary; whatever is on
        // screen is left as it was.
        if (gameSummary == null) {
            return;
        }

        // A summary missing either team swaps the content for the empty view and sets that view's
        // status and loading texts.
        if (gameSummary.home == null || gameSummary.away == null) {
            layout.gameSummaryLayout.setVisibility(GONE);
            layout.emptyView.setVisibility(VISIBLE);
            layout.emptyView.setStatusText(R.string.empty_game_summaries);
            layout.emptyView.setLoadingText(R.string.loading_game_summary);
        }

        // Nicknames are shown upper-case; the score line below fills the dash string with the away
        // score first and the home score second.
        layout.homeTeamTextView.setText(TeamScore.getNickname(gameSummary.home).toUpperCase());
        layout.awayTeamTextView.setText(TeamScore.getNickname(gameSummary.away).toUpperCase());

        // score
        layout.scoreTextView.setText(String.format(context.getString(R.string.dash), TeamScore.getScore(gameSummary.away), TeamScore.getScore(gameSummary.home)));

        // final/progress
        if (gameSummary.isCompleted()) {
            // Completed games show the final caption; an "IN PROGRESS" status shows the half and
            // the ordinal inning, and any other status is shown as received.
            layout.finalTextView.setText(R.string.final_game_summary_caps);
        } else if (StringUtils.equals(gameSummary.status, "IN PROGRESS")) {
            // Example: half "top" and ordinalized "5th" give "TOP 5th"; only the half is
            // upper-cased, and a null inning object leaves the caption empty.
            String inning = "";
            if (gameSummary.inning != null) {
                inning += StringUtils.defaultString(gameSummary.inning.half).toUpperCase();
                inning += " ";
                inning += StringUtils.defaultString(gameSummary.inning.ordinalized);
            }
            layout.finalTextView.setText(inning);
        } else {
            layout.finalTextView.setText(gameSummary.status);
        }

        ImageHelper.loadImage(context, getLogoUrl(gameSummary.home), layout.homeTeamImageView);
        ImageHelper.loadImage(context, getLogoUrl(gameSummary.away), layout.awayTeamImageView);

        // scoreboard
        layout.scoringByInningLayout.removeAllViews();
        // Both containers are emptied before any builder runs because addInnings,
        // addGameInformation and addPlaysByInning only append; without this a second event would
        // stack a second scoreboard and a second list of plays.
        layout.gameInfoLayout.removeAllViews();
        addInnings();

        // game information
        if (gameSummary.isCompleted()) {
            // Pitcher decisions appear only for completed games; the scoring plays are appended to
            // the same gameInfoLayout afterwards, so the pitcher block always comes first.
            addGameInformation();
        }

        // scoring plays
        addPlaysByInning();
    }

    /**
     * Fills scoringByInningLayout left to right with a double-width team column, one column per
     * inning and then R, H and E columns, each putting the away value in score1 and the home value
     * in score2. If the scoreboard or either side of it is missing, nothing is added.
     */
    private void addInnings() {

        if (gameSummary.scoreboard == null) {
            log.warn("no scoreboard! {}", gameSummary);
            return;
        }

        TeamScoreboard awayTeamScoreboard = gameSummary.scoreboard.away;
        TeamScoreboard homeTeamScoreboard = gameSummary.scoreboard.home;
        if (homeTeamScoreboard == null || awayTeamScoreboard == null) {
            log.warn("no home/away! {}", gameSummary);
            return;
        }

        // header/teams row
        RunsPerInning teams = new RunsPerInning();
        // The first column has an empty title and carries the team abbreviations; a null
        // abbreviation becomes an empty string and the rest are upper-cased.
        teams.title = "";
        teams.score1 = StringUtils.defaultString(awayTeamScoreboard.abbreviation).toUpperCase();
        teams.score2 = StringUtils.defaultString(homeTeamScoreboard.abbreviation).toUpperCase();

        InningColumnView teamsLayout = new InningColumnView(context);
        layout.scoringByInningLayout.addView(teamsLayout);
        // Passing true gives this column two cells; InningColumnView splits the screen into 14
        // cells, which holds this column, nine innings and R/H/E exactly.
        teamsLayout.adjustWidth(true);
        teamsLayout.setInning(teams);

        // scoring by innings
        int inningCount = Math.max(9, Math.max(homeTeamScoreboard.runsPerInning.size(), awayTeamScoreboard.runsPerInning.size()));
        // There are always at least 9 inning columns, and more only when either team's list is
        // longer. For example, 11 entries give 11 columns. Indexes past a team's list show the ""
        // default.
        for (int i=0; i<inningCount; i++) {

            RunsPerInning inning = new RunsPerInning();
            // Titles are 1-based, so index 0 is labelled "1".
            inning.title = String.valueOf(i+1);
            inning.score1 = Utils.elementAt(awayTeamScoreboard.runsPerInning, i, "");
            inning.score2 = Utils.elementAt(homeTeamScoreboard.runsPerInning, i, "");

            InningColumnView inningLayout = new InningColumnView(context);
            inningLayout.adjustWidth(false);
            layout.scoringByInningLayout.addView(inningLayout);
            inningLayout.setInning(inning);
        }

        // R/H/E
        RunsPerInning rhe = new RunsPerInning();
        // Totals use defaultIfEmpty, so a null or empty R, H or E value shows "0", unlike inning
        // cells, which stay blank; setInning with true makes these three columns bold.
        rhe.title = "R";
        rhe.score1 = StringUtils.defaultIfEmpty(awayTeamScoreboard.r, "0");
        rhe.score2 = StringUtils.defaultIfEmpty(homeTeamScoreboard.r, "0");

        InningColumnView rheLayout = new InningColumnView(context);
        rheLayout.adjustWidth(false);
        layout.scoringByInningLayout.addView(rheLayout);
        rheLayout.setInning(rhe, true);

        // The rhe and rheLayout variables are reused for H and E, each time with a fresh
        // RunsPerInning and InningColumnView because the earlier ones now belong to views already
        // added.
        rhe = new RunsPerInning();
        rhe.title = "H";
        rhe.score1 = StringUtils.defaultIfEmpty(awayTeamScoreboard.h, "0");
        rhe.score2 = StringUtils.defaultIfEmpty(homeTeamScoreboard.h, "0");

        rheLayout = new InningColumnView(context);
        rheLayout.adjustWidth(false);
        layout.scoringByInningLayout.addView(rheLayout);
        rheLayout.setInning(rhe, true);

        rhe = new RunsPerInning();
        rhe.title = "E";
        rhe.score1 = StringUtils.defaultIfEmpty(awayTeamScoreboard.e, "0");
        rhe.score2 = StringUtils.defaultIfEmpty(homeTeamScoreboard.e, "0");

        rheLayout = new InningColumnView(context);
        rheLayout.adjustWidth(false);
        layout.scoringByInningLayout.addView(rheLayout);
        rheLayout.setInning(rhe, true);
    }

    /**
     * Builds the game-information block from the winning, losing and save pitchers and skips any
     * that is null or empty. If none remain, nothing is added, not even the header; otherwise a
     * header is followed by one row per pitcher in win, loss, save order.
     */
    private void addGameInformation() {

        // gather the pitcher information we can display

        GameSummaryInfo winningPitcher = new GameSummaryInfo();
        winningPitcher.title = context.getString(R.string.winning_pitcher);
        winningPitcher.description = StringUtils.defaultString(gameSummary.winningPitcher);

        GameSummaryInfo losingPitcher = new GameSummaryInfo();
        losingPitcher.title = context.getString(R.string.losing_pitcher);
        losingPitcher.description = StringUtils.defaultString(gameSummary.losingPitcher);

        GameSummaryInfo saver = new GameSummaryInfo();
        saver.title = context.getString(R.string.save_pitcher);
        saver.description = StringUtils.defaultString(gameSummary.savePitcher);

        // put them in a list
        List<GameSummaryInfo> gameInfo = new ArrayList<>();
        // defaultString has already turned null into "", so this one length check catches both
        // null and empty names.
        if (winningPitcher.description.length() > 0) {
            gameInfo.add(winningPitcher);
        }

        if (losingPitcher.description.length() > 0) {
            gameInfo.add(losingPitcher);
        }

        if (saver.description.length() > 0) {
            gameInfo.add(saver);
        }

        // don't display anything if nothing
        if (gameInfo.size() == 0) {
            return;
        }

        // add header
        GameInfoHeaderView headerView = new GameInfoHeaderView(context);
        headerView.setText(context.getString(R.string.game_information));
        layout.gameInfoLayout.addView(headerView);

        // add rows
        for (int i=0; i<gameInfo.size(); i++) {

            GameSummaryInfo gameSummaryInfo = gameInfo.get(i);

            // add row
            GameInfoRowView rowView = new GameInfoRowView(context);
            rowView.setInfo(gameSummaryInfo);
            layout.gameInfoLayout.addView(rowView);
        }
    }

    /**
     * Turns each scoring play into a row titled with its half and inning and described by the play
     * text, then appends a plays-by-inning header and those rows. A null list adds nothing, but an
     * empty list, or one in which every play lacks an inning, still adds the header with no rows.
     */
    private void addPlaysByInning() {

        if (gameSummary.scoringPlays == null) {
            log.warn("no scoring plays! {}", gameSummary);
            return;
        }

        // loop through making game information
        List<GameSummaryInfo> playsByInning = new ArrayList<>();
        for (int i=0; i<gameSummary.scoringPlays.size(); i++) {

            ScoringPlays scoringPlay = gameSummary.scoringPlays.get(i);

            GameSummaryInfo gameSummaryInfo = new GameSummaryInfo();

            // Plays without an inning are logged and dropped rather than shown with a blank title.
            if (scoringPlay.inning == null) {
                log.warn("bad inning! {}", scoringPlay);
                continue;
            }

            // Prefers the ordinal form and falls back to the plain number when ordinalized is null
            // or empty; for example, half "bottom" with ordinalized missing and number "7" fills
            // inning_combo with "bottom" and "7", and the result then goes through
            // Utils.toCamelCase.
            String inning = StringUtils.defaultIfEmpty(scoringPlay.inning.ordinalized, scoringPlay.inning.number);
            gameSummaryInfo.title = Utils.toCamelCase(String.format(context.getString(R.string.inning_combo), scoringPlay.inning.half, inning));
            gameSummaryInfo.description = scoringPlay.description;

            playsByInning.add(gameSummaryInfo);
        }

        // add header
        GameInfoHeaderView headerView = new GameInfoHeaderView(context);
        headerView.setText(context.getString(R.string.plays_by_inning));
        layout.gameInfoLayout.addView(headerView);

        // add rows
        for (int i=0; i<playsByInning.size(); i++) {

            GameSummaryInfo gameSummaryInfo = playsByInning.get(i);

            // add row
            GameInfoRowView rowView = new GameInfoRowView(context);
            rowView.setInfo(gameSummaryInfo);
            layout.gameInfoLayout.addView(rowView);
        }
    }

    /**
     * Returns null for a missing team, so ImageHelper receives a null URL instead of this line
     * throwing.
     */
    private String getLogoUrl(TeamScore teamScore) {
        if (teamScore == null) {
            return null;
        }

        return teamScore.logo;
    }

    /**
     * Runs for every GameSummaryFetched event posted while this view is registered; the event is
     * not matched against gameId, so any fetched summary replaces the current one.
     */
    @Subscribe
    public void onGameSummaryFetched(GamedayEvent.GameSummaryFetched event) {

        // hide dialog
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // set game summary and refresh
        gameSummary = event.gameSummary;
        // A null summary is logged with the requested id, and refreshUi then returns at once,
        // leaving the screen unchanged.
        if (gameSummary == null) {
            log.error("no game summary for: {}", this.gameId);
        }

        refreshUi();
    }
}
