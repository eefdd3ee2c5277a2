/*
 * Applies a picked card to the e-statement screen. It shows the masked number and stores the
 * number and relation. It then runs a card check for primary cards, or hides progress for the
 * others.
 */
package app.estatement

import m.i.a.w.payment.CCModel
import app.util3.AppHelper
import com.elvera.mbanking.view.eStatementCC.EStatementCCActivity

/**
 * Handles the card selected from the card list.
 */
class EStatementCCItemHandler(
    private val activity: EStatementCCActivity
) : (CCModel) -> Unit {

    override fun invoke(item: CCModel) {
        activity.run {
            // A card without a number is ignored, leaving the screen and any loading dialog as
            // they were.
            if (!item.cardNumber.isNullOrEmpty()) {
                binding.tvCardNumber.text = AppHelper.maskCardNumber(item.cardNumber)
                cardNumber = item.cardNumber
                relation = "${item.relation}"
                if (isPrimary()) cardViewModel.checkCardNumber(item.cardNumber) else hideProgress()
                if (loadingDialog.isShowing) loadingDialog.dismiss()
            }
        }
    }
}
