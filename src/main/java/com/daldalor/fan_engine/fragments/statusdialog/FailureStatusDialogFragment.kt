/*
 * Shows a plain alert with a caller-supplied message and one neutral button, whose empty listener
 * leaves the button only to close the dialog. The message is carried in the arguments bundle set
 * by newInstance.
 */
package com.daldalor.fan_engine.fragments.statusdialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.daldalor.fan_engine.managers.AppStringManager

class FailureStatusDialogFragment() : DialogFragment() {

    companion object {
        private const val MESSAGE_KEY = "message"
        fun newInstance(message: String): FailureStatusDialogFragment {
            return FailureStatusDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_KEY, message)
                }
            }
        }
    }
    private val message: String by lazy {
        // Falls back to an empty message when the fragment was built without arguments.
        this.arguments?.getString(MESSAGE_KEY) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity there is nothing to build the AlertDialog on, so the
        // superclass's default dialog is returned instead.
        return activity?.let { activity ->
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setMessage(message)
                .setNeutralButton(AppStringManager.getString("fanengine.alert.ok.text")) {dialog, id ->}
            // Create the AlertDialog object and return it
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }
}
