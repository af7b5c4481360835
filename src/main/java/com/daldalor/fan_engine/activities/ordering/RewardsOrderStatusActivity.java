/*
 * Shows a placed rewards-store order and polls the server for its status until it closes. The
 * order arrives as JSON in the launching intent; without it, onResume uses the first open order
 * held by the store data manager, or finishes the screen when there is none. A repeating runnable
 * on the inherited handler requests the order, and the Otto subscriber onOrderFetched stores each
 * reply, redraws the balance and order number, and stops polling once the status is CLOSED.
 * Polling starts in onResume and stops in onPause.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.models.order.OpenOrder;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.Store;
import com.daldalor.fan_engine.databinding.ActivityRewardsOrderStatusBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardsOrderStatusActivity extends BaseActivity {

    private static final Logger log = LoggerFactory.getLogger(RewardsOrderStatusActivity.class);

    private static final String EXTRA_ORDER = "EXTRA_ORDER";

    private ActivityRewardsOrderStatusBinding layout;
    private Order order;

    private String orderId;
    /**
     * Each run requests the order and then reschedules itself, so it repeats every
     * Constants.ORDER_STATUS_REFRESH until its callbacks are removed; it reads orderId, which must
     * be set before the first post.
     */
    private final Runnable refreshOrderStatusRunnable = new Runnable() {
        @Override
        public void run() {
            NetworkManager.getOrderService().getOrder(orderId);
            handler.postDelayed(this, Constants.ORDER_STATUS_REFRESH);
        }
    };

    /**
     * A null order leaves the extra out, which later sends onResume to the open-order list
     * instead.
     */
    public static Intent getIntent(Context context, Order order) {
        Intent intent = new Intent(context, RewardsOrderStatusActivity.class);

        if (order != null)
            intent.putExtra(EXTRA_ORDER, GsonFactory.toJson(order));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = DataBindingUtil.setContentView(this, R.layout.activity_rewards_order_status);
        String rewardsOrderingFallback = this.getString(R.string.rewards_order_confirmation_instruction, FanEngine.getFanEngineStrings().getRewardsStoreWindow());
        Store store = RewardsStoreDataManager.getInstance().getStore();

        // The store's fulfillment text is used only when it is non-null and non-empty; otherwise
        // the formatted fallback instruction is shown.
        String rewardsOrderingFulfillment = store.rewardsFulfillment != null && !store.rewardsFulfillment.isEmpty() ? store.rewardsFulfillment : rewardsOrderingFallback;

        layout.takeOrderMessageTextView.setText(rewardsOrderingFulfillment);
        setTitle(AppStringManager.INSTANCE.getString("rewards.store.order.placed.title"));

        order = Utils.getObjectFromBundle(getIntent().getExtras(), EXTRA_ORDER, Order.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (order != null) {
            orderId = order.id;
        } else {
            ArrayList<OpenOrder> orders = RewardsStoreDataManager.getInstance().getOpenOrders();

            if (orders != null && orders.size() > 0) {
                orderId = orders.get(0).id;
            } else {
                finish();
                return;
            }
        }

        refreshUi();

        // orderId stays null when the chosen order carries no id, and then no polling starts; the
        // progress dialog appears only when no cached order can be drawn yet.
        if (orderId != null) {
            if (order == null) {
                showProgressDialog(R.string.loading_order);
            }
            handler.post(refreshOrderStatusRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the callbacks stops the polling loop while paused, and onResume posts it again.
        handler.removeCallbacks(refreshOrderStatusRunnable);
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();
        // Until an order is known, the labels keep whatever text the layout gives them.
        if (order == null) return;

        layout.bucksTextView.setText(Utils.getFormattedRewardsBalance(order.coinsApplied));

        layout.orderNumberTextView.setText(String.valueOf(order.orderNumber));

    }

    @Subscribe
    public void onOrderFetched(OrdersEvent.OrderFetched event) {
        dismissProgressDialog();
        // A reply without an order leaves polling running, so the next tick tries again.
        if (event.order == null)
            return;

        order = event.order;
        refreshUi();
        if (order.status == Order.OrderStatus.CLOSED) {
            showToast(AppStringManager.INSTANCE.getString("inseat.orderstatus.order.complete"));
            // Once the order is closed, no further status requests are scheduled.
            handler.removeCallbacks(refreshOrderStatusRunnable);
        }
    }

}
