/*
 * Turns an entered PIN into a biller payment request. It shows loading, then puts two decrypted
 * stored values, the inquiry data and the account number into a PaymentBillerRequestModel. It
 * serializes the model to JSON, appends the descriptions, the nominal and an empty period array,
 * and passes the wrapped object to savingService.loadBillerInquiry.
 */
package app.ralnefen.view

import m.i.a.z.dalderio.model.PaymentBillerRequestModel
import app.ui.callbacks.JsonHelper
import app.ui.sheet.PinInputSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.ralnefen.view.RALNEFENTransferConfirmationActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PinConfirmationListener(private val activity: RALNEFENTransferConfirmationActivity) : PinInputSheet.Listener {
    override fun onPinEntered(pin: String) {
        activity.preferenceHelper.showLoading(activity)
        val uuid = activity.realmHelper.getDecryptedPref("6d24")
        val gcn = activity.realmHelper.getDecryptedPref("c318")
        // Null inquiry fields and a null account number become empty strings, so the model never
        // receives null for these.
        val customerId = activity.inquiryData.customerId ?: ""
        val customerName = activity.inquiryData.customerName ?: ""
        val productId = activity.inquiryData.productId ?: ""
        val accountNumber = activity.savingModel.accNo ?: ""
        val totalBillAmount = activity.inquiryData.totalBillAmount ?: ""
        val billPaymentSn = activity.inquiryData.billPaymentSn ?: ""
        val trxId = activity.inquiryData.trxId ?: ""
        val model = PaymentBillerRequestModel(gcn, pin, uuid, customerId, customerName, productId,
                accountNumber, totalBillAmount, billPaymentSn, trxId)
        // Lazily create the shared JsonHelper instance
        if (JsonHelper.instance == null) {
            // The null check is repeated inside the lock, so two threads that both pass the first
            // check still create only one JsonHelper.
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val json = JsonHelper.instance!!.toJson(model)
        // Building the JSONObject sits outside the try, so a JSONException here is not caught by
        // the handler below.
        val jsonObject = JSONObject(json)
        try {
            val descriptionList = JSONArray()
            for (desc in activity.inquiryData.descriptions) {
                descriptionList.put(desc)
            }
            jsonObject.put("description", descriptionList)
            jsonObject.put("nominal", activity.inquiryData.nominal)
            jsonObject.put("period", JSONArray())
        } catch (e: JSONException) {
            // A failure while adding fields is only recorded. The request is still sent with
            // whatever fields were added before the failure.
            AppHelper.recordException(e)
        }
        // This listener does not hide the loading indicator itself.
        activity.savingService.loadBillerInquiry(AppHelper.globalReq(jsonObject))
    }

    override fun onClose() {
        // do nothing
    }
    
}
