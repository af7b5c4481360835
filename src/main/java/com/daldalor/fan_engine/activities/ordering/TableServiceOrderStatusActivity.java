/*
 * Shows the progress of one table-service order and polls the server until it closes. The order
 * id, and optionally the order itself as JSON, arrive as intent extras. onResume posts
 * refreshOrderStatusRunnable on the base class handler, and the runnable calls getOrder and
 * reschedules itself while the order is not CLOSED; onPause removes it. Replies arrive through the
 * Otto-subscribed onOrderFetched, which stores the order, hands it to TableServiceStoreDataManager
 * and calls refreshUi to redraw the three status steps from order.status and the store's delivery
 * type. The order field is shared by the runnable, the event handler and refreshUi.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.databinding.ActivityTableServiceOrderStatusBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.InSeatStoreDataManager;
import com.daldalor.fan_engine.managers.TableServiceStoreDataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.PreferenceUtils;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TableServiceOrderStatusActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(TableServiceOrderStatusActivity.class);

    /**
     * Extra keys used by getIntent and read back in onCreate.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    private static final String EXTRA_ORDER = "EXTRA_ORDER";

    private ActivityTableServiceOrderStatusBinding binding;

    private String orderId;
    private Order order;

    /**
     * orderId is always added, but the order only when non-null, serialized with GsonFactory so it
     * can travel as a string extra; without it the screen shows a loading dialog until the first
     * fetch returns.
     */
    public static Intent getIntent(Context context, String orderId, Order order) {
        Intent intent = new Intent(context, TableServiceOrderStatusActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        if (order != null) {
            intent.putExtra(EXTRA_ORDER, GsonFactory.toJson(order));
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_table_service_order_status);
        setTitle(AppStringManager.INSTANCE.getString("inseat.orderstatus.title"));

        // When there are no extras, orderId stays null and onResume finishes the activity.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString(EXTRA_ORDER_ID);
            order = Utils.getObjectFromBundle(bundle, EXTRA_ORDER, Order.class);
        }

        // This runs in onCreate only, so coming back to this screen does not clear the cart again.
        TableServiceStoreDataManager.getInstance().getCart().clearSelectedItems();

        binding.newOrderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlaceAnotherOrderClicked();
            }
        });

        binding.orderNumberHeader.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.number.label"));
        binding.onTheWay.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.label"));
        binding.orderReceivedLabel.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.received"));
        binding.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
        binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));
        // The contact line starts with a placeholder number; refreshUi replaces it with the
        // store's phone number when there is one, and otherwise hides the contact button.
        binding.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number", "###-###-#####"));
        binding.newOrderButton.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.place.another.label"));
        binding.nameTableSet.checkout.setVisibility(View.GONE);
        binding.nameTableSet.btnChange.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.button.change"));
        binding.nameTableSet.checkout.setText(AppStringManager.INSTANCE.getString("inseat.checkout.title"));
        // Name and table show the values saved in preferences under PREF_SAVED_NAME and
        // PREF_SAVED_DELIVERY_INSTRUCTIONS.
        binding.nameTableSet.name.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_NAME"));
        binding.nameTableSet.table.setText(PreferenceUtils.getPreferenceStr("PREF_SAVED_DELIVERY_INSTRUCTIONS"));
        binding.nameTableSet.userName.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.name"));
        binding.nameTableSet.tableNUmber.setText(AppStringManager.INSTANCE.getString("store.tableservice.selection.table"));
        binding.nameTableSet.btnChange.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without an order id there is nothing to poll, so the screen closes, and the return skips
        // posting the runnable.
        if (orderId == null) {
            finish();
            return;
        }

        // Draws any order passed in before the first network reply; refreshUi returns early while
        // order is null.
        refreshUi();

        // The dialog covers the empty screen until onOrderFetched dismisses it.
        if (order == null) {
            // get our order from the server
            showProgressDialog(R.string.loading_order);
        }

        // post runs the first fetch at once rather than after a delay, so each resume fetches
        // immediately and the runnable schedules the later fetches.
        handler.post(refreshOrderStatusRunnable);
    }

    // overrides
    @Override
    public void onPause() {
        super.onPause();

        // Stops polling while paused; onResume posts the runnable again.
        handler.removeCallbacks(refreshOrderStatusRunnable);
    }

    // base activity overrides
    @Override
    protected void refreshUi() {
        super.refreshUi();

        // With no order yet, the labels set in onCreate stay as they are.
        if (order == null) {
            return;
        }

        binding.orderNumberTextView.setText(order.orderNumber);

        Store store = TableServiceStoreDataManager.getInstance().getStore();
        if (store != null) {
            // For EXPEDITE stores the labels shift by one: the middle step reads the "preparing"
            // text and the last step reads the "enroute" text, instead of "enroute" and
            // "fulfilled".
            boolean isExpediteDeliveryType = (store.delivery == Store.DeliveryType.EXPEDITE);
            binding.orderEnRouteTextView.setText(isExpediteDeliveryType ? AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.preparing") : AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
            binding.orderFulfilledTextView.setText(isExpediteDeliveryType ? AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute") : AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));

            // StringUtils.isEmpty treats null and "" alike, so either one hides the contact
            // button.
            if (!StringUtils.isEmpty(store.phoneNumber)) {
                binding.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number", store.phoneNumber));
            } else {
                binding.contactButton.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
            binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));

            binding.contactButton.setVisibility(View.INVISIBLE);
        }

        // The status sets how many of the three steps are checked: PENDING, OPEN and RERUN check
        // one, OUT checks two, CLOSED checks all three, and both cancellations check two and put a
        // cross on the last. Only CLOSED and the cancellations show the new-order button. A null
        // status, or a value with no case here, leaves the images as they were.
        if (order.status != null) switch (order.status) {
            case PENDING:
            case OPEN:
            case RERUN:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView);
                setCheckImage(0, binding.orderEnRouteImageView, binding.orderFulfilledImageView);
                break;
            case OUT:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView, binding.orderEnRouteImageView);
                setCheckImage(0, binding.orderFulfilledImageView);
                break;
            case CLOSED:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView, binding.orderEnRouteImageView, binding.orderFulfilledImageView);

                binding.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
            case CANCELLED_ORDER:
            case CANCELLED_TRANSACTION:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView, binding.orderEnRouteImageView);
                // The cross clears the ring background and padding that setCheckImage gives the
                // other steps, and the last label switches to the canceled text.
                binding.orderFulfilledImageView.setImageResource(R.drawable.btn_wrong);
                binding.orderFulfilledImageView.setBackgroundResource(0);
                binding.orderFulfilledImageView.setPadding(0, 0, 0, 0);
                binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.canceled"));

                binding.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    // handler methods
    private void setCheckImage(int drawableResId, ImageView ... imageViews) {
        // A zero id means unchecked: setImageResource(0) leaves the view with no image and the
        // grey ring is used, while any other id gets the thick primary ring. For example,
        // setCheckImage(0, a, b) leaves a and b as empty grey circles.
        int drawableBorderResId;
        if (drawableResId == 0) {
            drawableBorderResId = R.drawable.circle_grey_border;
        } else {
            drawableBorderResId = R.drawable.circle_primary_thick_border;
        }

        for (ImageView imageView : imageViews) {
            imageView.setImageResource(drawableResId);
            imageView.setBackgroundResource(drawableBorderResId);
        }
    }

    private void handlePlaceAnotherOrderClicked() {
        log.debug("handlePlaceAnotherOrderClicked: ");
        // finish() takes this status screen off the back stack once the store screen is opened.
        startActivity(TableServiceActivity.getIntent(this, true));
        finish();
    }

    // order manager overrides
    @Subscribe
    public void onOrderFetched(OrdersEvent.OrderFetched orderFetched) {
        // The dialog is dismissed on every reply, including replies whose order is null, and
        // polling goes on in that case.
        dismissProgressDialog();

        if (orderFetched.order != null) {
            order = orderFetched.order;
            // Keeps the manager's open-order copy in step with the latest server state.
            TableServiceStoreDataManager.getInstance().updateOpenOrder(order);
            refreshUi();

            // Once the order is CLOSED, a toast is shown and any pending run is removed; the
            // runnable's own CLOSED check also stops it from rescheduling.
            if (order.status == Order.OrderStatus.CLOSED) {
                showToast(AppStringManager.INSTANCE.getString("inseat.orderstatus.order.complete"));
                handler.removeCallbacks(refreshOrderStatusRunnable);
            }
        }
    }

    private final Runnable refreshOrderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run fetches while no order is loaded or it is not CLOSED, then schedules the
            // next run ORDER_STATUS_REFRESH later.
            if (order == null || order.status != Order.OrderStatus.CLOSED) {
                NetworkManager.getOrderService().getOrder(orderId);
                handler.postDelayed(this, Constants.ORDER_STATUS_REFRESH);
            }
        }
    };
}
