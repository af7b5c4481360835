/*
 * Lets both Kotlin and Java code set a TextView's text from an AppStringManager string id.
 */
@file:JvmName("TextViewUtils")

package com.daldalor.fan_engine.utilities

import android.widget.TextView
import com.daldalor.fan_engine.managers.AppStringManager

@JvmName("setString")
fun TextView.setString(id: Int) {
    this.text = AppStringManager.getString(id)
}
