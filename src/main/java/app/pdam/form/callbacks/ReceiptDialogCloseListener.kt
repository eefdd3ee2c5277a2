/*
 * Closing the sheet this listener is attached to calls markAsFavorite on the payment status
 * activity.
 */
package app.pdam.form.callbacks

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamPaymentStatusActivity

class ReceiptDialogCloseListener(private val activity: PdamPaymentStatusActivity) :
    GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.markAsFavorite()
    }
}
