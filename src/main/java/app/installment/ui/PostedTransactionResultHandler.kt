/*
 * Applies a selected card to the posted transaction screen. Shows loading, titles the screen with
 * the masked number and requests that card's credit detail; a null or empty number changes
 * nothing.
 */
package app.installment.ui

import app.installment.InstallmentTransactionRequest
import m.i.a.w.payment.CCModel
import app.util3.AppHelper
import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity

class PostedTransactionResultHandler constructor(private val activity: InstallmentPostedTransactionActivity) : (CCModel) -> Unit {
    override fun invoke(ccModel: CCModel) {
        if (!ccModel.cardNumber.isNullOrEmpty()) {
            activity.preferenceHelper.showLoading(activity)
            activity.binding.titleText.text = (AppHelper.maskCardNumber(ccModel.cardNumber))
            // Kept unmasked because the transaction detail action passes this query on as the card
            // number extra.
            activity.searchQuery = (ccModel.cardNumber)
            activity.historyPresenter.loadKreditDetail(InstallmentTransactionRequest(ccModel.cardNumber))

            if (activity.progressDialog.isShowing) activity.progressDialog.dismiss()
        }
    }
}
