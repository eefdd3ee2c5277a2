/*
 * Handles taps on the Next button of the virtual account form. It reads the typed virtual account
 * number and trims it, then either shows a blocking error sheet or passes the number to the
 * activity's presenter for an inquiry.
 */
package com.elvera.mbanking.view.transferNew.view.virtualaccount

import android.view.View
import app.transfer.virtualaccount.TopupRedirectListener
import com.elvera.mbanking.databinding.EditForm2Binding as EditFormBinding2
import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.R

class NextClickHandler(
    private val binding: EditFormBinding2,
    private val activity: TransferVirtualAccountActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Trimming first means surrounding spaces never reach the prefix check or the inquiry
        // request.
        val vaTransaction = binding.edtVirtualNum.text.trim()
        // Numbers with this prefix are refused with an error sheet instead of an inquiry
        if (vaTransaction.startsWith("700000")) {

            val titleDialog = activity.getString(R.string.oops)
            val messageDialog = activity.getString(R.string.msg_error_validation_va_spin)
            val confirmText = activity.getString(R.string.ok)
            val iconError = R.drawable.ic_broken_heart

            val fragment = GlobalErrorSheet(
                titleError = titleDialog,
                detail = messageDialog,
                textButton = confirmText,
                iconRes = iconError,
                listener = TopupRedirectListener(activity = activity)
            )
            fragment.show(activity.supportFragmentManager, fragment.sheetTag)
        } else {
            activity.vaPresenter.inquireVa(vaTransaction)
        }
    }
}
