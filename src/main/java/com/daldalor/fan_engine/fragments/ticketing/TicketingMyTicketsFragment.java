/*
 * Shows the signed-in user's ticket groups for one TicketType, re-polling the service on a fixed
 * interval while the screen is resumed. Polling runs through a self-rescheduling runnable on a
 * Handler. The fetched groups arrive as Otto events, each group's tickets are sorted, and the list
 * is redrawn from TicketingManager. Other update and download events trigger only a redraw from
 * cached data. Tapping a completed group opens its details, any other group opens its order
 * status, and the share action opens the share screen.
 */
package com.daldalor.fan_engine.fragments.ticketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.ticketing.TicketingMyTicketDetailsActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingOrderStatusActivity;
import com.daldalor.fan_engine.activities.ticketing.TicketingShareActivity;
import com.daldalor.fan_engine.adapters.ticketing.TicketingMyTicketsAdapter;
import com.daldalor.fan_engine.api.events.SystemEvent;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrderStatus;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.FragmentTicketingMyTicketsBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.TicketingManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingMyTicketsFragment extends BaseFragment {

    private static final Logger log = LoggerFactory.getLogger(TicketingMyTicketsFragment.class);

    /**
     * Public so the host activity can recognise the result, since the order-status screen is
     * launched from the activity rather than the fragment.
     */
    public static final int REQUEST_CODE_ORDER_STATUS = 6001;

    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";

    private FragmentTicketingMyTicketsBinding binding;

    private TicketingMyTicketsAdapter adapter;

    private Handler handler;

    /**
     * Stays null if the fragment was created without arguments; newInstance always supplies one.
     */
    private TicketType ticketType;

    public static TicketingMyTicketsFragment newInstance(TicketType ticketType) {
        TicketingMyTicketsFragment fragment = new TicketingMyTicketsFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_TICKET_TYPE, ticketType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            ticketType = (TicketType) arg.getSerializable(EXTRA_TICKET_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticketing_my_tickets, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());

        // The adapter gets the ticket type at creation, so the type must be read in onCreate
        // before the view is built.
        adapter = new TicketingMyTicketsAdapter(getContext(), ticketType);
        adapter.setClickListener(new TicketingMyTicketsAdapter.MyTicketClickListener() {
            @Override
            public void onTicketClicked(MyTicketGroup myTicketGroup) {
                log.debug("onTicketClicked: {}", myTicketGroup);
                handleTicketItemClicked(myTicketGroup);
            }

            @Override
            public void onShareClicked(MyTicketGroup myTicketGroup) {
                handleShareTickets(myTicketGroup);
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("ticket.list.mytickets.empty.title"));
        binding.emptyView.setStatusDetailText(AppStringManager.INSTANCE.getString("ticket.list.mytickets.empty.detail"));
        binding.emptyView.setStatusImage(R.drawable.empty_state_owned_tickets);

        handler = new Handler();

        return binding.getRoot();
    }

    private void handleShareTickets(MyTicketGroup myTicketGroup) {
        Intent intent = TicketingShareActivity.getIntent(getContext(), myTicketGroup.id, ticketType);
        startActivity(intent);
    }

    private void handleTicketItemClicked(MyTicketGroup myTicketGroup) {
        // Only completed groups open the ticket details; any other status goes to the order-status
        // screen, started for a result from the host activity.
        if (myTicketGroup.status == TicketOrderStatus.STATUS_COMPLETED) {
            startActivity(TicketingMyTicketDetailsActivity.getIntent(getContext(), myTicketGroup.id, ticketType));
        } else {
            Intent intent = TicketingOrderStatusActivity.getIntent(getContext(), myTicketGroup, ticketType);
            getActivity().startActivityForResult(intent, REQUEST_CODE_ORDER_STATUS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();

        // A zero delay starts polling at once; onPause removes the callback to stop it.
        handler.postDelayed(refreshRunnable, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        List<MyTicketGroup> tickets = TicketingManager.getInstance().getMyTicketList();
        adapter.setTicketList(tickets);

        boolean showEmptyView = (adapter.getItemCount() == 0);
        binding.emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
    }

    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // When logged out, the runnable returns without rescheduling, so polling stops until
            // the next onResume posts it again.
            if (!UserManager.getInstance().isLoggedIn()) {
                return;
            }

            Team team = DataManager.getInstance().getTeam();
            // The team only gates the request, since getMyTickets takes just the ticket type; with
            // no team id, no request is made but polling still reschedules.
            if (team != null && team.id != null) {
                binding.emptyView.setLoading(true);

                NetworkManager.getTicketingService().getMyTickets(ticketType);
            }

            // The next poll is scheduled every REFRESH_TICKETING_MY_TICKETS, whether or not a
            // request was sent this round.
            handler.postDelayed(refreshRunnable, Constants.REFRESH_TICKETING_MY_TICKETS);
        }
    };

    @Subscribe
    public void onMyTicketsFetched(TicketingEvent.MyTicketsFetched event) {
        // Sorting happens on the event's groups before redrawing; a null event or null list skips
        // the sort but still ends loading and redraws from the manager.
        if (event != null && event.tickets != null) {
            for (MyTicketGroup mtg:event.tickets) {
                mtg.sortTickets();
            }
        }

        binding.emptyView.setLoading(false);

        refreshUi();
    }

    @Subscribe
    public void onMyTicketsUpdateFetched(TicketingEvent.MyTicketsUpdated event) {
        // Updates and finished downloads change only local state, so the list is redrawn from
        // TicketingManager with no network call.
        refreshUi();
    }

    @Subscribe
    public void onDownloadComplete(SystemEvent.DownloadCompleteEvent event) {
        refreshUi();
    }

    @Override
    protected String getAnalyticsKey() {
        return "Ticketing - My tickets";
    }
}
