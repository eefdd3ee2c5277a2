/*
 * Turns an entered PIN into a virtual account transfer request and submits it through the
 * activity's presenter. The request is built from the inquiry result, the activity's intent extras
 * and stored preferences.
 */
package app.transfer.virtualaccount

import app.transfer.inquiry.TransferVARequestModel
import app.ui.sheet.PinInputSheet
import app.util2.removeWhitespace
import app.util3.AppHelper
import app.billing.model.VirtualAccountInquiryResult
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVAConfirmationActivity

class PinConfirmListener(
    private val activity: TransferVAConfirmationActivity,
    private val data: VirtualAccountInquiryResult
) : PinInputSheet.Listener {
    override fun onPinEntered(pin: String) {
        // Nullable inquiry fields fall back to empty strings, and the goods name fills both
        // goodsname and trxdesc.
        activity.presenter.submitTransfer(
            TransferVARequestModel(
                sourcemsg = "",
                trxno = activity.tools.timestampId(),
                uuid = activity.realmHelper.getPref("6d24"),
                goodsname = data.getGoodsName() ?: "",
                sourceaccname = activity.realmHelper.getPref("NamaNasabah"),
                billingname = data.getBillingName() ?: "",
                trxdesc = data.getGoodsName() ?: "",
                sourceaccno = activity.intent.getStringExtra("extra_acc_number")?.let { removeWhitespace(it) } ?: "",
                vano = activity.intent.getStringExtra("extra_va_number") ?: "",
                pin = pin,
                // Without a reference number from the inquiry, a new transaction number is used
                refferenceno = if (data.getReferenceNo().isNullOrEmpty()) activity.tools.timestampId() else data.getReferenceNo()!!,
                trxfee = AppHelper.filterInput(data.getTrxFee() ?: "", "integer"),
                trxamt = AppHelper.filterInput(activity.intent.getStringExtra("extra_transfer_amount"), "integer"),
                deliverychannel = "NEWMBANK",
                categoryType = "TRANSFER"
            )
        )
    }

    /**
     * Closing the PIN sheet sends nothing.
     */
    override fun onClose() {
    }
}
