package com.daldalor.fan_engine.utilities

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Use this to avoid making your own TextWatcher for EditText views you need to do this
 * for like editText.afterTextChanged { }
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    // Each call registers another watcher and none is removed here, so calling this twice on one
    // view runs both callbacks.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null Editable reaches the callback as the string "null", not as an empty string.
            afterTextChanged.invoke(editable.toString())
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}
