package app.transfer.virtualaccount

import app.transfer.inquiry.TransferVaRequestModel
import app.ui.sheet.PinInputSheet
import app.util2.removeWhitespace
import app.util3.AppHelper
import app.billing.model.VirtualAccountInquiryResult
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVAConfirmationActivity

class PinConfirmListener(
    private val activity: TransferVAConfirmationActivity,
    private val data: VirtualAccountInquiryResult
) : PinInputSheet.Listener {
    /**
     * Builds the virtual account transfer request from the inquiry result, the intent extras and
     * stored prefs, then submits it with the entered PIN.
     */
    override fun onPinEntered(pin: String) {
        // Missing inquiry fields and intent extras are sent as empty strings. The receiver account
        // number has its whitespace removed first.
        activity.presenter.value.submitTransfer(
            TransferVaRequestModel(
                msisdn = "",
                trxNo = activity.appTools.timestampId(),
                splmID = activity.prefs.value.getPref("6d24"),
                cardReceiverName = data.goodsName ?: "",
                cardSenderName = activity.prefs.value.getPref("NamaNasabah"),
                receiverName = data.billingName ?: "",
                description = data.goodsName ?: "",
                cardNumberReceiver = activity.intent.getStringExtra("extra_acc_number")?.let { removeWhitespace(it) } ?: "",
                vaNumber = activity.intent.getStringExtra("extra_va_number") ?: "",
                pin = pin,
                // Without a reference number from the inquiry, a new transaction number is used
                paymentDate = if (data.referenceNo.isNullOrEmpty()) activity.appTools.timestampId() else data.referenceNo,
                adminCost = AppHelper.filterInput(data.trxFee ?: "", "integer"),
                amount = AppHelper.filterInput(activity.intent.getStringExtra("extra_transfer_amount"), "integer"),
                trxId = "NEWMBANK",
                categoryTransactions = "TRANSFER"
            )
        )
    }

    /**
     * Closing the sheet without a PIN submits nothing.
     */
    override fun onClose() {
    }
}
