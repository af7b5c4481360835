/*
 * Lists the user's transactions for the current team and opens a detail screen that matches each
 * transaction's type. onResume refreshes the empty view and, while the adapter holds no items,
 * asks the order service for the transaction histories of DataManager's team. The Otto-subscribed
 * onTransactionHistoriesFetched flattens the transactions of every history into one list for the
 * adapter, and refreshUi shows the empty view only when that list is empty. When no team is loaded
 * yet, onTeamFetched runs the load again once a team arrives. Clicks pass from the adapter's
 * listener to handleTransactionClicked.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.adapters.TransactionAdapter;
import com.daldalor.fan_engine.api.events.OrdersEvent;
import com.daldalor.fan_engine.api.events.TeamsEvent;
import com.daldalor.fan_engine.api.models.order.Transaction;
import com.daldalor.fan_engine.api.models.order.TransactionHistory;
import com.daldalor.fan_engine.api.models.team.Team;
import com.daldalor.fan_engine.databinding.ActivityTransactionHistoryBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.managers.DataManager;
import com.daldalor.fan_engine.services.NetworkManager;
import com.daldalor.fan_engine.utilities.DividerItemDecoration;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TransactionActivity extends BaseActivity {
    private static final Logger log = LoggerFactory.getLogger(TransactionActivity.class);

    private ActivityTransactionHistoryBinding binding;

    private TransactionAdapter adapter;

    public static Intent getIntent(Context context) {
        return new Intent(context, TransactionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_history);
        setTitle(AppStringManager.INSTANCE.getString("transactions.title"));

        adapter = new TransactionAdapter(this, new TransactionAdapter.TransactionHistoryListListener() {
            @Override
            public void onTransactionClicked(Transaction transaction) {
                log.debug("onTransactionClicked: {}", transaction);
                handleTransactionClicked(transaction);
            }
        });

        // The list never changes the RecyclerView's own size, which lets it skip relayout when
        // items change.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration());
        binding.recyclerView.setAdapter(adapter);
        // The empty view also serves as the loading indicator, switched through setLoading.
        binding.emptyView.setStatusText(AppStringManager.INSTANCE.getString("transactions.empty.detail"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshUi();

        // Fetches only while the adapter is empty, so coming back from a detail screen reuses the
        // list already loaded.
        if (adapter.getItemCount() == 0) {
            loadTransactionHistory();
        }
    }

    @Override
    protected void onPause() {
        // Clears the loading state so the empty view does not keep showing progress after the
        // screen is left.
        binding.emptyView.setLoading(false);
        super.onPause();
    }

    // handler methods
    private void loadTransactionHistory() {
        Team team = DataManager.getInstance().getTeam();
        // Without a team no request is made and the loading state stays off; onTeamFetched calls
        // this method again.
        if (team != null) {
            binding.emptyView.setLoading(true);
            NetworkManager.getOrderService().getTransactionHistories(team.id);
        }
    }

    // base activity overrides
    @Override
    protected void refreshUi() {
        super.refreshUi();

        // The empty view shows whenever there are no items, including while a load is in progress.
        boolean isEmpty = (adapter.getItemCount() == 0);
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    // handler methods
    private void handleTransactionClicked(Transaction transaction) {
        Intent intent = null;

        // A type with no case here leaves intent null, so clicking it does nothing.
        switch (transaction.type) {
            case ORDER:
                intent = TransactionOrderDetailActivity.getIntent(this, transaction);
                break;
            case COINS_EARNED:
                intent = TransactionCoinsDetailActivity.getIntent(this, transaction);
                break;
            case REWARDS_CODE_REDEMPTION:
                intent = TransactionRewardsCodeRedemptionDetailActivity.Companion.getIntent(this, transaction);
        }

        if (intent != null) {
            startActivity(intent);
        }
    }

    // event overrides
    @Subscribe
    public void onTransactionHistoriesFetched(OrdersEvent.TransactionHistoriesFetched transactionHistoriesFetched) {
        // Loading is cleared on every reply, even one whose list is null.
        binding.emptyView.setLoading(false);

        // A null list keeps the adapter's current contents, and histories with null transactions
        // are skipped. For example, histories A with 2 transactions, B with null and C with 3 give
        // a list of 5, A's before C's.
        if (transactionHistoriesFetched.transactionHistories != null) {
            List<Transaction> transactions = new ArrayList<>();
            for (TransactionHistory transactionHistory : transactionHistoriesFetched.transactionHistories) {
                if (transactionHistory.transactions != null) {
                    transactions.addAll(transactionHistory.transactions);
                }
            }
            log.debug("onTransactionHistoriesFetched: got: {}", transactions.size());
            adapter.setTransactionList(transactions);
            refreshUi();
        }
    }

    @Subscribe
    public void onTeamFetched(TeamsEvent.TeamFetched teamFetched) {
        // Runs on every team fetch, even when the list is already filled, and the reply then
        // replaces the adapter's list.
        loadTransactionHistory();
    }

    @Override
    protected String getAnalyticsKey() {
        return "Transaction list";
    }
}
