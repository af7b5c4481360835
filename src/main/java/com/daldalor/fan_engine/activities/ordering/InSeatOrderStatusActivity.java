/*
 * Shows the progress of one in-seat order and polls the server for updates while the screen is
 * visible. The order id and an optional JSON copy of the order arrive as intent extras. onResume
 * posts a runnable on the shared handler that requests the order and re-posts itself, and onPause
 * removes it. Replies come back through the Otto subscriber onOrderFetched, which stores the
 * order, hands it to the store data manager and redraws it through refreshUi, where the order
 * status becomes three check marks. Polling stops once the status is CLOSED.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.databinding.ActivityInSeatOrderStatusBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InSeatOrderStatusActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(InSeatOrderStatusActivity.class);
    private final static String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    private final static String EXTRA_ORDER = "EXTRA_ORDER";

    private ActivityInSeatOrderStatusBinding layout;
    private Order order;
    private String orderId;

    /**
     * The order is turned into a JSON string with GsonFactory so it can travel as an extra.
     * Without it, only the id is sent, and onResume shows a loading dialog until the first fetch
     * returns.
     */
    public static Intent getIntent(final Context context, final String orderId, final Order order) {
        Intent intent = new Intent(context, InSeatOrderStatusActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        if (order != null) {
            intent.putExtra(EXTRA_ORDER, GsonFactory.toJson(order));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_in_seat_order_status);

        setTitle(AppStringManager.INSTANCE.getString("inseat.orderstatus.title"));

        // With no extras, orderId stays null and onResume closes the screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString(EXTRA_ORDER_ID);
            order = Utils.getObjectFromBundle(extras, EXTRA_ORDER, Order.class);
        }

        // The cart's selected items are cleared each time this screen is created, including when
        // it is recreated.
        InSeatStoreDataManager.getInstance().getCart().clearSelectedItems();

        layout.newOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                handlePlaceAnotherOrderClicked();
            }
        });

        layout.orderNumberHeader.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.number.label"));
        layout.onTheWay.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.label"));
        layout.sectionLabel.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.section"));
        layout.rowLabel.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.row"));
        layout.seatLabel.setText(AppStringManager.INSTANCE.getString("inseat.seat.selection.seat"));

        layout.orderReceivedLabel.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.received"));
        layout.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
        layout.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));
        // A placeholder number fills the text until refreshUi puts in the store's number. If the
        // store has none, the contact button is hidden but this text is kept.
        layout.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number", "###-###-#####"));
        layout.newOrderButton.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.place.another.label"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without an id there is nothing to poll. Otherwise the runnable posted below sends its
        // first request at once, and then one on every interval.
        if (orderId == null) {
            finish();
            return;
        }

        refreshUi();
        if (order == null) {
            // onOrderFetched dismisses this dialog on the first reply, whether or not that reply
            // carries an order.
            showProgressDialog(R.string.loading_order);
        }

        // get order status
        handler.post(refreshOrderStatusRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();

        // This stops polling while the screen is hidden. onResume posts the runnable again, so at
        // most one copy is ever queued.
        handler.removeCallbacks(refreshOrderStatusRunnable);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // Until the first order is known, only the static labels set in onCreate are shown.
        if (order == null) {
            return;
        }

        layout.sectionNumber.setText(order.section);
        layout.rowNumber.setText(order.row);
        layout.seatNumber.setText(order.seat);
        layout.orderNumberTextView.setText(order.orderNumber);

        Store store = InSeatStoreDataManager.getInstance().getStore();
        if (store != null) {
            // Expedited stores label the middle step with the preparing key and the last step with
            // the en-route key. Other stores, and the case with no store, use the en-route and
            // fulfilled keys.
            final boolean isExpedited = store.delivery == Store.DeliveryType.EXPEDITE;
            layout.orderEnRouteTextView.setText(isExpedited ?
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.preparing") :
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));

            layout.orderFulfilledTextView.setText(isExpedited ?
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute") :
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));

            // With no phone number the contact button is made invisible, so it still takes up its
            // space in the layout.
            if (!StringUtils.isEmpty(store.phoneNumber)) {
                layout.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number", store.phoneNumber));
            } else {
                layout.contactButton.setVisibility(View.INVISIBLE);
            }
        } else {
            layout.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
            layout.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));
            layout.contactButton.setVisibility(View.INVISIBLE);
        }

        // A null status, or a status with no case here, leaves the images as they were. Example:
        // OUT checks the first two steps and gives the third a grey ring. CLOSED and both
        // cancelled states show the place-another-order button, and no case hides it again.
        if (order.status != null) switch (order.status) {
            case PENDING:
            case OPEN:
            case RERUN:
                setCheckImage(R.drawable.checkmark, layout.orderReceivedImageView);
                setCheckImage(0, layout.orderEnRouteImageView, layout.orderFulfilledImageView);
                break;
            case OUT:
                setCheckImage(R.drawable.checkmark, layout.orderReceivedImageView, layout.orderEnRouteImageView);
                setCheckImage(0, layout.orderFulfilledImageView);
                break;
            case CLOSED:
                setCheckImage(R.drawable.checkmark, layout.orderReceivedImageView, layout.orderEnRouteImageView, layout.orderFulfilledImageView);
                layout.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
            case CANCELLED_ORDER:
            case CANCELLED_TRANSACTION:
                setCheckImage(R.drawable.checkmark, layout.orderReceivedImageView, layout.orderEnRouteImageView);
                // A cancelled order swaps the third ring for the cross image, with no background
                // or padding, and its label switches to the canceled key.
                layout.orderFulfilledImageView.setImageResource(R.drawable.btn_wrong);
                layout.orderFulfilledImageView.setBackgroundResource(0);
                layout.orderFulfilledImageView.setPadding(0, 0, 0, 0);
                layout.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.canceled"));
                layout.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * this function sets the resource in the image view.  For a 0 resId it shows the circle border.  For a non-zero
     * it shows the image with a thick primary-colored border.
     */
    private void setCheckImage(final int resId, final ImageView... views) {
        // Every view gets the same image and background pair. A resId of 0 clears the image, so
        // only the grey ring is left.
        int bgResId = resId == 0 ? R.drawable.circle_grey_border : R.drawable.circle_primary_thick_border;
        for (ImageView view : views) {
            view.setImageResource(resId);
            view.setBackgroundResource(bgResId);
        }
    }

    /**
     * Requests the order and re-posts itself every ORDER_STATUS_REFRESH until the cached order is
     * CLOSED. Results arrive asynchronously through onOrderFetched.
     */
    private final Runnable refreshOrderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Stop repeating if we've gotten the final status.
            if (order != null && order.status == Order.OrderStatus.CLOSED) {
                // This check only sees the cached order. onOrderFetched also removes the queued
                // run once CLOSED arrives, so either path ends the loop.
                return;
            }

            // Each run sends one request without waiting for the reply to the previous one.
            // Replies arrive later as OrderFetched events.
            NetworkManager.getOrderService().getOrder(orderId);
            handler.postDelayed(this, Constants.ORDER_STATUS_REFRESH); // check every 10 seconds
        }
    };

    private void handlePlaceAnotherOrderClicked() {
        log.debug("handlePlaceAnotherOrderClicked: ");

        // Calling finish() after starting the order screen removes this status screen from the
        // back stack.
        Intent intent = InSeatOrderActivity.getIntent(this, true);
        startActivity(intent);
        finish();
    }

    @Subscribe
    public void onOrderFetched(final OrdersEvent.OrderFetched event) {
        // The dialog is dismissed before the null check. A reply without an order therefore only
        // hides the dialog; the old order stays and polling goes on.
        dismissProgressDialog();
        if (event.order != null) {
            order = event.order;
            // The store data manager gets the same order object, which keeps its open-order copy
            // in step with this screen.
            InSeatStoreDataManager.getInstance().updateOpenOrder(order);
            refreshUi();

            // When the order is closed, tell the user and stop refreshing.
            if (order.status == Order.OrderStatus.CLOSED) {
                showToast(AppStringManager.INSTANCE.getString("inseat.orderstatus.order.complete"));
                // This also drops the next run that is already queued, so no request follows the
                // completion toast.
                handler.removeCallbacks(refreshOrderStatusRunnable);
            }
        }
    }
}
