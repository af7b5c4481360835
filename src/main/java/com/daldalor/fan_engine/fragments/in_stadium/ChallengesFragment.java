/*
 * Shows the in-stadium challenge list and keeps its countdowns current. onCreateView builds the
 * RecyclerView, ChallengesAdapter and Handler that every later call relies on. refreshUi fills the
 * adapter from EntryManager when isInStadium() is true, or clears it otherwise, and then picks the
 * empty-view content. A self-rescheduling runnable redraws the rows on an interval chosen from the
 * first challenge's expiry; onResume and the ChallengesFetched event start it, and onPause stops
 * it. Accepting a challenge while logged out goes through login first: the challenge id travels as
 * an extra and is read back from the result intent in onActivityResult.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.in_stadium.ChallengeDetailActivity;
import com.daldalor.fan_engine.activities.posting.FanChallengePostActivity;
import com.daldalor.fan_engine.adapters.inStadium.ChallengesAdapter;
import com.daldalor.fan_engine.api.events.ChallengesEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.entry.Challenge;
import com.daldalor.fan_engine.databinding.FragmentChallengesBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.EntryUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChallengesFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(ChallengesFragment.class);

    /**
     * Extra key used in two places: it is put on the outgoing login intent and read from the
     * intent returned to onActivityResult.
     */
    private static final String EXTRA_CHALLENGE_ID = "EXTRA_CHALLENGE_ID";
    /**
     * Request code that lets onActivityResult tell the login round-trip apart from other results.
     */
    private static final int REQUEST_CODE_LOGIN_ACCEPT = 1010;

    private FragmentChallengesBinding binding;
    private ChallengesAdapter adapter;
    private Handler handler;
    /**
     * Redraws every row so the time shown on each challenge updates, then calls updateRefreshTimer
     * to schedule the next tick. This keeps a loop running until onPause removes it or no positive
     * expiry is left.
     */
    private final Runnable refreshExpiresRunnable = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
            updateRefreshTimer();
        }
    };

    /**
     * Reads the visibility of the included sponsor view, so it needs the binding created in
     * onCreateView.
     */
    @Override
    protected boolean sponsorIsVisible() {
        return binding.sponsorView.sponsorView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected Sponsor.SponsorType getSponsorByType() {
        return Sponsor.SponsorType.CHALLENGES_TOP;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_challenges, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new ChallengesAdapter(getContext(), new ChallengesAdapter.ChallengeClickListener() {
            @Override
            public void onViewChallenge(Challenge challenge) {
                handleViewChallenge(challenge);
            }

            @Override
            public void onAcceptChallenge(Challenge challenge) {
                handleAcceptChallenge(challenge);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        // A Handler made with no arguments posts to the current thread's Looper, which here is the
        // UI thread running onCreateView, so the runnable may touch the adapter.
        handler = new Handler();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshUi must run first because updateRefreshTimer reads the adapter's first item.
        refreshUi();
        updateRefreshTimer();
        UiUtils.setupSponsor(binding.sponsorView, Sponsor.SponsorType.CHALLENGES_TOP);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the redraw loop while the fragment is paused, and onResume starts it again.
        handler.removeCallbacks(refreshExpiresRunnable);
    }

    @Override
    protected void onSelectedStateChanged(boolean selected) {
        super.onSelectedStateChanged(selected);
        // Selecting the tab marks the challenges as viewed. Deselecting rebuilds the list with the
        // current value of getLastViewedChallengeMs.
        if(selected) {
            //mark challenges as viewed
            EntryManager.getInstance().markChallengesAsViewed();
        } else {
            refreshUi();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Goes on only for a successful result from the login request, and checks the login state
        // again before opening the post screen.
        if (requestCode == REQUEST_CODE_LOGIN_ACCEPT && resultCode == Activity.RESULT_OK) {
            if (UserManager.getInstance().isLoggedIn()) {
                //launch post activity with challenge id passed as extra
                String challengeId = data.getStringExtra(EXTRA_CHALLENGE_ID);
                startActivity(FanChallengePostActivity.getIntent(getContext(), challengeId));
            }
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        // Outside the stadium the adapter is cleared, so cached challenges are not shown and the
        // empty view appears.
        if (isInStadium()) {
            List<Challenge> challenges = EntryManager.getInstance().getChallenges();
            long lastDateViewed = EntryManager.getInstance().getLastViewedChallengeMs();
            adapter.setDataList(challenges, lastDateViewed);
        } else {
            adapter.clearAllEntries();
        }
        refreshEmptyView();
    }

    protected void refreshEmptyView() {
        boolean isStadiumEmpty = adapter.isEmpty();
        // The challenges image and loading text are set on every call. The out-of-stadium branch
        // then replaces the image, and the view shows whenever the list is empty or the user is
        // outside.
        binding.emptyView.setStatusImage(R.drawable.empty_state_challenges, 189);
        binding.emptyView.setLoadingText(R.string.loading_challenge_responses);
        binding.emptyView.setVisibility(isStadiumEmpty || !isInStadium() ? View.VISIBLE : View.GONE);
        if (!isInStadium()) {
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"));
            binding.emptyView.setStatusImage(R.drawable.empty_outside_geofence, 180);
            // The detail text asks the user to enable location services when location is off, and
            // otherwise explains being outside the geofence.
            if (false == Utils.isLocationEnabled(getContext(), true)) {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.event.picker.enable.location.services"));
            } else {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.detail"));
            }
        } else if (isStadiumEmpty) {
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("challenge.list.empty.title"));
            binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("challenge.list.empty.detail"));
        }
    }

    /**
     * Clears any pending tick and then looks only at the first item. An expiry in (0, 2 min] ticks
     * every second, for example 90000 ms. A larger positive expiry ticks every minute, for example
     * 300000 ms. With zero, a negative value or no item, nothing is scheduled and the loop ends.
     */
    private void updateRefreshTimer() {
        handler.removeCallbacks(refreshExpiresRunnable);
        Challenge challengeAt = adapter.getItemAt(0);
        if (challengeAt != null) {
            long challangeExpiresMs = EntryUtils.getChallangeExpiresMs(challengeAt);
            if (challangeExpiresMs > 0 && challangeExpiresMs <= 2 * DateUtils.MINUTE_IN_MILLIS) {
                handler.postDelayed(refreshExpiresRunnable, DateUtils.SECOND_IN_MILLIS);
            } else if (challangeExpiresMs > 0) {
                handler.postDelayed(refreshExpiresRunnable, DateUtils.MINUTE_IN_MILLIS);
            }
        }
    }

    private void handleAcceptChallenge(Challenge challenge) {
        log.debug("handleAcceptChallenge: {}", challenge);
        // A logged-out user is sent to login with the challenge id attached. If getLoginIntent
        // returns null, the tap does nothing. A logged-in user goes straight to the post screen.
        if (false == UserManager.getInstance().isLoggedIn()) {
            Intent intentLogin = FanEngine.getLoginIntent(getContext());
            if (intentLogin != null) {
                //set challenge to be accepted when they come back from login
                intentLogin.putExtra(EXTRA_CHALLENGE_ID, challenge.id);
                startActivityForResult(intentLogin, REQUEST_CODE_LOGIN_ACCEPT);
            }
        } else {
            startActivity(FanChallengePostActivity.getIntent(getContext(), challenge.id));
        }
    }

    /**
     * Opens the detail screen for the tapped challenge by id.
     */
    private void handleViewChallenge(Challenge challenge) {
        log.debug("handleViewChallenge: {}", challenge);
        startActivity(ChallengeDetailActivity.getIntent(getContext(), challenge.id));
    }

    /**
     * New data rebuilds the list and restarts the timer against the new first item.
     */
    @Subscribe
    public void onChallengesLoaded(ChallengesEvent.ChallengesFetched event) {
        refreshUi();
        updateRefreshTimer();
    }

    /**
     * Name this screen reports to analytics.
     */
    @Override
    protected String getAnalyticsKey() {
        return "Challenge list";
    }
}
