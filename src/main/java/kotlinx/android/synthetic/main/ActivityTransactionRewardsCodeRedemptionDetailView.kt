// The view properties that Kotlin's Android Extensions plugin generates for layout
// activity_transaction_rewards_code_redemption_detail, read on a View.
@file:JvmName("ActivityTransactionRewardsCodeRedemptionDetailViewKt")
package kotlinx.android.synthetic.main.activity_transaction_rewards_code_redemption_detail.view

import android.view.View
import android.widget.TextView
import com.daldalor.fan_engine.R

val View.toolbarTextView: TextView get() = findViewById(R.id.toolbarTextView)
