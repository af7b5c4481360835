/*
 * Shows the details of one past order transaction. The transaction arrives as JSON in the
 * launching intent, and its date sets the screen title. Each time the screen resumes without an
 * order, it requests the full order from the order service. The order comes back through an Otto
 * @Subscribe callback, which stores it and redraws the labels, totals, tip percentage and one
 * inflated row per order item. refreshUi draws nothing while no order is held, so only the
 * progress dialog shows until the fetch returns.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.models.order.Order;
import com.daldalor.fan_engine.api.models.order.OrderItem;
import com.daldalor.fan_engine.api.models.order.Transaction;
import com.daldalor.fan_engine.databinding.ActivityTransactionHistoryDetailBinding;
import com.daldalor.fan_engine.databinding.CellTransactionDetailItemBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DateUtils;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

public class TransactionOrderDetailActivity extends BaseActivity {

    private static final String EXTRA_TRANSACTION = "EXTRA_TRANSACTION";
    private ActivityTransactionHistoryDetailBinding layout;

    public Transaction transaction;
    public Order order;

    /**
     * Builds the launch intent with the transaction serialized to JSON under EXTRA_TRANSACTION,
     * which onCreate reads back with the same key and class.
     */
    public static Intent getIntent(Context context, Transaction transaction) {
        Intent intent = new Intent(context, TransactionOrderDetailActivity.class);
        intent.putExtra(EXTRA_TRANSACTION, GsonFactory.toJson(transaction));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layout = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history_detail);

        // If this yields null, the title is left unset and onResume finishes the activity instead
        // of loading anything.
        transaction = Utils.getObjectFromBundle(getIntent().getExtras(), EXTRA_TRANSACTION, Transaction.class);
        if (transaction != null) {
            setTitle(DateUtils.getDayMonthDay(transaction.date));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (transaction == null) {
            finish();
            return;
        }

        refreshUi();

        // The fetch is sent only while no order is held, so returning to the screen after a
        // successful fetch redraws from the stored order without a new request.
        if (order == null) {
            showProgressDialog(R.string.loading_order);
            NetworkManager.getOrderService().getOrder(transaction.id);
        }
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        // With no order there is nothing to draw yet; this early return also guards every use of
        // order below.
        if (order == null) {
            return;
        }

        layout.orderTitleTextView.setText(AppStringManager.INSTANCE.getString("transactions.order.number"));
        layout.canceledOrderTitleTextView.setText(AppStringManager.INSTANCE.getString("transactions.canceled.order.number"));
        layout.orderSummaryTextView.setText(AppStringManager.INSTANCE.getString("transactions.order.summary"));
        layout.subtotalTitleTextView.setText(AppStringManager.INSTANCE.getString("transactions.subtotal"));
        layout.totalTitleTextView.setText(AppStringManager.INSTANCE.getString("transactions.total"));

        // A cancelled transaction swaps which title label is visible and colors the order number
        // with the error color instead of the primary color.
        if (transaction.cancelled) {
            layout.orderTitleTextView.setVisibility(View.GONE);
            layout.canceledOrderTitleTextView.setVisibility(View.VISIBLE);
            layout.orderNumberTextView.setTextColor(getColor2(R.color.error_text));
        } else {
            layout.canceledOrderTitleTextView.setVisibility(View.GONE);
            layout.orderTitleTextView.setVisibility(View.VISIBLE);
            layout.orderNumberTextView.setTextColor(getColor2(R.color.colorPrimary));
        }

        // order.total includes the tip, so the subtotal is derived by subtracting it; for example,
        // a total of 23.00 with a tip of 3.00 gives a subtotal of 20.00.
        double subtotal = order.total - order.tip;
        String tipTitle = AppStringManager.INSTANCE.getString("transactions.tip");
        if (order.tip > 0) {
            // The tip percent is taken against the subtotal and rounded to a whole number, so 3.00
            // / 20.00 * 100 gives 15 in the tip heading; without a tip the plain tip label is
            // kept.
            double percent = Math.round((order.tip/subtotal) * 100);
            tipTitle = AppStringManager.INSTANCE.getString("inseat.checkout.detail.tip.heading", (int)percent);
        }

        layout.tipTitleTextView.setText(tipTitle);
        layout.bucksTitleTextView.setText(FanEngine.getFanEngineStrings().getCoinsFull());

        layout.orderNumberTextView.setText(String.valueOf(order.orderNumber));
        layout.subtotalTextView.setText(Utils.getCurrencyString(subtotal));
        layout.tipTextView.setText(Utils.getCurrencyString(order.tip));
        // Coins applied are shown as a deduction, with a leading minus in front of the formatted
        // balance.
        layout.bucksTextView.setText("-" + Utils.getFormattedRewardsBalance(order.coinsApplied, false));
        layout.transactionIdTextView.setText(String.format(AppStringManager.INSTANCE.getString("transactions.id.label") + " " + order.id));
        layout.totalTextView.setText(Utils.getCurrencyString(order.total));

        // Old rows are cleared first because refreshUi runs both from onResume and from the fetch
        // callback; without this, repeated calls would stack duplicate item rows.
        layout.itemsContainerLinearLayout.removeAllViews();
        if (order.orderItems != null) {
            for (int i = 0 ; i < order.orderItems.size() ; i++) {
                OrderItem item = order.orderItems.get(i);

                CellTransactionDetailItemBinding cell = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.cell_transaction_detail_item, null, false);
                // Only the last row hides its separator, and INVISIBLE keeps the row height
                // unchanged.
                if (i == order.orderItems.size() - 1) {
                    cell.separatorView.setVisibility(View.INVISIBLE);
                }

                cell.itemTitleTextView.setText(item.name);
                cell.itemAmountTextView.setText(String.valueOf(item.quantity));
                cell.itemPriceTextView.setText(Utils.getCurrencyString(item.subTotal));

                layout.itemsContainerLinearLayout.addView(cell.getRoot());
            }
        }
    }

    @Override
    protected void onPause() {
        // The dialog shown in onResume is removed whenever the screen leaves the foreground; if
        // the order is still missing, onResume shows it again and re-requests.
        dismissProgressDialog();
        super.onPause();
    }

    @Subscribe
    public void onOrderFetched(OrdersEvent.OrderFetched event) {
        dismissProgressDialog();

        if (event.order != null) {
            order = event.order;
            refreshUi();
        }
    }

    @Override
    protected String getAnalyticsKey() {
        return "Transaction details";
    }
}
