/*
 * Writes the given transfer amount into the MNC form's nominal field and calls setInactive(true)
 * on it. The text is formatted by AppHelper.formatRupiahPrefixed, and the form's continue button
 * is then refreshed.
 */
package app.transfer.listener

import app.util3.AppHelper
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity

class MncNominalFilledAction(
    private val activity: TransferRekMNCFormActivity
) : (String) -> Unit {
    override fun invoke(transferAmount: String) {
        activity.binding.edtTransferNominal.setInactive(true)
        activity.binding.edtTransferNominal.setText(AppHelper.formatRupiahPrefixed(transferAmount))
        TransferRekMNCFormActivity.refreshContinueButton(activity)
    }
}
