/*
 * Connects the card picker sheet to the credit card payment form. A selection writes the tab flag
 * and card number into the activity, shows the masked number, marks a card as chosen and refreshes
 * the next button before the sheet is dismissed.
 */
package app.ccpayment.form

import com.elvera.mbanking.databinding.AppBarButtonBinding
import app.ui.sheet.CcPaymentSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity

class CcPaymentFormCallback(private val activity: CCPaymentFormActivity) :
    CcPaymentSheet.SelectionListener {
    override fun onSelected(flagTAB: String, accCC: String) = with(activity) {
        this.flagTab = flagTAB
        this.creditCardNumber = accCC
        (binding as AppBarButtonBinding).subtitleText.text = AppHelper.maskCardNumber(accCC)
        this.creditCardSelected = true
        // The button state is recomputed only after creditCardSelected is set, so it sees the new
        // selection.
        updateNextButtonState()
        paymentFragment.dismiss()
    }

    override fun onClose() = with(activity) {
        paymentFragment.dismiss()
    }
}
