/*
 * Shows the in-stadium trivia questions in a list, with a sponsor banner and an empty-state view.
 * On resume it first shows the questions cached in EntryManager, then asks the trivia service for
 * the current event's questions; trivia and sponsor events later rebuild the list through
 * refreshUi. A tap on a question goes through handleTriviaClicked. Logged-in users submit straight
 * from the cell, and other users are sent to the host app's login screen. After a successful
 * login, onActivityResult finds the cell again by its int id and submits.
 */
package com.daldalor.fan_engine.fragments.in_stadium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.adapters.inStadium.TriviaAdapter;
import com.daldalor.fan_engine.api.events.AccountEvent;
import com.daldalor.fan_engine.api.events.TriviaEvent;
import com.daldalor.fan_engine.api.models.Sponsor;
import com.daldalor.fan_engine.api.models.entry.TriviaQuestion;
import com.daldalor.fan_engine.api.models.event.Event;
import com.daldalor.fan_engine.databinding.FragmentTriviaBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.EntryManager;
import com.daldalor.fan_engine.managers.EventManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.daldalor.fan_engine.views.TriviaChallengeCell;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TriviaFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(TriviaFragment.class);

    private TriviaAdapter adapter;
    private FragmentTriviaBinding binding;
    private Handler refreshHandler;
    /**
     * Intent extra holding the question id's hashCode, the int key onActivityResult uses to find
     * the cell again.
     */
    private static final String EXTRA_ENTRY_ID = "EXTRA_ENTRY_ID";
    /**
     * Request code for the login screen started from handleTriviaClicked; onActivityResult acts on
     * it only together with RESULT_OK.
     */
    private static final int REQUEST_CODE_LOGIN_START_TRIVIA = 1016;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trivia, container, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        adapter = new TriviaAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);

        refreshHandler = new Handler();

        // Clicks from every cell are routed through handleTriviaClicked, so the login check lives
        // in one place.
        adapter.setTriviaClickListener(new TriviaAdapter.TriviaClickListener() {
            @Override
            public void onTriviaClicked(TriviaQuestion triviaQuestion, TriviaChallengeCell triviaCell) {
                handleTriviaClicked(triviaQuestion, triviaCell);
            }


        });

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The list is filled from cached questions first, so the screen is not blank while the
        // fetch runs.
        refreshUi();

        Event event;
        event = EventManager.getInstance().getCurrentEvent();

        // Without a current event no fetch is made, and only the cached questions are shown.
        if (event != null) {
            NetworkManager.getTriviaService().getTrivia(event.id);
        }

        UiUtils.setupSponsor(binding.sponsorView, Sponsor.SponsorType.TRIVIA_TOP);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN_START_TRIVIA && resultCode == Activity.RESULT_OK) {
            // Login state is checked again because RESULT_OK alone does not prove the user is now
            // logged in.
            if (UserManager.getInstance().isLoggedIn()) {
                int entryId = data.getIntExtra(EXTRA_ENTRY_ID, 0);
                // The key is the int stored under EXTRA_ENTRY_ID, which is the question id's
                // hashCode. If that cell is off screen or gone, no matching view holder is found
                // and only a warning is logged.
                RecyclerView.ViewHolder vh = binding.recyclerView.findViewHolderForItemId(entryId);
                if (vh instanceof TriviaAdapter.TriviaQuestionViewHolder) {
                    ((TriviaAdapter.TriviaQuestionViewHolder) vh).triviaCell.handleSubmitClicked();
                } else {
                    log.warn("onActivityResult: trivia cell not found! id:{}, vh:{}", entryId, vh);
                }
            }
        }
    }


    private void handleTriviaClicked(TriviaQuestion triviaQuestion, TriviaChallengeCell triviaCell) {
        // Logged-in users submit at once. Other users get the login intent from the configured
        // listener, and if that intent is null nothing happens.
        if (UserManager.getInstance().isLoggedIn()) {
            triviaCell.handleSubmitClicked();
        } else {
            Intent intent = FanEngine.getInstance().getConfig().getFanEngineListener().getLoginIntent(getContext());
            if (intent != null) {
                // The item-id lookup done after login takes an int, so the question's id is
                // reduced to its hashCode here.
                intent.putExtra(EXTRA_ENTRY_ID, triviaQuestion.id.hashCode());
                startActivityForResult(intent, REQUEST_CODE_LOGIN_START_TRIVIA);
            }
        }
    }


    @Override
    protected void refreshUi() {
        super.refreshUi();

        // The list is always rebuilt from EntryManager's cache, not from the event that triggered
        // the refresh.
        adapter.setTrivia(EntryManager.getInstance().getTriviaQuestions());
        refreshEmptyView();
    }


    private void refreshEmptyView() {
        boolean empty = (adapter.getItemCount() == 0);
        boolean isInStadium = isInStadium();
        // Being outside the stadium overrides a non-empty list. With 3 questions and isInStadium()
        // false, empty is false, yet the empty view still shows, with the out-of-geofence text.
        boolean showEmptyView = empty || !isInStadium;
        binding.emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);

        if (!isInStadium) {
            binding.emptyView.setStatusImage(R.drawable.empty_outside_geofence,180);
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.title"));
            // When location is off, the detail text asks for location services instead of showing
            // the general out-of-area detail.
            if (!Utils.isLocationEnabled(getContext(), true)) {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanengine.location.services.needed.short.text"));
            } else {
                binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("fanstream.instadium.outgeo.detail"));
            }
        } else if (empty) {
            binding.emptyView.setStatusImage(R.drawable.empty_no_trivia_posts_yet, 180);
            binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("trivia.list.empty.title"));
            binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("trivia.list.empty.description"));

        }
    }


    /**
     * Tells BaseFragment whether the sponsor banner set up in onResume is currently showing.
     */
    @Override
    protected boolean sponsorIsVisible() {
        return binding.sponsorView.sponsorView.getVisibility() == View.VISIBLE;
    }


    @Override
    protected Sponsor.SponsorType getSponsorByType() {
        return Sponsor.SponsorType.TRIVIA_TOP;
    }


    @Subscribe
    public void onTriviaQuestionsLoaded(TriviaEvent.TriviaQuestionsFetched event) {
        // A null or empty fetch result does not trigger a refresh here, so the list keeps showing
        // what it had.
        if (event.triviaQuestions != null && event.triviaQuestions.size() != 0) {
            refreshUi();
        }

    }


    @Subscribe
    public void onSponsorsFetched(AccountEvent.SponsorsFetched event) {
        // A sponsor fetch also rebuilds the list and the empty view through refreshUi.
        refreshUi();
    }


    @Override
    protected String getAnalyticsKey() {
        return "Trivia Tab";
    }
}
