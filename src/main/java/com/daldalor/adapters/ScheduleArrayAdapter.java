/*
 * Lists baseball games in a RecyclerView as past-game rows or future-game rows, picked by whether
 * each game is completed, optionally followed by a see-full-schedule button row. The adapter keeps
 * its own game list, which setGameList replaces. getItemCount and getItemViewType decide where the
 * footer sits, onCreateViewHolder inflates a data-bound cell per type, and onBindViewHolder hands
 * each game to the holder's load method. The game holders are inner classes so their load methods
 * can use the adapter's shared formatting helpers and the addFooter flag.
 */
package com.daldalor.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.R;
import com.daldalor.api.models.BaseballResults;
import com.daldalor.api.models.team.BaseballGame;
import com.daldalor.databinding.CellFutureGameBinding;
import com.daldalor.databinding.CellPastGameBinding;
import com.daldalor.databinding.CellSeeFullScheduleBinding;
import com.daldalor.fan_engine.activities.WebViewActivity;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScheduleArrayAdapter extends RecyclerView.Adapter<ScheduleArrayAdapter.ViewHolder> {

    private static final int TYPE_PAST_GAME = 0;
    private static final int TYPE_FUTURE_GAME = 1;
    private static final int TYPE_SEE_FULL_SCHEDULE_BUTTON = 2;
    private Context context;
    /**
     * Shared click handler attached to past-game rows and the schedule button; future-game rows do
     * not get it.
     */
    private View.OnClickListener onClickListener;
    private List<BaseballGame> gameList;
    /**
     * Controls both whether the footer button row exists and whether past-game rows show their
     * banner image.
     */
    private boolean addFooter;
    /**
     * When true, no footer row is added even if addFooter is set.
     */
    private boolean pastGamesOnly;

    public ScheduleArrayAdapter(Context context, boolean addFooter, boolean pastGamesOnly, View.OnClickListener onClickListener) {
        this.context = context;
        this.addFooter = addFooter;
        this.pastGamesOnly = pastGamesOnly;
        this.onClickListener = onClickListener;
        gameList = new ArrayList<>();
    }

    public void setGameList(List<BaseballGame> gameList) {
        // A null list clears the adapter, leaving it empty.
        this.gameList.clear();
        if (gameList != null) {
            this.gameList.addAll(gameList);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (gameList == null) return 0;

        int length = gameList.size();
        // The footer counts only when there is at least one game. For example, three games with
        // addFooter true and pastGamesOnly false give a count of 4, and position 3 becomes the
        // button row.
        if (addFooter && length > 0 && !pastGamesOnly) {
            length++;
        }
        return length;
    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to the list size can only be reached when getItemCount added the
        // footer. Game rows are typed by isCompleted alone, regardless of pastGamesOnly.
        if (position == gameList.size()) {
            return TYPE_SEE_FULL_SCHEDULE_BUTTON;
        } else {
            return gameList.get(position).isCompleted() ? TYPE_PAST_GAME : TYPE_FUTURE_GAME;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(context);

        switch (viewType) {
            case TYPE_PAST_GAME:
                CellPastGameBinding pastGameBinding = DataBindingUtil.inflate(inflater, R.layout.cell_past_game, parent, false);
                holder = new PastGameViewHolder(pastGameBinding, context);
                pastGameBinding.mainLayout.setOnClickListener(onClickListener);
                break;
            case TYPE_SEE_FULL_SCHEDULE_BUTTON:
                CellSeeFullScheduleBinding seeFullScheduleBinding = DataBindingUtil.inflate(inflater, R.layout.cell_see_full_schedule, parent, false);
                holder = new SeeFullScheduleButtonViewHolder(seeFullScheduleBinding, context);
                seeFullScheduleBinding.scheduleButton.setOnClickListener(onClickListener);
                break;
            // Future-game rows get no row-level click handler; their only action is the
            // buy-tickets link set in load.
            default:
                CellFutureGameBinding futureGameBinding = DataBindingUtil.inflate(inflater, R.layout.cell_future_game, parent, false);
                holder = new FutureGameViewHolder(futureGameBinding, context);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The button holder is not a GameViewHolder, so the footer position is skipped here and
        // never indexes into gameList.
        if (holder instanceof GameViewHolder) {
            BaseballGame game = gameList.get(position);
            ((GameViewHolder)holder).load(game);
        }
    }

    private void setTeamLogo(ImageView imageView, Team team) {
        // A null team passes a null URL to ImageHelper.
        String url = team != null ? team.logo : null;
        ImageHelper.loadImage(context, url, imageView);
    }

    private void setTeamName(TextView textView, Team team) {
        // Shows the nickname in upper case; a null team or nickname shows an empty string.
        String name = team != null ? StringUtils.defaultString(team.nickname).toUpperCase() : "";
        textView.setText(name);
    }

    private void setScore(TextView textView, BaseballResults results, boolean isTeam1) {
        // isTeam1 selects the away score and false selects the home score; missing results show 0.
        // With away 5 and home 3, team1 shows 5 and team2 shows 3.
        int score = results != null ? isTeam1 ? results.away : results.home : 0;
        textView.setText(String.valueOf(score));
    }

    /**
     * Base holder that keeps the context its subclasses use for resources and for starting
     * activities.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {
        Context context;

        ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
        }
    }

    public static abstract class GameViewHolder extends ViewHolder {
        GameViewHolder(View itemView, Context context) {
            super(itemView, context);
        }

        /**
         * Called from onBindViewHolder with the game at the bound position.
         */
        public abstract void load(BaseballGame game);
    }

    public static class SeeFullScheduleButtonViewHolder extends ViewHolder {
        private CellSeeFullScheduleBinding layout;

        SeeFullScheduleButtonViewHolder(CellSeeFullScheduleBinding layout, Context context) {
            super(layout.getRoot(), context);
            this.layout = layout;
        }
    }

    public class FutureGameViewHolder extends GameViewHolder {
        private CellFutureGameBinding layout;

        FutureGameViewHolder(CellFutureGameBinding layout, Context context) {
            super(layout.getRoot(), context);
            this.layout = layout;
        }

        @Override
        public void load(final BaseballGame game) {
            setTeamName(layout.homeTeamTextView, game.homeTeam);
            setTeamName(layout.awayTeamTextView, game.awayTeam);
            setTeamLogo(layout.homeTeamImageView, game.homeTeam);
            setTeamLogo(layout.awayTeamImageView, game.awayTeam);
            layout.gameTimeTextView.setText(String.format(context.getString(R.string.date_of_game), DateUtils.getMonthAndDay(game.startsAt), DateUtils.getTime(game.startsAt)));
            layout.fieldTextView.setText(String.format(context.getString(R.string.field_name), StringUtils.defaultString(game.location_name)));

            // Without a ticket URL the link is gray and made non-clickable; with one it takes the
            // primary color and opens the URL in WebViewActivity, titled with the buy-tickets
            // string.
            if (StringUtils.isEmpty(game.ticket_url)) {
                layout.buyTicketsTextView.setClickable(false);
                layout.buyTicketsTextView.setTextColor(ContextCompat.getColor(context, R.color.daldalor_gray));
            } else {
                layout.buyTicketsTextView.setClickable(true);
                layout.buyTicketsTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                layout.buyTicketsTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = WebViewActivity.getIntent(FutureGameViewHolder.this.context, FutureGameViewHolder.this.context.getString(R.string.buy_tickets), game.ticket_url);
                        FutureGameViewHolder.this.context.startActivity(intent);
                    }
                });
            }


        }


    }

    public class PastGameViewHolder extends GameViewHolder {
        private CellPastGameBinding layout;

        PastGameViewHolder(CellPastGameBinding layout, Context context) {
            super(layout.getRoot(), context);
            this.layout = layout;
        }

        @Override
        public void load(BaseballGame game) {
            // In this layout team1 is the away team and team2 the home team, matching the isTeam1
            // flag passed to setScore below.
            setTeamName(layout.team2TextView, game.homeTeam);
            setTeamName(layout.team1TextView, game.awayTeam);
            setTeamLogo(layout.team2ImageView, game.homeTeam);
            setTeamLogo(layout.team1ImageView, game.awayTeam);
            setScore(layout.team1ScoreTextView, game.results, true);
            setScore(layout.team2ScoreTextView, game.results, false);
            layout.monthDayTextView.setText(DateUtils.getMonthAndDay(game.startsAt).toUpperCase());
            layout.bannerImageView.setVisibility(addFooter ? View.VISIBLE : View.GONE);
            // A null status shows empty; the exact status COMPLETE, compared after upper-casing,
            // is replaced by the localized final-game caption, and any other status is shown in
            // upper case.
            String status = StringUtils.defaultString(game.status).toUpperCase();
            if (status.equals("COMPLETE")) {
                status = context.getString(R.string.final_game_summary_caps);
            }
            layout.timeTextView.setText(status);
        }
    }
}
