/*
 * Builds a bill payment request when the user enters a PIN on the confirmation screen and hands it
 * to the view model's bill payment channel.
 */
package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity
import app.ui.sheet.PinInputSheet
import payment.request.BillPaymentRequest

class PrepaidPinListener(
        private val activity: PrepaidConfirmationActivity
) : PinInputSheet.Listener {

    override fun onPinEntered(pin: String) {
        // Two stored values are read with getDecryptedPref under fixed keys and sent as uuid and
        // gcn; every other field comes from transactionData and is null when transactionData is
        // absent.
        val uuid = activity.paymentService.getDecryptedPref("6d24")
        val gcn = activity.paymentService.getDecryptedPref("c318")

        val request = BillPaymentRequest(
                gcn = gcn,
                pin = pin,
                uuid = uuid,
                customerId = activity.transactionData?.customerId,
                customerName = activity.transactionData?.customerName,
                productId = activity.transactionData?.productId,
                sourceAccNo = activity.transactionData?.sourceAccountNumber,
                amount = activity.transactionData?.amount,
                transactionId = activity.transactionData?.transactionId,
                refNo = activity.transactionData?.refNo
        )

        activity.viewModel.billPaymentChannel.tryEmit(request)
    }

    override fun onClose() {}
}
