/*
 * Binds challenge cards to a RecyclerView from a list that setDataList replaces wholesale. Each
 * bind fills a data-bound cell with the expiry text and a header title. The title reads new or
 * closed depending on the last-viewed time passed in with the data. An earn line turns grey once
 * the challenge has expired, an image is shown when the challenge has one, and the card's buttons
 * report clicks to the ChallengeClickListener given at construction. Stable ids come from the hash
 * of each challenge id, so RecyclerView can match cards across refreshes.
 */
package com.daldalor.fan_engine.adapters.inStadium;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.databinding.CellChallengeBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.ImageHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Adapter to provide the challenge cells for a {@link androidx.recyclerview.widget.RecyclerView}
 */
public class ChallengesAdapter extends RecyclerView.Adapter<ChallengesAdapter.ChallengesViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ChallengesAdapter.class);

    private List<Challenge> challenges;
    private Context context;
    private ChallengeClickListener challengeClickListener;
    private int primaryColor;
    private int greyColor;
    /**
     * Time in milliseconds compared with each challenge's updatedAt to pick the header title. Only
     * setDataList replaces it.
     */
    private long lastViewedChallengeMs;

    /**
     * Both callbacks receive the challenge bound to the clicked cell. The listener is called
     * without a null check, so it must be non-null.
     */
    public interface ChallengeClickListener {
        void onAcceptChallenge(Challenge challenge);
        void onViewChallenge(Challenge challenge);
    }

    public static class ChallengesViewHolder extends RecyclerView.ViewHolder {
        private CellChallengeBinding layout;

        ChallengesViewHolder(View view_) {
            super(view_);
            layout = DataBindingUtil.bind(view_);
        }
    }

    public ChallengesAdapter(Context context_, ChallengeClickListener clickListener_) {
        super();
        context = context_;
        challengeClickListener = clickListener_;
        challenges = new ArrayList<>();

        // Stable ids let RecyclerView keep a card tied to its challenge when the whole list is
        // reset, using the ids from getItemId.
        setHasStableIds(true);

        // The colours are resolved once here rather than on every bind.
        Resources res = context.getResources();
        primaryColor = res.getColor(R.color.colorPrimary);
        greyColor = res.getColor(R.color.gray_6E6E6E);
    }

    /**
     * Replaces the list and the last-viewed time together, so the headers are recomputed against
     * the new time on the following binds.
     */
    public void setDataList(List<Challenge> challenges_, long lastViewedChallengeMs_) {
        lastViewedChallengeMs = lastViewedChallengeMs_;

        challenges.clear();
        if (challenges_ != null) {
            challenges.addAll(challenges_);
        }
        notifyDataSetChanged();
    }

    public Challenge getItemAt(int index_) {
        // Returns null for any index outside 0 to count minus one instead of throwing.
        return index_ < 0 || index_ >= getItemCount() ? null : challenges.get(index_);
    }

    @Override
    public int getItemCount() {
        return challenges.size();
    }

    @Override
    public ChallengesAdapter.ChallengesViewHolder onCreateViewHolder(ViewGroup viewGroup_, int viewType_) {
        View cellView = LayoutInflater.from(viewGroup_.getContext()).inflate(R.layout.cell_challenge, viewGroup_, false);
        ChallengesViewHolder viewHolder = new ChallengesViewHolder(cellView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ChallengesAdapter.ChallengesViewHolder challengesViewHolder_, int position_) {
        final Challenge challenge = challenges.get(position_);
        final CellChallengeBinding layout = challengesViewHolder_.layout;

        setupChallenge(layout, challenge);
    }

    @Override
    public long getItemId(int position_) {
        Challenge challenge = getItemAt(position_);
        // Out-of-range positions map to id 0, while in-range positions use the hash of the
        // challenge id.
        return challenge != null ? challenge.id.hashCode() : 0;
    }

    public void clearAllEntries() {
        // Only empties the list and sends no notification, so the caller has to refresh the
        // RecyclerView itself.
        challenges.clear();
    }

    public boolean isEmpty() {
        return getItemCount() < 1;
    }

    private void setupChallenge(final CellChallengeBinding layout_, Challenge challenge_) {
        // EntryUtils writes the remaining-time text into the view and returns the remaining
        // milliseconds. A negative value marks the challenge as expired and hides that text.
        long ms = EntryUtils.setChallengeExpiresTime(context, challenge_, layout_.challengeExpiresTextView, false);
        boolean isExpired = ms < 0;
        layout_.challengeExpiresTextView.setVisibility(isExpired ? View.GONE : View.VISIBLE);

        // A challenge counts as new only when it is strictly newer than the last view. With
        // lastViewedChallengeMs at 1000, an updatedAt of 1500 shows the new title and an updatedAt
        // of 1000 shows the closed one.
        if (challenge_.updatedAt.getTime() > lastViewedChallengeMs){
            layout_.headerTitleTextView.setText(
                    AppStringManager.INSTANCE.getString("challenge.list.fanchallenge.title.new"));
        } else {
            layout_.headerTitleTextView.setText(
                    AppStringManager.INSTANCE.getString("challenge.list.fanchallenge.title.closed"));
        }

        // Expired challenges show the expired label in grey, and live ones show their
        // participation points in the primary colour.
        if (isExpired) {
            layout_.headerEarnTextView.setText(
                    AppStringManager.INSTANCE.getString("challenge.list.challenge.expired"));
            layout_.headerEarnTextView.setTextColor(greyColor);
        } else {
            layout_.headerEarnTextView.setText(
                    AppStringManager.INSTANCE.getString("challenge.list.points", challenge_.participationPoints));
            layout_.headerEarnTextView.setTextColor(primaryColor);
        }

        boolean hasPicture = StringUtils.isNotEmpty(challenge_.photoUrl) ;
        layout_.challengeImageView.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        // The image is loaded only when a photo URL exists, with icon_profile passed along to
        // ImageHelper.
        if (hasPicture) {
            ImageHelper.loadRoundImage(context, challenge_.photoUrl, layout_.challengeImageView, R.drawable.icon_profile);
        }

        layout_.challengeTitleTextView.setText(challenge_.title);
        layout_.challengeBodyTextView.setText(challenge_.challenge);

        // Entering is offered only for a live challenge that the current fan has not yet entered.
        layout_.enterChallengeButton.setVisibility(isExpired || challenge_.currentFanEntered
                ? View.GONE
                : View.VISIBLE);

        // The view-all button and the whole card both open the challenge, while the enter button
        // accepts it.
        layout_.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    challengeClickListener.onViewChallenge(challenge_);
            }
        });

        layout_.challengeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                challengeClickListener.onViewChallenge(challenge_);
            }
        });

        layout_.enterChallengeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                challengeClickListener.onAcceptChallenge(challenge_);
            }
        });

    }

}
