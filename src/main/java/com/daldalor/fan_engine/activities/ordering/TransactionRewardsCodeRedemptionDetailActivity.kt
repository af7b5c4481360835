/*
 * Shows the details of a single rewards-code redemption transaction. getIntent serializes the
 * transaction to JSON under EXTRA_TRANSACTION. onCreate reads it back, and assigning the
 * observable property triggers updateUIForTransaction, which fills in the date, name and amount.
 */
package com.daldalor.fan_engine.activities.ordering

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.activities.BaseActivity
import com.daldalor.fan_engine.api.models.order.Transaction
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.utilities.DateUtils
import com.daldalor.fan_engine.utilities.GsonFactory
import com.daldalor.fan_engine.utilities.Utils
import android.widget.TextView
import kotlin.properties.Delegates

class TransactionRewardsCodeRedemptionDetailActivity : BaseActivity() {

    /**
     * The observer runs on every assignment, so setting this property is what refreshes the views.
     */
    private var transaction by Delegates.observable<Transaction?>(null) { _, _, newValue ->
        updateUIForTransaction(newValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_rewards_code_redemption_detail)
        val extras = intent.extras
        // Must come after setContentView, because the observer fired by this assignment calls
        // findViewById on the layout's views.
        transaction = Utils.getObjectFromBundle(extras, EXTRA_TRANSACTION, Transaction::class.java)

        findViewById<TextView>(R.id.rewardsCodeRedemptionTitle).text = AppStringManager.getString("rewards.code.redeem.rewards.button")
    }

    fun updateUIForTransaction(transaction: Transaction?) {
        // The pattern gives the full weekday name, the full month name and the day of the month
        // without a leading zero.
        findViewById<TextView>(R.id.toolbarTextView).text = DateUtils.getDateString(transaction?.date, "EEEE, MMMM d")
        // With a null transaction, the name and amount fields are set to null and show no text.
        findViewById<TextView>(R.id.rewardsCodeName).text = transaction?.name
        findViewById<TextView>(R.id.rewardsCodePointsAmount).text = transaction?.amount
    }

    companion object {
        private const val EXTRA_TRANSACTION = "EXTRA_TRANSACTION"

        fun getIntent(context: Context, transaction: Transaction): Intent {
            val intent = Intent(context, TransactionRewardsCodeRedemptionDetailActivity::class.java)
            // The transaction travels as a JSON string, so onCreate must read it back with the
            // same key and the Transaction class.
            intent.putExtra(EXTRA_TRANSACTION, GsonFactory.toJson(transaction))
            return intent
        }
    }

}
