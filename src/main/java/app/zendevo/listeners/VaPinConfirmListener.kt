/*
 * Turns an entered PIN into one of two payment requests for the VA confirmation screen, with
 * trxType choosing the path. One path builds a PaymentBillerRequestModel from decrypted
 * preferences, the displayed billing name, calroRenData and intent extras, serializes it through
 * the shared JsonHelper, adds an empty period array and sends it. The other path builds a
 * TransferVaRequestModel from the VA inquiry result. Both paths read the source account and the
 * amount from the same intent extras.
 */
package app.zendevo.listeners

import m.i.a.z.dalderio.model.PaymentBillerRequestModel
import app.billing.model.VirtualAccountInquiryResult
import app.billing.model.billingName
import app.billing.model.goodsName
import app.billing.model.referenceNo
import app.billing.model.trxFee
import app.transfer.inquiry.TransferVaRequestModel
import com.elvera.mbanking.databinding.ActivityBillVaconfirmationBinding as SessionHelper
import app.ui.callbacks.JsonHelper
import app.ui.sheet.PinInputSheet
import app.util2.removeWhitespace
import app.util3.AppHelper
import com.elvera.mbanking.view.zendevo.BillVAConfirmationActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * PIN confirmation for Virtual Account bill payment (BillVAConfirmationActivity).
 */
class VaPinConfirmListener(
    private val activity: BillVAConfirmationActivity,
    private val sessionHelper: SessionHelper,
    private val vaInquiryModel: VirtualAccountInquiryResult
) : PinInputSheet.Listener {
    /**
     * CalroRen goes through daldeRioPresenter as a biller payment. Any other trxType is sent
     * as a VA transfer.
     */
    override fun onPinEntered(pin: String) {
        if (activity.trxType.equals("CalroRen", ignoreCase = true)) {
            // runOnUiThread runs BillVaRefreshRunnable at once when already on the main thread,
            // and otherwise queues it, before the request is built.
            activity.runOnUiThread(BillVaRefreshRunnable(activity))
            val token =
                activity.prefsHelper.getDecryptedPref("6d24")
            // The PIN goes in without sanitizeData. The source account only has whitespace removed
            // and becomes an empty string when its extra is missing.
            val requestModel = PaymentBillerRequestModel(
                ssKey = AppHelper.sanitizeData(activity.prefsHelper.getDecryptedPref("c318"), "string"),
                pin = pin,
                token = AppHelper.sanitizeData(token, "string"),
                billingName = AppHelper.sanitizeData(sessionHelper.billingNameText.text.toString(), "integer"),
                customerName = AppHelper.sanitizeData(activity.calroRenData?.customerName, "string"),
                productId = AppHelper.sanitizeData(activity.calroRenData?.productId, "integer"),
                sourceAccNo = activity.intent.getStringExtra("extra_acc_number")?.let { removeWhitespace(it) } ?: "",
                amount = AppHelper.sanitizeData(activity.intent.getStringExtra("extra_transfer_amount"), "integer"),
                transactionId = AppHelper.sanitizeData(activity.calroRenData?.transactionId, "integer"),
                refNo = AppHelper.sanitizeData(activity.calroRenData?.refNo, "integer")
            )
            // Lazily create the shared JSON helper instance
            if (JsonHelper.instance == null) {
                // The lock is taken only when no instance exists. The second check stops two
                // threads that both saw null from each creating one.
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val jsonHelper = JsonHelper.instance!!
            // The model is serialized by JsonHelper and then reparsed into a JSONObject, so that
            // an extra field can be added.
            val paymentBiller = JSONObject(jsonHelper.toJson(requestModel))
            try {
                // This path always sends an empty period array. A put failure is only recorded,
                // and the request still goes out.
                paymentBiller.put("period", JSONArray())
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
            activity.daldeRioPresenter.onBillerInquiry(AppHelper.globalReq(paymentBiller))
        } else {
            // Every other trxType takes the transfer path. goodsName fills both billingType and
            // productId. referenceNo falls back to a separate timestampId call when the inquiry's
            // value is null or empty.
            activity.presenter.loadTransfer(
                TransferVaRequestModel(
                    id = "",
                    tokenId = activity.preferenceHelper.timestampId(),
                    token = activity.prefsHelper.getDecryptedPref(
                        "6d24"
                    ),
                    billingType = vaInquiryModel.goodsName ?: "",
                    customerName = activity.prefsHelper.getDecryptedPref("NamaNasabah"),
                    notes = vaInquiryModel.billingName ?: "",
                    productId = vaInquiryModel.goodsName ?: "",
                    sourceAccNo = activity.intent.getStringExtra("extra_acc_number")?.let { removeWhitespace(it) } ?: "",
                    dialedNumber = activity.intent.getStringExtra("extra_va_number") ?: "",
                    pin = pin,
                    referenceNo = vaInquiryModel.referenceNo
                        .takeIf { !it.isNullOrEmpty() }
                        ?: activity.preferenceHelper.timestampId(),
                    insufficientFunds = AppHelper.sanitizeData(vaInquiryModel.trxFee ?: "", "integer"),
                    amount = AppHelper.sanitizeData(activity.intent.getStringExtra("extra_transfer_amount"), "integer"),
                    channel = "NEWMBANK",
                    trxType = "BILLER"
                )
            )
        }
    }

    /**
     * Closing the PIN sheet sends no request.
     */
    override fun onClose() {}
}
