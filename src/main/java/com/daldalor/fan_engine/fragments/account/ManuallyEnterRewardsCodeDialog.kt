/*
 * Shows a dialog with one text field where the user types a rewards code, plus confirm and cancel
 * buttons. The confirm button starts disabled when the dialog appears and is enabled only while
 * the field holds text. On confirm, the field's text at tap time is passed unchanged to the
 * resolved listener, and cancel just closes the dialog. newInstance is the only place shown that
 * stores a listener directly.
 */
package com.daldalor.fan_engine.fragments.account

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.daldalor.fan_engine.R
import com.daldalor.fan_engine.managers.AppStringManager
import com.daldalor.fan_engine.utilities.afterTextChanged
import java.io.Serializable

/**
 * The listener is held in a field and is not saved with the fragment. After the fragment is
 * recreated it is taken from the parent fragment or activity if either implements it, and
 * otherwise stays null.
 */
class ManuallyEnterRewardsCodeDialog : DialogFragment() {
    private var listenerRef: ManuallyEnterRewardsCodeDialogListener? = null
    /**
     * The stored reference wins, then the parent fragment, then the activity; if none implements
     * the interface, taps do nothing because every call goes through ?.
     */
    private val listener: ManuallyEnterRewardsCodeDialogListener?
        get() = listenerRef ?: (parentFragment as? ManuallyEnterRewardsCodeDialogListener) ?: (activity as? ManuallyEnterRewardsCodeDialogListener)

    /**
     * Null until the dialog exists as an AlertDialog, and the button itself only exists once the
     * dialog is shown, so callers must tolerate a missing button.
     */
    private fun getPositiveButton(): Button? = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rewardsCodeEditText = EditText(context)

        // Runs on every edit: typing "A" enables confirm, and deleting back to "" disables it
        // again.
        rewardsCodeEditText.afterTextChanged { text -> getPositiveButton()?.isEnabled = text.isNotEmpty() }

        val dialog = AlertDialog.Builder(activity)
                .setTitle(AppStringManager.getString("rewards.code.redeem.manual.title"))
                .setMessage(AppStringManager.getString("rewards.code.redeem.manual.message"))
                .setView(rewardsCodeEditText)
                .setPositiveButton(AppStringManager.getString("rewards.code.redeem.confirm")?.toUpperCase()) { _, _ -> listener?.onRewardsCodeManuallyEntered(rewardsCodeEditText.text.toString()) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()

        dialog.setOnShowListener {
            // The button does not exist before showing, so the starting disabled state is set
            // here; without it, an empty code could be confirmed before any typing.
            getPositiveButton()?.isEnabled = false
        }

        return dialog
    }

    interface ManuallyEnterRewardsCodeDialogListener : Serializable {
        fun onRewardsCodeManuallyEntered(rewardsCode: String)
    }

    companion object {
        private const val LISTENER_KEY = "listener"

        fun newInstance(listener: ManuallyEnterRewardsCodeDialogListener): ManuallyEnterRewardsCodeDialog {
            val dialog = ManuallyEnterRewardsCodeDialog()
            val args = Bundle()
            dialog.listenerRef = listener
            dialog.arguments = args

            return dialog
        }
    }
}
