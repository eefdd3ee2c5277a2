/*
 * On close, dismisses the posted transaction screen's progress dialog, but only while it is
 * showing.
 */
package app.installment.ui

import app.ui.callbacks.CreditCardListener
import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity

class PostedTransactionDialogHelper constructor(private val activity: InstallmentPostedTransactionActivity) : CreditCardListener {
    override fun onClose() {
        if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
    }
}
