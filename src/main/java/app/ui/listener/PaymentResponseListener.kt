/*
 * Handles the credit card payment confirmation response for PaymentConfirmationActivity. Each
 * response dismisses the progress dialog, is decrypted by AppHelper.decryptJson and is parsed with
 * JsonHelper into PaymentCCConfirmResponse. The result is stored on the activity as receiptData.
 * The success flag and messageCode then choose the outcome: a success screen, a blocked-account
 * message, a message that leads home, or a plain message. Network errors dismiss the dialog and
 * show the default error dialog.
 */
package app.ui.listener

import android.content.Intent
import androidx.core.app.ActivityCompat
import app.feature.listener.RequestStatus
import app.model.SuccessScreenModel
import m.i.a.w.payment.PaymentCCConfirmResponse
import app.ui.callbacks.JsonHelper
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util3.AppHelper
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.PaymentConfirmationActivity
import com.elvera.mbanking.activity.SuccessPaymentActivity
import com.elvera.mbanking.view.dashboard.HomeActivity
import org.json.JSONObject

class PaymentResponseListener(
    private val activity: PaymentConfirmationActivity
) : JSONObjectRequestListener {

    override fun onResponse(response: JSONObject) {
        activity.preferenceHelper.dismissDialog()
        AppHelper.decryptJson(response).also { decryptedData ->
            decryptedData.toString()
            // receiptData is set on the activity before any branching, so it stays readable
            // afterwards and is serialized below as the "result" extra.
            activity.receiptData = JsonHelper.getInstance().fromJson(decryptedData.toString(), PaymentCCConfirmResponse::class.java)
            // Success is tested first, so a successful response never reaches the message code
            // checks.
            if (activity.receiptData?.success!!) {
                val title = activity.getString(R.string.success_pending_total_payment)
                val subtitle = activity.getString(R.string.success_mnc_cc_title)
                val body = activity.getString(R.string.success_mnc_cc_body)
                val successScreenModel = SuccessScreenModel(null, title, subtitle, body)
                val inttent = SuccessPaymentActivity.createIntent(activity, successScreenModel)
                inttent.putExtra("result", Gson().toJson(activity.receiptData))
                activity.startActivity(inttent)
            } else if (activity.receiptData?.messageCode == "M11") {
                activity.showMessageDialogDefaults(
                    activity.preferenceHelper,
                    activity.receiptData?.message ?: "",
                    RequestStatus.BLOCKED_ACCOUNT
                )
            } else if (AppHelper.isAllowedCode(activity.receiptData?.messageCode)) {
                activity.showMessageDialogDefaults(
                    activity.preferenceHelper,
                    activity.receiptData?.message ?: ""
                ) {
                    // Opens HomeActivity with the flag_credit extra. finishAffinity then finishes
                    // this activity and those below it in the task that share its affinity.
                    val intent = Intent(activity, HomeActivity::class.java)
                    intent.putExtra("flag_credit", "flag_credit")
                    activity.startActivity(intent)
                    ActivityCompat.finishAffinity(activity)
                }
            } else
                activity.showMessageDialogDefaults(activity.preferenceHelper, activity.receiptData?.message ?: "")
        }
    }

    override fun onError(anError: ANError) {
        // Dismisses the progress dialog first, as onResponse does, and then shows the default
        // error dialog built from the ANError.
        activity.preferenceHelper.dismissDialog()
        anError.toString()
        activity.showErrorDialogDefaults(activity.preferenceHelper, anError)
    }
}
