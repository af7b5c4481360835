// The view properties that Kotlin's Android Extensions plugin generates for layout activity_social,
// read on a View.
@file:JvmName("ActivitySocialViewKt")
package kotlinx.android.synthetic.main.activity_social.view

import android.view.View
import com.daldalor.fan_engine.R
import com.google.android.material.tabs.TabLayout

val View.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
