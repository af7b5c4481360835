/*
 * Shows the rewards store, where a signed-in user spends a rewards balance on products held in a
 * shared shopping cart. While the screen is resumed, a self-rescheduling runnable polls for the
 * store and its open orders. The network results come back as Otto events, and each event handler
 * redraws the list, the empty view, the open-orders banner and the bottom order bar from
 * RewardsStoreDataManager. Pressing the order button runs a chain of checks (login, non-empty
 * cart, enough balance) before checkout opens. A successful checkout result clears the cart, and a
 * successful login result retries the order button.
 */
package com.daldalor.fan_engine.fragments.ordering;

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

import com.daldalor.fan_engine.Constants;
import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.ordering.RewardsOrderCheckoutActivity;
import com.daldalor.fan_engine.activities.ordering.RewardsOrderStatusActivity;
import com.daldalor.fan_engine.adapters.RewardsOrderAdapter;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.events.StoresEvent;
import com.daldalor.fan_engine.api.models.order.Product;
import com.daldalor.fan_engine.api.models.order.StoreType;
import com.daldalor.fan_engine.databinding.FragmentRewardsStoreBinding;
import com.daldalor.fan_engine.fragments.BaseFragment;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.RewardsStoreDataManager;
import com.daldalor.fan_engine.managers.UserManager;
import com.daldalor.fan_engine.models.ShoppingCart;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RewardsOrderFragment extends BaseFragment {
    private static final Logger log = LoggerFactory.getLogger(RewardsOrderFragment.class);

    /**
     * Only the checkout and login request codes are handled in onActivityResult; results for this
     * code fall through the switch.
     */
    private static final int REQUEST_CODE_VIEW_OPEN_ORDER = 1004;

    private static final int REQUEST_CODE_ORDER_CONFIRMATION = 1005;

    private static final int REQUEST_CODE_LOGIN_ORDER = 1006;

    private FragmentRewardsStoreBinding binding;

    private RewardsOrderAdapter adapter;

    /**
     * Shared cart owned by RewardsStoreDataManager rather than by this fragment, so selections
     * persist across fragment instances and are visible to the checkout activity.
     */
    private ShoppingCart cart;

    /**
     * Created in onCreateView on the main thread, so the polling runnable and the view updates it
     * triggers run on the main looper.
     */
    private Handler handler;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_store, container, false);

        // The cart is flagged for rewards payment before the adapter reads it, so prices and
        // totals are computed as a rewards order.
        cart = RewardsStoreDataManager.getInstance().getCart();
        cart.setRewardsApplied(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new RewardsOrderAdapter(getContext(), cart, new RewardsOrderAdapter.ProductsListener() {
            @Override
            public void onProductSelected(Product product) {
                // Each selection changes the cart total, so the whole UI is redrawn to update the
                // bottom bar price.
                refreshUi();
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        binding.recyclerView.setAdapter(adapter);

        binding.openOrderNotificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOpenOrdersClicked();
            }
        });

        binding.bottomBarContainer.setOrderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleOrderButtonClicked();
            }
        });

        handler = new Handler();

        binding.emptyView.setStatusImage(R.drawable.empty_state_rewards_store, 165);
        binding.emptyView.setStatusDetailText(R.string.rewards_store_closed_detail);
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("rewards.store.empty.title"));
        binding.emptyView.setLoadingText(AppStringManager.INSTANCE.getString("inseat.store.loading"));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUi();
        // A zero delay starts the first fetch on the next loop pass; the runnable then reschedules
        // itself every STORE_REFRESH_INTERVAL until onPause.
        handler.postDelayed(storeRefreshRunnable, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending callback is what stops polling; without it the runnable would keep
        // fetching while the fragment is in the background.
        handler.removeCallbacks(storeRefreshRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_ORDER_CONFIRMATION:
                if (resultCode == Activity.RESULT_OK) {
                    log.debug("onActivityResult: clear cart");
                    cart.clearSelectedItems();
                    adapter.notifyDataSetChanged();

                    // If the fragment is not yet resumed, onResume will redraw anyway, so this
                    // avoids touching the UI twice.
                    if (isResumed()) {
                        refreshUi();
                    }
                }
                break;

            case REQUEST_CODE_LOGIN_ORDER:
                if (resultCode == Activity.RESULT_OK && UserManager.getInstance().isLoggedIn()) {
                    // Once login succeeds, the order button is re-run so the user continues
                    // straight to checkout without tapping again.
                    handleOrderButtonClicked();
                }
                break;
        }

    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        final List<Product> availableProducts = RewardsStoreDataManager.getInstance().getAvailableProducts();

        adapter.setProducts(availableProducts);

        // The empty view doubles as the closed-store view: it shows when there are no products or
        // when the store is not open, even if products are listed.
        boolean showEmptyView = (adapter.getItemCount() == 0) ||
                !RewardsStoreDataManager.getInstance().isStoreOpen();

        binding.emptyView.setVisibility(showEmptyView ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(showEmptyView ? View.GONE : View.VISIBLE);

        double totalPrice = cart.getTotalPrice();
        // A logged-out user sees the logged-out bar even when the store is empty or closed; the
        // bar is hidden only for a logged-in user with nothing to order.
        if (!UserManager.getInstance().isLoggedIn()) {
            binding.bottomBarContainer.setLoggedOut();
        } else if (!showEmptyView) {
            binding.bottomBarContainer.refreshUi(AppStringManager.INSTANCE.getString("rewards.store.placeorder.title"), totalPrice);
        } else {
            binding.bottomBarContainer.setHidden(true);
        }

        // The open-orders banner depends only on the manager's cached open orders, so it can show
        // even while the empty view is visible.
        int openOrdersVisibility = RewardsStoreDataManager.getInstance().hasOpenOrders() ? View.VISIBLE : View.GONE;

        binding.openOrderNotificationLayout.setVisibility(openOrdersVisibility);
    }

    private final Runnable storeRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchStore();

            // Reschedules itself after each fetch, which keeps polling going until removeCallbacks
            // in onPause.
            handler.postDelayed(this, Constants.STORE_REFRESH_INTERVAL);
        }
    };

    private void fetchStore() {
        String storeId = RewardsStoreDataManager.getInstance().getStoreId();

        // Without a store id nothing is requested and the loading indicator is left unchanged;
        // onStoresFetched calls back here once stores arrive.
        if (storeId != null) {
            binding.emptyView.setLoading(true);

            // Both requests are fire-and-forget, and their responses arrive as StoreFetched and
            // OpenOrdersFetched events.
            NetworkManager.getStoreService().getStore(storeId, StoreType.REWARDS);

            NetworkManager.getOrderService().getOpenOrders(storeId,
                    StoreType.REWARDS);
        }
    }

    private void handleOpenOrdersClicked() {
        // A null second argument opens the status screen without naming a specific order.
        Intent intent = RewardsOrderStatusActivity.getIntent(getContext(), null);
        startActivityForResult(intent, REQUEST_CODE_VIEW_OPEN_ORDER);
    }

    private void handleOrderButtonClicked() {
        if (!UserManager.getInstance().isLoggedIn()) {
            Intent loginIntent = FanEngine.getLoginIntent(getContext());
            // If no login intent is available, the tap does nothing beyond returning.
            if (loginIntent != null) {
                startActivityForResult(loginIntent, REQUEST_CODE_LOGIN_ORDER);
            }

            return;
        }

        double cartPrice = cart.getTotalPrice();

        // An empty cart totals 0, so this rejects ordering with nothing selected.
        if (cartPrice <= 0) {
            showSnackbar(R.string.select_at_least_one_item, true);
            return;
        }

        // This is a strict comparison: a balance of 80 allows a cart of 80, while a balance of 50
        // against a cart of 80 shows the insufficient-funds message.
        if (UserManager.getInstance().getRewardsBalance() < cartPrice) {
            showSnackbar(AppStringManager.INSTANCE.getString("rewards.insufficient.funds") + " " + AppStringManager.INSTANCE.getString("rewards.insufficient.earn.more", FanEngine.getFanEngineStrings().getCoinsFull()), true);
            return;
        }

        Intent intent = RewardsOrderCheckoutActivity.getInstance(getContext());
        startActivityForResult(intent, REQUEST_CODE_ORDER_CONFIRMATION);
    }

    @Subscribe
    public void onStoresFetched(StoresEvent.StoresFetched event) {
        // A null store list only ends loading; a non-null list retries fetchStore, because the
        // store id may only be known once stores are loaded.
        if (event.stores == null) {
            binding.emptyView.setLoading(false);
        } else {
            fetchStore();
        }
    }

    @Subscribe
    public void onStoreFetched(StoresEvent.StoreFetched event) {
        binding.emptyView.setLoading(false);

        refreshUi();
    }

    @Subscribe
    public void onOpenOrdersFetched(OrdersEvent.OpenOrdersFetched event) {
        refreshUi();
    }
}
