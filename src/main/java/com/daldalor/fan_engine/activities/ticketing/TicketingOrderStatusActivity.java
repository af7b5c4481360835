/*
 * Shows the progress of one ticket order and keeps it current by polling while the order is
 * processing. getIntent packs the order id, the order as JSON and the ticket type into extras, and
 * onCreate reads them back. onResume finishes at once if no order was restored; otherwise it draws
 * the order and posts refreshOrderStatusRunnable on the shared handler. That runnable asks the
 * ticketing service to update the group and reposts itself, and onPause removes it. Each
 * MyTicketsUpdated event replaces order and redraws, and the next tick stops polling once the
 * status has left PROCESSING.
 */
package com.daldalor.fan_engine.activities.ticketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.TicketingEvent;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.api.models.ticketing.MyTicketGroup;
import com.daldalor.fan_engine.api.models.ticketing.TicketOrderStatus;
import com.daldalor.fan_engine.api.models.ticketing.TicketType;
import com.daldalor.fan_engine.databinding.ActivityTicketingOrderStatusBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.UiUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TicketingOrderStatusActivity extends BaseActivity {

    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    private static final String EXTRA_ORDER = "EXTRA_ORDER";
    private static final String EXTRA_TICKET_TYPE = "EXTRA_TICKET_TYPE";

    private static final Logger log = LoggerFactory.getLogger(TicketingOrderStatusActivity.class);

    private ActivityTicketingOrderStatusBinding layout;

    private TicketType ticketType;
    private String orderId;
    private MyTicketGroup order;


    /**
     * order must be non-null, since its id is read directly. The whole group travels as a JSON
     * string, so onCreate can rebuild it from the extras alone.
     */
    public static Intent getIntent(Context context, MyTicketGroup order, TicketType ticketType) {
        Intent intent = new Intent(context, TicketingOrderStatusActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, order.id);
        intent.putExtra(EXTRA_ORDER, GsonFactory.toJson(order));
        intent.putExtra(EXTRA_TICKET_TYPE, ticketType);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_ticketing_order_status);

        setTitle(AppStringManager.INSTANCE.getString("ticket.order.status.title"));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString(EXTRA_ORDER_ID);
            // Stays null when extras is null; if order ends up null, onResume closes the screen.
            order = Utils.getObjectFromBundle(extras, EXTRA_ORDER, MyTicketGroup.class);
            ticketType = (TicketType) extras.getSerializable(EXTRA_TICKET_TYPE);
        }

        layout.nextButton.buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleNextButtonClicked();
            }
        });
    }


    @Override
    protected ScreenType getScreenType() {
        return ScreenType.SCREEN_TYPE_SLIDE_UP_X;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Without an order every later step would dereference null, so the screen closes and
        // returns before refreshUi or polling start.
        if (order == null) {
            log.error("onResume: no order!");
            finish();
            return;
        }
        refreshUi();
        // Each resume starts polling again, because onPause removed any pending tick.
        handler.post(refreshOrderStatusRunnable);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending tick stops polling while the screen is hidden; otherwise the
        // runnable would keep reposting itself after the user leaves.
        handler.removeCallbacks(refreshOrderStatusRunnable);
    }


    @Override
    protected void refreshUi() {
        super.refreshUi();

        // orderId comes only from the launch extras and is never replaced by update events, so the
        // number shown stays the one the caller passed.
        layout.orderNumberTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.status.number", orderId));

        layout.sectionRowTicketsTextView.setText(AppStringManager.INSTANCE.getString("ticket.order.status.ticket.info",
                order.ticketGroup.section, order.ticketGroup.row, order.qty));
        layout.eventNameTextView.setText(order.ticketEvent.name);

        UiUtils.setupTicketingOrdinalDate(layout.dateTextView, order.ticketEvent.utcTime);

        // The tracker has three steps, and step 1 is always drawn as received. A rejected order
        // hides step 2 and its divider and marks step 3 as rejected. Any other status shows step 2
        // as en route, and step 3 as delivered, drawn as success only when the order is completed.
        boolean isError = order.status == TicketOrderStatus.STATUS_REJECTED;
        boolean isCompleted = order.status == TicketOrderStatus.STATUS_COMPLETED;
        layout.errorTextView.setVisibility(isError ? View.VISIBLE : View.GONE);
        layout.statusDivider2.setVisibility(isError ? View.GONE : View.VISIBLE);
        layout.statusIcon2Layout.iconLayout.setVisibility(isError ? View.GONE : View.VISIBLE);

        UiUtils.setupOrderStatusIcon(layout.statusIcon1Layout, AppStringManager.INSTANCE.getString("ticket.order.status.order.received"),
                UiUtils.IconStatus.ICON_STATUS_SUCCESS);

        if (isError) {
            UiUtils.setupOrderStatusIcon(layout.statusIcon3Layout, AppStringManager.INSTANCE.getString("ticket.order.status.order.rejected"),
                    UiUtils.IconStatus.ICON_STATUS_ERROR);

            layout.nextButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.order.status.browse.tickets"));

        } else {
            UiUtils.setupOrderStatusIcon(layout.statusIcon2Layout, AppStringManager.INSTANCE.getString("ticket.order.status.order.enroute"),
                    UiUtils.IconStatus.ICON_STATUS_SUCCESS);
            UiUtils.setupOrderStatusIcon(layout.statusIcon3Layout, AppStringManager.INSTANCE.getString("ticket.order.status.order.delivered"),
                    isCompleted ? UiUtils.IconStatus.ICON_STATUS_SUCCESS : UiUtils.IconStatus.ICON_STATUS_PENDING);

            layout.nextButton.textView.setText(AppStringManager.INSTANCE.getString("ticket.order.status.buy.more.tickets"));

            // The divider into step 3 turns primary only for a completed order; for example, a
            // processing order shows step 3 pending with a gray divider.
            layout.statusDivider2.setBackgroundColor(getColor2(isCompleted ? R.color.colorPrimary : R.color.gray_B5B5B5));
        }
    }


    private void handleNextButtonClicked() {
        // The same RESULT_OK is returned whether the button reads browse tickets or buy more
        // tickets, so the caller decides what follows.
        setResult(RESULT_OK);
        finish();
    }


    // Polls the order status every 10 seconds while it is still processing
    private final Runnable refreshOrderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Returning without reposting is what ends polling: once an update event sets any
            // status other than PROCESSING, or order is null, no further tick is queued.
            if (order == null || order.status != TicketOrderStatus.STATUS_PROCESSING) {
                return;
            }

            final Team team = DataManager.getInstance().getTeam();
            // Without a team id no request can be built, so polling stops here until the next
            // onResume posts a new tick.
            if (team == null || team.id == null) {
                return;
            }

            NetworkManager.getTicketingService().updateTicketGroup(team.id, orderId);
            // Waits ORDER_STATUS_REFRESH between requests.
            handler.postDelayed(this, Constants.ORDER_STATUS_REFRESH);
        }
    };

    /**
     * Trace: with order PROCESSING, a tick sends updateTicketGroup and reposts. An event then
     * arrives with COMPLETED, refreshUi marks step 3 as success, and the next tick returns without
     * reposting. The event's group replaces order without its id being compared.
     */
    @Subscribe
    public void onMyTicketsUpdateFetched(TicketingEvent.MyTicketsUpdated event) {
        if (event.ticketGroup != null) {
            order = event.ticketGroup;
            refreshUi();
        }
    }
}
