/*
 * Reacts to the PIN sheet by building a JSON request from decrypted preferences, the entered PIN,
 * the activity's biller inquiry results and its source account. It then shows loading and sends
 * the request, wrapped by AppHelper.globalReq, through the biller presenter.
 */
package app.zendevo.listeners

import app.ui.sheet.PinInputSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.zendevo.MNCPlayVisionKonfirmasiActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PlayVisionPinConfirmListener(
    private val activity: MNCPlayVisionKonfirmasiActivity
) : PinInputSheet.Listener {
    override fun onPinEntered(pin: String) {
        val token: String = activity.userPrefs.getDecryptedPref("6d24")
        val ssKey: String = activity.userPrefs.getDecryptedPref("c318")
        val properties = JSONObject()
        val period = JSONArray()
        try {
            // Each period entry from the inquiry is copied into the JSON array. With null results
            // or null periods, the array stays empty.
            activity.billerInquiry.results?.periode?.forEach { period.put(it) }
            with(properties) {
                put("c318", AppHelper.sanitizeData(ssKey, "string"))
                put("67ae", AppHelper.sanitizeData(pin, "string"))
                put("6d24", AppHelper.sanitizeData(token, "string"))
                put("customerid", AppHelper.sanitizeData(activity.billerInquiry.results?.customerId, "integer"))
                put(
                    "customername",
                    AppHelper.sanitizeData(activity.userPrefs.getDecryptedPref("NamaNasabah"), "string")
                )
                put(
                    "productid",
                    AppHelper.sanitizeData(activity.billerInquiry.results?.productId, "integer")
                )
                put(
                    "sourceaccno",
                    AppHelper.sanitizeData(activity.accountNumber, "integer")
                )
                put("amount", AppHelper.sanitizeData(activity.billerInquiry.results?.amount, "integer"))
                // The array is stored as a nested JSON array value, not passed through
                // sanitizeData like the other fields.
                put("period", period)
                put(
                    "transactionid",
                    AppHelper.sanitizeData(activity.billerInquiry.results?.transactionId, "integer")
                )
                put("refno", AppHelper.sanitizeData(activity.billerInquiry.results?.refNo, "integer"))
            }
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
        activity.preferenceHelper.showLoading(activity)
        activity.billerPresenter.loadBillerInquiry(AppHelper.globalReq(properties))
    }

    /**
     * Closing the sheet sends nothing.
     */
    override fun onClose() {
    }
}
