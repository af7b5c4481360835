/*
 * Shows the detail of one coins transaction. The transaction arrives as a JSON extra and is parsed
 * in onCreate; refreshUi shows a title built with the full coin name and the transaction amount as
 * a formatted rewards balance. onResume closes the screen when no transaction was read.
 */
package com.daldalor.fan_engine.activities.ordering;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.daldalor.fan_engine.FanEngine;
import com.daldalor.fan_engine.R;
import com.daldalor.fan_engine.activities.BaseActivity;
import com.daldalor.fan_engine.api.models.order.Transaction;
import com.daldalor.fan_engine.databinding.ActivityTransactionCoinsDetailBinding;
import com.daldalor.fan_engine.managers.AppStringManager;
import com.daldalor.fan_engine.utilities.GsonFactory;
import com.daldalor.fan_engine.utilities.Utils;

public class TransactionCoinsDetailActivity extends BaseActivity {
    private static final String EXTRA_TRANSACTION = "EXTRA_TRANSACTION";

    private ActivityTransactionCoinsDetailBinding binding;

    public Transaction transaction;

    public static Intent getIntent(Context context, Transaction transaction) {
        Intent intent = new Intent(context, TransactionCoinsDetailActivity.class);
        // Serialized to JSON so it can be passed as a string extra; onCreate reads it back with
        // Utils.getObjectFromBundle.
        intent.putExtra(EXTRA_TRANSACTION, GsonFactory.toJson(transaction));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_coins_detail);

        Bundle bundle = getIntent().getExtras();
        // When this yields null the title is left unset and onResume finishes the screen.
        transaction = Utils.getObjectFromBundle(bundle, EXTRA_TRANSACTION, Transaction.class);
        if (transaction != null) {
            setTitle(transaction.name);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This guard has to run before refreshUi, which reads transaction.amount.
        if (transaction == null) {
            finish();
            return;
        }

        refreshUi();
    }

    @Override
    protected void refreshUi() {
        super.refreshUi();

        String coinFullName = FanEngine.getFanEngineStrings().getCoinsFull();

        binding.orderSummaryTextView.setText(AppStringManager.INSTANCE.getString("transactions.rewards.title", coinFullName));
        binding.totalTitleTextView.setText(AppStringManager.INSTANCE.getString("transactions.daily.total"));

        // The amount is stored as a string. A value such as "12.5" is parsed and shown through
        // getFormattedRewardsBalance, while a value that is not a number, such as "abc", falls
        // back to 0 instead of failing.
        double balance = 0;
        try {
            balance = Double.parseDouble(transaction.amount);
        } catch (NumberFormatException nfe) {}

        binding.totalTextView.setText(Utils.getFormattedRewardsBalance(balance));
    }
}
