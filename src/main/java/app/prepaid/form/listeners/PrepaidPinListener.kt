package app.prepaid.form.listeners

import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidConfirmationActivity
import app.ui.sheet.PinInputSheet
import payment.request.BillPaymentRequest

class PrepaidPinListener(
        private val activity: PrepaidConfirmationActivity
) : PinInputSheet.Listener {

    /**
     * Builds the payment request from the entered PIN and the activity's transaction data; if
     * transactionData is null, every field taken from it is sent as null.
     */
    override fun onPinEntered(pin: String) {
        // Both values are read back from encrypted preferences each time a PIN is entered.
        val channelRefNo = activity.paymentService.value.getDecryptedPref("6d24")
        val accountId = activity.paymentService.value.getDecryptedPref("c318")

        val request = BillPaymentRequest(
                accountId = accountId,
                pin = pin,
                channelRefNo = channelRefNo,
                privateData = activity.transactionData?.privateData,
                signature = activity.transactionData?.signature,
                productCode = activity.transactionData?.productCode,
                request = activity.transactionData?.request,
                transAmount = activity.transactionData?.transAmount,
                customerDeviceInfo = activity.transactionData?.customerDeviceInfo,
                mBankingTransactionCode = activity.transactionData?.mBankingTransactionCode
        )

        activity.viewModel.value.billPaymentChannel.i(request)
    }

    /**
     * Closing the sheet without a PIN sends no request.
     */
    override fun onClose() {}
}
