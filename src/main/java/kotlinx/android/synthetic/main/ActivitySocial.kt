// The view properties that Kotlin's Android Extensions plugin generates for layout activity_social
// (the plugin only runs under Gradle, so they are written here as it would write them).
@file:JvmName("ActivitySocialKt")
package kotlinx.android.synthetic.main.activity_social

import android.app.Activity
import android.widget.ProgressBar
import androidx.viewpager.widget.ViewPager
import com.daldalor.fan_engine.R
import com.google.android.material.tabs.TabLayout

val Activity.tabViewPager: ViewPager get() = findViewById(R.id.tabViewPager)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
