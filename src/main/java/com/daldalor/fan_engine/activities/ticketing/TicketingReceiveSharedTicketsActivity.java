/*
 * Lets a user accept or decline tickets shared with them, identified by the share id in the launch
 * extras. The screen starts in a loading state, and each onResume requests the share detail. That
 * detail is kept only while its status is pending; otherwise the screen switches to an unavailable
 * state with browse and my-tickets buttons. Accepting may first pass through login for a result
 * and then calls acceptTickets. The AcceptTicket event triggers an update of the resulting ticket
 * group, whose MyTicketsUpdated event opens that group's details. Refusal and the fallbacks
 * navigate through the static receiveTicketsListener, clearing the current task.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.ShareTicketDecisionRequest;
import com.daldalor.fan_engine.api.models.ticketing.TicketShareDetail;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingReceiveSharedTicketsBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingReceiveSharedTicketsActivity extends BaseActivity {

    private static final String EXTRA_SHARE_ID = "EXTRA_SHARE_ID";
    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";
    /**
     * Ties the login result in onActivityResult back to a pending accept, so accepting continues
     * once the user has signed in.
     */
    private static final int REQUEST_CODE_LOGIN_ACCEPT = 1001;

    private static final Logger log = LoggerFactory.getLogger(TicketingReceiveSharedTicketsActivity.class);
    /**
     * Static hook supplying the home, my-tickets and browse intents. It is dereferenced without a
     * null check on several paths, so it must be assigned before this screen can navigate.
     */
    public static ReceiveTicketsListener receiveTicketsListener;


    public static Intent getIntent(Context context, String shareId, TicketType ticketType) {
        Intent intent = new Intent(context, TicketingReceiveSharedTicketsActivity.class);
        intent.putExtra(EXTRA_SHARE_ID, shareId);
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        return intent;
    }


    private ActivityTicketingReceiveSharedTicketsBinding layout;

    private TicketType ticketType;
    private String shareId;
    private TicketShareDetail ticketShareDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_receive_shared_tickets);

        layout.eventDetailsLayout.eventNameTextView.setGravity(Gravity.LEFT);
        layout.eventDetailsLayout.dateTextView.setGravity(Gravity.LEFT);
        layout.eventDetailsLayout.locationTextView.setGravity(Gravity.LEFT);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            shareId = extras.getString(EXTRA_SHARE_ID);
            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
        }

        layout.emptyView.setLoadingText(AppStringManager.INSTANCE.getString("ticket.purchase.group.loading"));

        // Loading hides the share layout and toolbar until onSharedTicketsFetched ends it. At this
        // point ticketShareDetail is null, so isEmptyTickets is true.
        showLoadingState(true);
    }


    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_FULL;
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while a pending share is shown, so the user must accept or decline.
        // During loading and in the unavailable state, isEmptyTickets is true and back works
        // normally.
        if (isEmptyTickets()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Requested on every resume, including the return from login, so a share that stopped
        // being pending in the meantime turns into the unavailable state.
        NetworkManager.getTicketingService().getShareDetail(shareId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Requires both RESULT_OK and a logged-in user; a cancelled or failed login leaves the
        // approval screen as it was and sends nothing.
        if (requestCode == REQUEST_CODE_LOGIN_ACCEPT && resultCode == RESULT_OK && UserManager.getInstance().isLoggedIn()) {
            NetworkManager.getTicketingService().acceptTickets(new ShareTicketDecisionRequest(shareId));
        }
    }


    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Every view choice keys off isEmptyTickets, so one refresh switches the whole screen
        // between the approval state and the unavailable state.
        layout.eventDetailsLabel.setVisibility(isEmptyTickets() ? View.GONE : View.VISIBLE);
        layout.eventDetailsLayout.detailsLayout.setVisibility(isEmptyTickets() ? View.GONE : View.VISIBLE);
        layout.emptyStateSpace.setVisibility(isEmptyTickets() ? View.VISIBLE : View.GONE);

        layout.headerTitleTextView.setText(isEmptyTickets() ? AppStringManager.INSTANCE.getString("ticket.sharing.unavailable.title") :
                AppStringManager.INSTANCE.getString("ticket.sharing.approval.title"));
        layout.headerDetailTextView.setText(isEmptyTickets() ? AppStringManager.INSTANCE.getString("ticket.sharing.unavailable.detail") :
                AppStringManager.INSTANCE.getString("ticket.sharing.approval.detail"));

        layout.acceptButton.textView.setText(isEmptyTickets() ? AppStringManager.INSTANCE.getString("ticket.sharing.browse.gamess") :
                AppStringManager.INSTANCE.getString("ticket.sharing.approval.accept"));
        layout.declineButton.textView.setText(isEmptyTickets() ? AppStringManager.INSTANCE.getString("ticket.sharing.goto.tickets") :
                AppStringManager.INSTANCE.getString("ticket.sharing.approval.decline"));

        // Listeners are reattached on each refresh and also test isEmptyTickets at click time, so
        // the action matches the state shown when the button is tapped.
        layout.acceptButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmptyTickets()) {
                    showScreen(receiveTicketsListener.getTicketBrowseIntent(getApplicationContext()));
                } else {
                    if (!UserManager.getInstance().isLoggedIn()) {
                        final Intent intent = FanEngine.getLoginIntent(getApplicationContext());
                        // getLoginIntent may return null, in which case the tap does nothing; when
                        // it returns an intent, the share id is passed to the login screen as
                        // well.
                        if (intent != null) {
                            intent.putExtra(EXTRA_SHARE_ID, shareId);
                            startActivityForResult(intent, REQUEST_CODE_LOGIN_ACCEPT);
                        }
                    } else {
                        NetworkManager.getTicketingService().acceptTickets(new ShareTicketDecisionRequest(shareId));
                    }
                }
            }
        });
        layout.declineButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEmptyTickets()) {
                    showScreen(receiveTicketsListener.getMyTicketsIntent(getApplicationContext()));
                } else {
                    NetworkManager.getTicketingService().refuseTickets(new ShareTicketDecisionRequest(shareId));
                }
            }
        });

        setupToolbar();

        // ticketEvent is known to be non-null here, because isEmptyTickets checks it.
        if (!isEmptyTickets()) {
            layout.eventDetailsLayout.eventNameTextView.setText(ticketShareDetail.ticketEvent.name);
            layout.eventDetailsLayout.locationTextView.setText(ticketShareDetail.ticketEvent.venueName);

            UiUtils.setupTicketingOrdinalDate(layout.eventDetailsLayout.dateTextView, ticketShareDetail.ticketEvent.utcTime);
        }
    }


    private void setupToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));

        setStatusBarColor(android.R.color.transparent);
        // Hides the status bar, so the transparent toolbar sits over the full-screen layout.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // In the unavailable state, a close icon tinted with the primary colour calls
        // onBackPressed, which passes because isEmptyTickets is true. In the approval state the
        // action bar is hidden, so only accept and decline leave the screen.
        if (isEmptyTickets()) {
            final Drawable closeIcon = getResources().getDrawable(R.drawable.icon_close);
            closeIcon.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            toolbar.setNavigationIcon(closeIcon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            actionBar.hide();
        }
    }


    private void showLoadingState(boolean showLoading) {
        layout.emptyView.setLoading(showLoading);
        layout.emptyView.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        layout.ticketShareLayout.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        layout.toolbar.toolbar.setVisibility(showLoading ? View.GONE : View.VISIBLE);
    }


    private void showScreen(Intent intent) {
        // NEW_TASK with CLEAR_TASK starts the target in a fresh task and removes this screen and
        // everything beneath it, so back cannot return to a share that has been decided.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    private boolean isEmptyTickets() {
        // Empty covers both a missing detail and one without an event, since refreshUi needs
        // ticketEvent for the name, venue and date.
        return ticketShareDetail == null || ticketShareDetail.ticketEvent == null;
    }


    @Subscribe
    public void onSharedTicketsFetched(TicketingEvent.TicketShareDetailEvent event) {
        showLoadingState(false);
        // Any status other than pending is dropped to null, so the share renders as unavailable
        // rather than offering a second decision.
        ticketShareDetail = event != null && event.shareDetail != null && event.shareDetail.status == TicketShareDetail.TicketShareStatus.STATUS_PENDING ? event.shareDetail : null;
        refreshUi();
    }

    @Subscribe
    public void onAcceptTickets(TicketingEvent.AcceptTicket event) {
        if (event != null) {
            // The returned share's order id is updated for the current team, and the resulting
            // MyTicketsUpdated event opens the details. If no team id is stored, no request is
            // sent and the screen stays as it is.
            if (event.share != null && event.share.ticketOrderId != null) {
                final Team team = DataManager.getInstance().getTeam();
                if (team != null && team.id != null) {
                    NetworkManager.getTicketingService().updateTicketGroup(team.id, event.share.ticketOrderId);
                }
            }
            else {
                log.error("onAcceptTickets - ticketOrderId is null");
                showScreen(receiveTicketsListener.getMyTicketsIntent(getApplicationContext()));
            }
        } else {
            log.debug("Error accepting tickets");
        }
    }

    @Subscribe
    public void onRefuseTickets(TicketingEvent.RefuseTicket event) {
        // Navigates home whether or not the refusal produced an event.
        if (event == null) {
            log.debug("Error refusing tickets");
        }
        showScreen(receiveTicketsListener.getHomeScreenIntent(getApplicationContext()));
    }

    @Subscribe
    public void onMyTicketsUpdateFetched(TicketingEvent.MyTicketsUpdated event) {
        // Opens details only for a group with an id and at least one available ticket; anything
        // else falls back to the my-tickets screen.
        if (event != null && event.ticketGroup != null && event.ticketGroup.id != null && event.ticketGroup.getAvailableTickets().length > 0) {
            final MyTicketGroup myTicketGroup = event.ticketGroup;
            myTicketGroup.sortTickets();

            TicketType ticketTypeToUse;
            try {
                // After sortTickets, the first ticket's type name is upper-cased and matched to
                // TicketType. An unknown name or an empty list falls back to the type from the
                // launch extras.
                ticketTypeToUse = TicketType.valueOf(myTicketGroup.tickets.get(0).ticketType.toUpperCase());
            }
            catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
                ticketTypeToUse = ticketType;
            }

            showScreen(TicketingMyTicketDetailsActivity.getIntent(this, myTicketGroup.id, ticketTypeToUse));
        } else {
            log.error("Error updating ticket group {}");
            showScreen(receiveTicketsListener.getMyTicketsIntent(getApplicationContext()));
        }
    }


    @Override
    protected boolean canShowPopups() {
        return false;
    }


    /**
     * Supplies the exits: home after a refusal, my tickets after a failure or from the unavailable
     * state, and browsing from the unavailable state.
     */
    public interface ReceiveTicketsListener {
        Intent getHomeScreenIntent(Context context);
        Intent getMyTicketsIntent(Context context);
        Intent getTicketBrowseIntent(Context context);
    }
}
