/*
 * Turns an entered PIN into a PaymentRequestMoneyRequest and hands it to
 * activity.disposables.paymentRequestMoney. The request is built from the activity's request data,
 * two decrypted preferences and the PIN.
 */
package app.requestmoney.listener

import app.ui.sheet.PinInputSheet
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferConfirmationActivity
import requestmoney.request.PaymentRequestMoneyRequest

class PinConfirmationHandler(
    private val activity: RequestMoneyTransferConfirmationActivity
) : PinInputSheet.Listener {
    override fun onPinEntered(pin: String) {
        activity.disposables.paymentRequestMoney(
            PaymentRequestMoneyRequest(
                activity.requestData?.ticketId,
                activity.requestData?.sourceAcc,
                activity.analytics.getDecryptedPref("c318"),
                pin,
                activity.analytics.getDecryptedPref("6d24")
            )
        )
    }

    /**
     * Closing the PIN sheet sends nothing.
     */
    override fun onClose() {
    }
}
