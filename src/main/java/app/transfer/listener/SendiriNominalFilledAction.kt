/*
 * Writes the given amount into the own-account form's thirdInput, formatted by
 * AppHelper.formatRupiahPrefixed. It then calls setInactive(true) on that field and refreshes the
 * form's continue button.
 */
package app.transfer.listener

import app.ui.binding.FormWithAreaBinding

import app.util3.AppHelper
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity

class SendiriNominalFilledAction(
    private val activity: TransferRekSendiriFormActivity
) : (String) -> Unit {
    /**
     * The binding is cast to FormWithAreaBinding on each use, so a binding of another type throws
     * ClassCastException.
     */
    override fun invoke(transferAmount: String) {
        (activity.binding as FormWithAreaBinding).thirdInput.setInactive(true)
        (activity.binding as FormWithAreaBinding).thirdInput.setText(AppHelper.formatRupiahPrefixed(transferAmount))
        TransferRekSendiriFormActivity.refreshContinueButton(activity)
    }
}
