/*
 * Shows the progress of one express order and polls the server while the screen is visible.
 * getIntent packs an order id and, optionally, the order as JSON. onCreate unpacks them, empties
 * the shared cart's selected items and sets the fixed labels. onResume closes the screen if there
 * is no id; otherwise it draws, shows a spinner if no order is known yet, and starts
 * refreshOrderStatusRunnable. Each fetch result comes back through the Otto subscriber
 * onOrderFetched, which stores the order, redraws and stops polling once the order is CLOSED.
 * onPause stops polling.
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
import com.daldalor.fan_engine.databinding.ActivityExpressOrderStatusBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.ExpressStoreDataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;
import com.squareup.otto.Subscribe;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressOrderStatusActivity extends BaseActivity
{
    private static final Logger log = LoggerFactory.getLogger(ExpressOrderStatusActivity.class);
    /**
     * Extra keys shared by getIntent and onCreate.
     */
    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";
    private static final String EXTRA_ORDER = "EXTRA_ORDER";

    private ActivityExpressOrderStatusBinding binding;

    /**
     * Required: without it onResume finishes the screen. The order can stay null until the first
     * fetch returns.
     */
    private String orderId;
    private Order order;

    public static Intent getIntent(Context context, String orderId, Order order)
    {
        Intent intent = new Intent(context, ExpressOrderStatusActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        // A null order is left out, so the screen then starts with a loading dialog and waits for
        // the first fetch.
        if (order != null)
            intent.putExtra(EXTRA_ORDER, GsonFactory.toJson(order));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_order_status);

        this.setTitle(AppStringManager.INSTANCE.getString("inseat.orderstatus.title"));

        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            orderId = extras.getString(EXTRA_ORDER_ID);
            // Reads back the JSON string that getIntent wrote under EXTRA_ORDER.
            order = Utils.getObjectFromBundle(extras, EXTRA_ORDER, Order.class);
        }

        // This runs on every creation, including recreation after a configuration change, so the
        // shared cart's selection is emptied whenever this screen is built.
        ExpressStoreDataManager.getInstance().getCart().clearSelectedItems();

        binding.newOrderButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                handlePlaceAnotherOrderClicked();
            }
        });

        binding.orderNumberHeader.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.number.label"));
        binding.onTheWay.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.label"));
        binding.orderReceivedLabel.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.received"));
        binding.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
        binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));
        // The placeholder stays visible until refreshUi replaces it with the store's phone number,
        // which happens only when the store has one.
        binding.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number", "###-###-#####"));
        binding.newOrderButton.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.place.another.label"));

        Store store = ExpressStoreDataManager.getInstance().getStore();
        if (store != null)
            binding.notesForPickupText.setText(store.expressPickupFulfillment);
        binding.notesForPickup.setText(AppStringManager.INSTANCE.getString("store.express.selection.instructions"));
        binding.confirmationNumber.setText(AppStringManager.INSTANCE.getString("store.express.confirmation.number"));

        // The confirmation number is set only here, from the intent's order. refreshUi never
        // updates it from later fetches.
        if (order != null)
            binding.confirmationNumberText.setText(order.confirmationNumber);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (orderId == null)
        {
            // Without an id there is nothing to poll, so the screen closes.
            finish();
        }
        else
        {
            refreshUi();
            if (order == null)
                showProgressDialog(R.string.loading_order);
            // Posting instead of calling run() directly queues the first fetch on the handler
            // rather than running it now. Every resume restarts the polling.
            handler.post(refreshOrderStatusRunnable);
        }

    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Removing the pending run stops fetching while the screen is in the background. onResume
        // starts it again.
        handler.removeCallbacks(refreshOrderStatusRunnable);
    }

    @Override
    protected void refreshUi()
    {
        super.refreshUi();

        // Until an order is known, only the fixed labels from onCreate are shown.
        if (order == null)
            return;

        binding.orderNumberTextView.setText(order.orderNumber);

        Store store = ExpressStoreDataManager.getInstance().getStore();
        if (store != null)
        {
            // For EXPEDITE stores the last two steps read "preparing" and "en route". Other
            // delivery types read "en route" and "fulfilled".
            boolean expedite = store.delivery == Store.DeliveryType.EXPEDITE;

            binding.orderEnRouteTextView.setText(expedite ?
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.preparing") :
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));

            binding.orderFulfilledTextView.setText(expedite ?
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute") :
                    AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));

            if (!StringUtils.isEmpty(store.phoneNumber))
            {
                binding.contactNumberTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.contact.number",
                        store.phoneNumber));
            }
            else
            {
                // Without a phone number the contact button is hidden. The placeholder text from
                // onCreate then stays as it is.
                binding.contactButton.setVisibility(View.INVISIBLE);
            }
        }
        else
        {
            binding.orderEnRouteTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.enroute"));
            binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.fulfilled"));
            // With no store, the default step labels are used and the contact button is hidden.
            binding.contactButton.setVisibility(View.INVISIBLE);
        }


        // A null status leaves the check images unchanged. Statuses missing from this switch also
        // leave them unchanged. Example: OUT checks the first two steps and clears the third.
        if (order.status != null) switch (order.status)
        {
            case PENDING:
            case OPEN:
            case RERUN:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView);
                setCheckImage(0, binding.orderEnRouteImageView);
                setCheckImage(0, binding.orderFulfilledImageView);
                break;
            case OUT:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView);
                setCheckImage(R.drawable.checkmark, binding.orderEnRouteImageView);
                setCheckImage(0, binding.orderFulfilledImageView);
                break;
            case CLOSED:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView);
                setCheckImage(R.drawable.checkmark, binding.orderEnRouteImageView);
                setCheckImage(R.drawable.checkmark, binding.orderFulfilledImageView);
                binding.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
            case CANCELLED_ORDER:
            case CANCELLED_TRANSACTION:
                setCheckImage(R.drawable.checkmark, binding.orderReceivedImageView);
                setCheckImage(R.drawable.checkmark, binding.orderEnRouteImageView);
                // A cancelled order shows the cross icon with no ring background or padding in
                // place of the third check, unlike setCheckImage.
                binding.orderFulfilledImageView.setImageResource(R.drawable.btn_wrong);
                binding.orderFulfilledImageView.setBackgroundResource(0);
                binding.orderFulfilledImageView.setPadding(0,0,0,0);
                binding.orderFulfilledTextView.setText(AppStringManager.INSTANCE.getString("inseat.orderstatus.runner.order.canceled"));
                binding.newOrderButtonContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    // A resource id of 0 clears the image and uses the grey, unchecked border
    private void setCheckImage(int resourceId, ImageView... imageViews)
    {
        // A checked step gets the thick primary border. An unchecked step (id 0) gets the grey
        // border.
        int background = resourceId == 0 ? R.drawable.circle_grey_border : R.drawable.circle_primary_thick_border;
        for (ImageView imageView : imageViews)
        {
            imageView.setImageResource(resourceId);
            imageView.setBackgroundResource(background);
        }
    }

    private void handlePlaceAnotherOrderClicked()
    {
        log.debug("handlePlaceAnotherOrderClicked: ");
        startActivity(ExpressStoreActivity.getIntent(this, true));
        // Finishing keeps this screen out of the back stack once a new order is started.
        finish();
    }

    @Subscribe
    public void onOrderFetched(OrdersEvent.OrderFetched event)
    {
        // Dismissed first so the loading dialog closes even when the event has no order.
        dismissProgressDialog();

        if (event.order != null)
        {
            order = event.order;

            // Keeps the shared data manager's open order in step with what this screen shows.
            ExpressStoreDataManager.getInstance().updateOpenOrder(order);

            refreshUi();

            if (order.status == Order.OrderStatus.CLOSED)
            {
                showToast(AppStringManager.INSTANCE.getString("inseat.orderstatus.order.complete"));
                // Removing the pending callback stops polling at once. run() also skips re-posting
                // once the status is CLOSED.
                handler.removeCallbacks(refreshOrderStatusRunnable);
            }
        }
    }

    // Polls the order every 10 seconds until it is closed
    private final Runnable refreshOrderStatusRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The fetch result arrives later through onOrderFetched, not from this call. The
            // runnable re-posts itself with an ORDER_STATUS_REFRESH delay.
            if (order == null || order.status != Order.OrderStatus.CLOSED)
            {
                NetworkManager.getOrderService().getOrder(orderId);
                // While the order is null or not CLOSED, the runnable keeps re-posting itself for
                // as long as the screen is resumed.
                handler.postDelayed(this, Constants.ORDER_STATUS_REFRESH);
            }
        }
    };
}
