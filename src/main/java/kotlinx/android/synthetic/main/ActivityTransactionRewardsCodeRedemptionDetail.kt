// The view properties that Kotlin's Android Extensions plugin generates for layout
// activity_transaction_rewards_code_redemption_detail (the plugin only runs under Gradle).
@file:JvmName("ActivityTransactionRewardsCodeRedemptionDetailKt")
package kotlinx.android.synthetic.main.activity_transaction_rewards_code_redemption_detail

import android.app.Activity
import android.widget.TextView
import com.daldalor.fan_engine.R

val Activity.rewardsCodeRedemptionTitle: TextView get() = findViewById(R.id.rewardsCodeRedemptionTitle)
val Activity.toolbarTextView: TextView get() = findViewById(R.id.toolbarTextView)
val Activity.rewardsCodeName: TextView get() = findViewById(R.id.rewardsCodeName)
val Activity.rewardsCodePointsAmount: TextView get() = findViewById(R.id.rewardsCodePointsAmount)
