/*
 * Close listener for the status sheet: when the sheet closes, it calls markAsFavorite on the
 * payment status activity.
 */
package app.prepaid.form.listeners

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidPaymentStatusActivity

class StatusDialogCloseListener(private val activity: PrepaidPaymentStatusActivity) :
    GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.markAsFavorite()
    }
}
