/*
 * Handles the network reply to a top-up confirmation sent from TopupKonfirmasi. Both callbacks
 * first dismiss the progress dialog. Errors are recorded and shown either through the helper's
 * error-code handling or as a no-internet dialog. A successful decrypted reply opens
 * SuccessPaymentActivity with the raw result and transaction extras, while a failed one shows a
 * sheet or dialog chosen by messagecode. The two nested close listeners decide what closing an
 * error sheet does: log out for M11, nothing for M10.
 */
package app.ui.listener

import app.model.SuccessScreenModel
import com.elvera.mbanking.databinding.TopupConfirmBinding
import app.ui.sheet.GlobalErrorSheet
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessPaymentActivity
import com.elvera.mbanking.activity.TopupKonfirmasi as TopupKonfirmasiV2
import org.json.JSONException
import org.json.JSONObject

/**
 * defaultNominal is the amount passed on to the success screen when the activity's trxAmount is
 * null or empty.
 */
class TopupConfirmResponseListener(
    private val activity: TopupKonfirmasiV2,
    private val defaultNominal: String
) : com.androidnetworking.interfaces.JSONObjectRequestListener {

    class TopupConfirmCloseListener(
        private val activity: TopupKonfirmasiV2
    ) : GlobalErrorSheet.CloseListener {
        override fun onClose() {
            AppHelper.logoutToLogin(activity)
        }
    }

    class NoOpCloseListener : GlobalErrorSheet.CloseListener {
        override fun onClose() {
            // no-op
        }
    }

    override fun onError(anError: com.androidnetworking.error.ANError) {

        activity.preferenceHelper.dismissDialog()

        // A zero errorCode means the library got no HTTP response, so the no-internet dialog is
        // shown; any non-zero code goes to handleErrorCode as a string, for example 401 becomes
        // "401".
        if (anError.errorCode != 0) {
            anError.toString()
            anError.errorCode.toString()
            AppHelper.recordException(anError)
            activity.preferenceHelper.handleErrorCode(
                activity,
                anError.errorCode.toString()
            )
        } else {
            AppHelper.recordException(anError)
            activity.preferenceHelper.showFailedDialog(
                    activity,
                    R.drawable.no_internet_ss,
                    activity.getString(R.string.no_internet),
                    activity.getString(R.string.koneksi_terputus)
                )
        }
    }

    override fun onResponse(res: JSONObject) {

        activity.preferenceHelper.dismissDialog()

        try {

            // The reply is decrypted before any field is read; a missing success, message or
            // messagecode key throws JSONException and skips every dialog below.
            val obj = AppHelper.decryptJson(res)

            obj.toString()

            val success = obj.getBoolean("success")
            val message = obj.getString("message")
            val code = obj.getString("messagecode")

            val localizedMessage =
                activity.preferenceHelper.pickLocalizedText(activity, message)

            if (success) {

                val pendingModel = SuccessScreenModel(
                    productNameTitle = activity.getString(R.string.product_name),
                    nominalTitle = activity.getString(R.string.success_pending_total_payment),
                    successTitle = activity.getString(R.string.success_mnc_cc_title),
                    successBody = activity.getString(R.string.success_mnc_cc_body)
                )

                val intent = SuccessPaymentActivity.createIntent(
                    activity.application,
                    pendingModel
                )

                // The success screen receives the full decrypted JSON, the customer id, the
                // service type text shown on the form, and the amount.
                intent.putExtra("result_json", obj.toString())
                intent.putExtra("no_hp", activity.customerId)
                intent.putExtra("extra_mnc_service_type",
                    (activity.binding as TopupConfirmBinding).serviceTypeText.text.toString())

                // Example: a trxAmount of null or "" sends defaultNominal, while "50000" is sent
                // as is.
                val nominalFinal =
                    if (!activity.trxAmount.isNullOrEmpty()) {
                        activity.trxAmount
                    } else {
                        defaultNominal
                    }

                intent.putExtra("nominal", nominalFinal)
                intent.putExtra("from_biller", "YES")

                activity.startActivity(intent)

            } else {

                val messageDialog =
                    activity.preferenceHelper.pickLocalizedText(
                        activity,
                        localizedMessage
                    )

                // The localized message is split by extractMessage into a title with key "t" and a
                // body with key "b", and both are used by every failure dialog below.
                val title =
                    activity.preferenceHelper.extractMessage(
                        activity,
                        messageDialog,
                        "t"
                    )

                val body =
                    activity.preferenceHelper.extractMessage(
                        activity,
                        messageDialog,
                        "b"
                    )

                // M11 and M10 both show the broken-heart sheet with a try-again button; closing it
                // logs out to the login screen for M11 and does nothing for M10.
                when (code) {
                    "M11" -> {
                        val errorSheet =
                            GlobalErrorSheet(
                                title,
                                body,
                                activity.getString(R.string.try_again),
                                R.drawable.icon_error_broken_heart,
                                TopupConfirmCloseListener(activity)
                            )
                        errorSheet.show(
                                activity.supportFragmentManager,
                                errorSheet.tag
                            )
                    }

                    "M10" -> {
                        val errorSheet =
                            GlobalErrorSheet(
                                title,
                                body,
                                activity.getString(R.string.try_again),
                                R.drawable.icon_error_broken_heart,
                                NoOpCloseListener()
                            )
                        errorSheet.show(
                                activity.supportFragmentManager,
                                errorSheet.tag
                            )
                    }

                    else -> {
                        // For any other code, isAllowedCode picks between showFailedDialog and its
                        // dismissible variant; both use the cross icon with the same title and
                        // body.
                        if (AppHelper.isAllowedCode(code)) {
                            activity.preferenceHelper.showFailedDialog(
                                    activity,
                                    R.drawable.cross_ic,
                                    title,
                                    body
                                )
                        } else {
                            activity.preferenceHelper.showDismissibleFailedDialog(
                                    activity,
                                    R.drawable.cross_ic,
                                    title,
                                    body
                                )
                        }
                    }
                }
            }

        } catch (e: JSONException) {
            // A malformed reply is only recorded; the progress dialog is already gone and nothing
            // else is shown.
            AppHelper.recordException(e)
        }
    }
}
