/*
 * Offers a list of ways to enter a rewards code and reports the tapped choice to a listener.
 * Labels are derived from the enum constant names, and the tapped position is mapped back through
 * values(), so list order and enum order stay matched. The listener is found by trying the stored
 * reference, then the parent fragment, then the activity.
 */
package com.daldalor.fan_engine.fragments.account

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.daldalor.fan_engine.managers.AppStringManager
import java.io.Serializable

class SelectRewardsCodeInputMethodDialog : DialogFragment() {
    private var listenerRef: SelectRewardsCodeInputMethodDialogListener? = null
    private val listener: SelectRewardsCodeInputMethodDialogListener?
        get() = listenerRef ?: (parentFragment as? SelectRewardsCodeInputMethodDialogListener) ?: (activity as? SelectRewardsCodeInputMethodDialogListener)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Underscores become spaces, then the text is lowercased and capitalized: MANUAL_ENTRY
        // gives "Manual entry" and SCAN_CODE gives "Scan code".
        val inputMethods = RewardsCodeInputMethod.values().map { it.name.replace("_", " ").toLowerCase().capitalize() }.toTypedArray()

        // Without an attached activity the builder has no context, so the base DialogFragment
        // dialog is returned instead, with no items and no listener.
        activity?.let {
            return AlertDialog.Builder(it)
                    .setTitle(AppStringManager.getString("rewards.code.redeem.title"))
                    .setItems(inputMethods) { _, which -> listener?.onRewardsCodeInputMethodSelected(RewardsCodeInputMethod.values()[which]) }
                    .setNegativeButton(AppStringManager.getString("rewards.code.redeem.cancel")) { _, _ -> }
                    .create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    interface SelectRewardsCodeInputMethodDialogListener : Serializable {
        fun onRewardsCodeInputMethodSelected(inputMethod: RewardsCodeInputMethod)
    }

    /**
     * Adding, removing or reordering constants changes both the shown labels and the index mapping
     * together.
     */
    enum class RewardsCodeInputMethod {
        MANUAL_ENTRY, SCAN_CODE
    }

    companion object {
        private const val LISTENER_KEY = "listener"

        fun newInstance(listener: SelectRewardsCodeInputMethodDialogListener): SelectRewardsCodeInputMethodDialog {
            val dialog = SelectRewardsCodeInputMethodDialog()
            val args = Bundle()
            // Held only in memory; the arguments Bundle stays empty.
            dialog.listenerRef = listener
            dialog.arguments = args

            return dialog
        }
    }
}
