package app.transfer.listener

import app.util3.AppHelper
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity

class SendiriNominalFilledAction(
    private val activity: TransferRekSendiriFormActivity
) : (String) -> Unit {
    override fun invoke(transferAmount: String) {
        activity.binding.edtTransferNominal.setInactive(true)
        activity.binding.edtTransferNominal.setText(AppHelper.formatRupiahPrefixed(transferAmount))
        // The refresh runs only after the formatted amount is set, so the continue check sees the
        // new value.
        TransferRekSendiriFormActivity.refreshContinueButton(activity)
    }
}
