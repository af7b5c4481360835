/*
 * Lists ticketed events for one TicketType and opens an event's detail screen when it is tapped.
 * On resume it asks the ticketing service either for all feeds, when none is current, or for a
 * refresh of the current feed. A result with several feeds makes the user pick one, and that pick
 * in turn loads the chosen feed. When the current feed arrives, the list is rebuilt from
 * TicketingManager. For upgrade tickets, a one-time onboarding dialog shows the feed's upgrade
 * note.
 */
package com.daldalor.fan_engine.fragments.ticketing;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.ticketing.TicketingEventActivity;
import com.daldalor.fan_engine.adapters.ticketing.TicketingBrowseAdapter;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.ticketing.TicketEvent;
import com.daldalor.fan_engine.api.models.ticketing.TicketFeed;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.FragmentTicketingBrowseBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingBrowseFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(TicketingBrowseFragment.class);

    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";

    public static final int REQUEST_CODE_EVENT = 5001;

    private FragmentTicketingBrowseBinding binding;

    private TicketingBrowseAdapter adapter;

    private TicketType ticketType;

    /**
     * The ticket type travels in the fragment arguments, so it survives the framework re-creating
     * the fragment.
     */
    public static TicketingBrowseFragment newInstance(TicketType ticketType) {
        TicketingBrowseFragment fragment = new TicketingBrowseFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TICKET_TYPE, ticketType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments at all, getArguments() is null and the resulting NullPointerException
        // falls back to REGULAR.
        try {
            ticketType = (TicketType) getArguments().getSerializable(EXTRA_TICKET_TYPE);
        } catch (NullPointerException ex) {
            ticketType = TicketType.REGULAR;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing_browse, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new TicketingBrowseAdapter(getContext());
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        adapter.setClickListener(new TicketingBrowseAdapter.EventClickListener() {
            @Override
            public void onEventClicked(TicketEvent ticketEvent) {
                handleEventClicked(ticketEvent);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.emptyView.setStatusImage(R.drawable.empty_state_schedule, 157);
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("ticket.list.events.empty.title"));
        binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("ticket.list.events.empty.detail"));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The preference is written right after the call, so this branch runs at most once,
        // whether or not the dialog actually appeared.
        if(ticketType == TicketType.UPGRADE && !PreferenceUtils.getPreferenceBool("PREF_UPGRADES_SEEN")) {
            showUpgradesOnboardingDialog();
            PreferenceUtils.setPreference("PREF_UPGRADES_SEEN", true);
        }
    }

    private void showUpgradesOnboardingDialog() {
        TicketFeed feed = TicketingManager.getInstance().getCurrentFeed();

        // Without a current feed or an upgrade note there is nothing to show, so no dialog
        // appears.
        if (feed == null) {
            return;
        }
        String upgradeMessage = feed.getUpgradeNote();
        if (upgradeMessage == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        AlertDialog alert = builder
                .setMessage(upgradeMessage)
                .setPositiveButton(AppStringManager.INSTANCE.getString("ticket.upgrades.prompt.ok"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                .create();
        alert.show();
    }

    private void handleEventClicked(TicketEvent ticketEvent) {
        // Started from the host activity, so the result is delivered to the activity's
        // onActivityResult, which can match it by the public REQUEST_CODE_EVENT.
        Intent intent = TicketingEventActivity.getIntent(getContext(), ticketEvent.id, ticketType);
        getActivity().startActivityForResult(intent, REQUEST_CODE_EVENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();

        reloadData();
    }

    private void reloadData() {
        Team team = DataManager.getInstance().getTeam();

        // Feeds are scoped to the team, so with no team nothing is requested and the loading
        // indicator stays off.
        if (team == null) {
            return;
        }

        binding.emptyView.setLoading(true);

        TicketFeed feed = TicketingManager.getInstance().getCurrentFeed();
        // With no current feed, the feed list is fetched first (handled in onFeedsReceived);
        // otherwise only the current feed is refreshed by id (handled in onFeedReceived).
        if (feed == null) {
            NetworkManager.getTicketingService().getFeeds(team.id);
        } else {
            NetworkManager.getTicketingService().getFeed(feed.getFeedId());
        }
    }

    /**
     * Guards against stacking a second feed-picker dialog when another FeedsFetched event arrives
     * while one is open; it is cleared only when a choice is made.
     */
    private Boolean feedshowing = false;

    @Override
    protected void refreshUi() {
        super.refreshUi();

        final List<TicketEvent> events = TicketingManager.getInstance().getEventList();
        adapter.setEventList(events);

        // Only the empty view is toggled; the list stays visible behind it.
        boolean showEmptyView = adapter.getItemCount() == 0;
        binding.emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }

    @Override
    protected String getAnalyticsKey() {
        return "Ticketing event list";
    }

    @Subscribe
    public void onFeedsReceived(final TicketingEvent.FeedsFetched event) {
        binding.emptyView.setLoading(false);

        // With no feeds, loading stops and the list keeps whatever TicketingManager already holds.
        if (event.feeds == null || event.feeds.size() == 0) {
            return;
        }
        // A single feed is loaded directly with no prompt, and loading turns back on until
        // CurrentFeedFetched arrives.
        if (event.feeds.size() == 1) {
            binding.emptyView.setLoading(true);
            final TicketFeed feed = event.feeds.get(0);
            NetworkManager.getTicketingService().getFeed(feed.getFeedId());
        } else {
            // Names are added in the same order as event.feeds, so the index the dialog returns
            // maps straight back to the matching feed; for example, picking the second name loads
            // event.feeds.get(1).
            final List<String> list = new ArrayList<>();
            for (final TicketFeed feed: event.feeds) {
                list.add(feed.getName());
            }
            String[] array = list.toArray(new String[list.size()]);
            if (!feedshowing) {
                feedshowing = true;
                // The -1 argument is passed as the dialog's preselected index.
                UiUtils.showFilterDialog(getActivity(), "Select Feed", array, -1, new UiUtils.FilterSelectionListener() {
                    @Override
                    public void onChoiceSelected(String label, int index) {
                        binding.emptyView.setLoading(true);
                        final TicketFeed feed = event.feeds.get(index);
                        NetworkManager.getTicketingService().getFeed(feed.getFeedId());
                        feedshowing = false;
                    }
                });
            }
        }
    }

    @Subscribe
    public void onFeedReceived(final TicketingEvent.CurrentFeedFetched event) {
        // By this point the manager holds the new feed's events, so refreshUi repopulates the list
        // from them.
        binding.emptyView.setLoading(false);
        refreshUi();
    }
}
