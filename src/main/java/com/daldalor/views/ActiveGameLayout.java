/*
 * Inflates the active-game card through data binding and fills it from a GameSummary.
 * setGameSummary stores the summary and rewrites the card through refreshUi, which picks one of
 * two layouts from isCompleted. A live game shows each side's active pitcher and the current
 * inning. A finished game shows the winning and losing pitchers and the inning count. Both then
 * write the stadium, team names and scores, and setUpButtons wires the summary button to open
 * BaseballGameSummaryActivity for the game's id.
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
import com.daldalor.activities.BaseballGameSummaryActivity;
import com.daldalor.api.models.gameSummary.ActivePitcher;
import com.daldalor.api.models.gameSummary.GameSummary;
import com.daldalor.api.models.gameSummary.TeamScore;
import com.daldalor.databinding.LayoutActiveGameBinding;

import org.apache.commons.lang3.StringUtils;

public class ActiveGameLayout extends LinearLayout {
    /**
     * Public binding to the inflated card, so callers can reach its child views directly; it is
     * assigned once, in init.
     */
    public LayoutActiveGameBinding layout;
    private Context context;
    private GameSummary gameSummary;

    public ActiveGameLayout(Context context) {
        super(context);
        init(context);
    }

    public ActiveGameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActiveGameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true adds the card's views as
     * children of this layout.
     */
    private void init(Context context) {
        this.layout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_active_game, this, true);
        this.context = context;
    }

    /**
     * Each call replaces the held summary and rewrites the whole card, so one view can be reused
     * for another game. The summary must not be null, because refreshUi reads it without a check.
     */
    public void setGameSummary(GameSummary gameSummary) {
        this.gameSummary = gameSummary;
        refreshUi();
    }

    private void refreshUi() {
        // Set up our overview data
        if (!gameSummary.isCompleted()) {
            // active game
            this.layout.titleTextView.setText(context.getString(R.string.game_day));
            // Filled from the home team and written to the home rows. If home is null it stays
            // null, and both helpers below return empty strings for that side.
            ActivePitcher awayTeamPitcher = null;
            if (gameSummary.home != null) {
                awayTeamPitcher = this.gameSummary.home.activePitcher;
            }
            this.layout.homeTeamPitcherTextView.setText(getPitcherName(awayTeamPitcher));
            this.layout.homeTeamStatsTextView.setText(getPitcherStats(awayTeamPitcher));
            ActivePitcher homeTeamPitcher = null;
            if (gameSummary.away != null) {
                homeTeamPitcher = this.gameSummary.away.activePitcher;
            }
            this.layout.awayTeamPitcherTextView.setText(getPitcherName(homeTeamPitcher));
            this.layout.awayTeamStatsTextView.setText(getPitcherStats(homeTeamPitcher));

            String inningDescriptionText = "";
            String inningText = "";
            // Example: half "top" with ordinalized "7th" gives TOP and 7th. An empty or null
            // ordinalized falls back to the raw number, so "" and "7" give 7. Without an inning
            // object, the status takes the description row and the inning row is cleared.
            if (this.gameSummary.inning != null) {
                inningDescriptionText = StringUtils.defaultString(this.gameSummary.inning.half, "").toUpperCase();
                inningText = StringUtils.defaultIfEmpty(this.gameSummary.inning.ordinalized, this.gameSummary.inning.number);
            } else {
                inningDescriptionText = this.gameSummary.status;
            }
            this.layout.inningDescriptionTextView.setText(inningDescriptionText);
            this.layout.inningTextView.setText(inningText);
        } else {
            // completed game
            this.layout.titleTextView.setText(context.getString(R.string.game_summary));
            // Only HOME_WON and AWAY_WON write the pitcher rows. Any other status leaves those
            // rows showing whatever was set before. The stats rows are always blanked.
            this.layout.homeTeamStatsTextView.setText("");
            this.layout.awayTeamStatsTextView.setText("");
            GameSummary.WinStatus status = gameSummary.getWinStatus();
            // Defaulting to empty strings keeps the formatted rows from printing the word null
            // when a pitcher is missing.
            String winningPitcher = StringUtils.defaultString(gameSummary.winningPitcher);
            String losingPitcher = StringUtils.defaultString(gameSummary.losingPitcher);
            // pitcher_combo gets the WP or LP label first and the name second. The WP label goes
            // on the side that won.
            if (status == GameSummary.WinStatus.HOME_WON) {
                this.layout.homeTeamPitcherTextView.setText(String.format(context.getString(R.string.pitcher_combo), context.getString(R.string.wp), winningPitcher));
                this.layout.awayTeamPitcherTextView.setText(String.format(context.getString(R.string.pitcher_combo), context.getString(R.string.lp), losingPitcher));
            } else if (status == GameSummary.WinStatus.AWAY_WON) {
                this.layout.homeTeamPitcherTextView.setText(String.format(context.getString(R.string.pitcher_combo), context.getString(R.string.lp), losingPitcher));
                this.layout.awayTeamPitcherTextView.setText(String.format(context.getString(R.string.pitcher_combo), context.getString(R.string.wp), winningPitcher));
            }
            this.layout.inningDescriptionTextView.setText(context.getString(R.string.final_game_summary_caps));
            // Completed games show only the inning number. It is left empty when there is no
            // inning object or no number.
            String totalInnings = "";
            if (this.gameSummary.inning != null) {
                totalInnings = StringUtils.defaultString(this.gameSummary.inning.number);
            }
            this.layout.inningTextView.setText(totalInnings);
        }

        // Set up shared values
        this.layout.stadiumNameTextView.setText(StringUtils.defaultString(this.gameSummary.location).toUpperCase());
        this.layout.homeTeamTextView.setText(TeamScore.getNickname(gameSummary.home).toUpperCase());
        this.layout.awayTeamTextView.setText(TeamScore.getNickname(gameSummary.away).toUpperCase());
        this.layout.homeTeamScoreTextView.setText(TeamScore.getScore(gameSummary.home));
        this.layout.awayTeamScoreTextView.setText(TeamScore.getScore(gameSummary.away));

        // Set up buttons
        setUpButtons();
    }

    /**
     * Innings pitched, strikeouts and walks each default to 0 when missing. Each value is paired
     * with its label through pitcher_combo, and the three pairs go into the game_day_pipes format.
     * A null pitcher gives an empty string.
     */
    private String getPitcherStats(ActivePitcher activePitcher) {
        if (activePitcher == null) return "";
        String ip = StringUtils.defaultString(activePitcher.ip, "0");
        String k = StringUtils.defaultString(activePitcher.so, "0");
        String bb = StringUtils.defaultString(activePitcher.bb, "0");
        return String.format(context.getString(R.string.game_day_pipes),
                String.format(context.getString(R.string.pitcher_combo), ip, context.getString(R.string.ip_caps)),
                String.format(context.getString(R.string.pitcher_combo), k, context.getString(R.string.so_caps)),
                String.format(context.getString(R.string.pitcher_combo), bb, context.getString(R.string.walks)));
    }

    private String getPitcherName(ActivePitcher activePitcher) {
        if (activePitcher == null) return "";
        return StringUtils.defaultIfEmpty(activePitcher.name, "");
    }

    /**
     * Runs on every refresh. setOnClickListener replaces any earlier listener, so repeated
     * refreshes do not stack handlers.
     */
    private void setUpButtons() {
        this.layout.viewGameSummaryButtonContainer.setVisibility(VISIBLE);
        this.layout.viewGameSummaryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onGameSummaryClicked();
            }
        });
        // The button caption follows completion, while the watch and listen row is hidden in both
        // cases.
        if (gameSummary.isCompleted()) {
            this.layout.viewGameSummaryTextView.setText(R.string.view_game_summary);
            this.layout.watchListenLayout.setVisibility(GONE);
        } else {
            this.layout.viewGameSummaryTextView.setText(R.string.view_game_details);
            this.layout.watchListenLayout.setVisibility(GONE);

            this.layout.watchLiveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onWatchLiveClicked();
                }
            });

            this.layout.listenLiveButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onListenLiveClicked();
                }
            });
        }
    }

    /**
     * Passes the game id under the GAME_ID extra key, which the summary screen has to read under
     * that same key.
     */
    private void onGameSummaryClicked() {
        Intent intent = new Intent(this.context, BaseballGameSummaryActivity.class);
        intent.putExtra("GAME_ID", gameSummary.gameId);
        context.startActivity(intent);
    }

    private void onWatchLiveClicked() {
    }

    private void onListenLiveClicked() {
    }
}
