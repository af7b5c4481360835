/*
 * Shows a success dialog built from a custom layout, with a localized title and the message passed
 * through newInstance as its detail line. dismissAfterDelay closes either this fragment or a
 * dialog handed to it once a given number of seconds has passed. A Timer fires on its own thread
 * and posts the dismissal to the main thread.
 */
package com.daldalor.fan_engine.fragments.statusdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.managers.AppStringManager
import java.util.Timer
import java.util.TimerTask

class SuccessStatusDialogFragment() : DialogFragment() {

    companion object {
        private const val MESSAGE_KEY = "message"
        fun newInstance(message: String): SuccessStatusDialogFragment {
            return SuccessStatusDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_KEY, message)
                }
            }
        }
    }
    private val message: String by lazy {
        this.arguments?.getString(MESSAGE_KEY) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity there is no inflater or context for the custom view, so the
        // superclass's default dialog is used.
        return activity?.let { activity ->
            val layout = (activity.getLayoutInflater().inflate(R.layout.dialog_status_success, null))
            layout.findViewById<TextView>(R.id.statusTitle).text = AppStringManager.getString("rewards.code.redeem.sending")
            layout.findViewById<TextView>(R.id.statusTitle).text = AppStringManager.getString("rewards.code.redeem.success")
            layout.findViewById<TextView>(R.id.statusDetailText).text = message
            val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
                .setView(layout)
            // Create the AlertDialog object and return it
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    /**
     * Gives Java callers a one-argument form, which leaves dialogInterface null and therefore
     * dismisses this fragment.
     */
    @JvmOverloads
    fun dismissAfterDelay(durationInSeconds: Long, dialogInterface: DialogInterface? = null) {
        // Each call starts a new Timer with its own background thread. Cancelling it inside run
        // ends that thread once the single task has fired.
        val timer = Timer()
        // The delay is given in milliseconds, so a durationInSeconds of 3 becomes 3000.
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // The TimerTask runs off the main thread, but dialogs must be dismissed on it, so
                // the work is posted to the main looper.
                Handler(Looper.getMainLooper()).post {
                    // Dismisses the passed dialog if there is one, otherwise this fragment while
                    // it is still added (a screen closed meanwhile has no manager to remove it from).
                    dialogInterface?.dismiss() ?: run { if (isAdded) this@SuccessStatusDialogFragment.dismissAllowingStateLoss() }
                }
            }
        }, durationInSeconds * 1000)
    }
}
