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
 * The listener travels in the arguments Bundle, so it survives the fragment being recreated. It
 * must be Serializable, and it stays null if it is missing or of another type.
 */
class ManuallyEnterRewardsCodeDialog : DialogFragment() {
    private val listener: ManuallyEnterRewardsCodeDialogListener? by lazy { arguments?.get(LISTENER_KEY) as? ManuallyEnterRewardsCodeDialogListener }

    private fun getPositiveButton(): Button? = (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val rewardsCodeEditText = EditText(context)

        // getButton returns null until the dialog is shown, hence the safe call. Once shown,
        // confirm is enabled only while the field is non-empty.
        rewardsCodeEditText.afterTextChanged { text -> getPositiveButton()?.isEnabled = text.isNotEmpty() }

        val dialog = AlertDialog.Builder(activity)
                .setTitle(AppStringManager.getString("rewards.code.redeem.manual.title"))
                .setMessage(AppStringManager.getString("rewards.code.redeem.manual.message"))
                .setView(rewardsCodeEditText)
                .setPositiveButton(AppStringManager.getString("rewards.code.redeem.confirm")?.toUpperCase()) { _, _ -> listener?.onRewardsCodeManuallyEntered(rewardsCodeEditText.text.toString()) }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()

        // Buttons exist only once the dialog is shown. The field starts empty, so confirm starts
        // disabled.
        dialog.setOnShowListener {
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
            args.putSerializable(LISTENER_KEY, listener)
            dialog.arguments = args

            return dialog
        }
    }
}
