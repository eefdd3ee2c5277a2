/*
 * Handles the reply to a virtual-account payment inquiry sent from VAFormNewActivity. On success
 * it reads the billing fields from results, saves the "363a" value to preferences, and builds an
 * intent for TopupKonfirmasi. The amount then either comes from the reply or is asked for through
 * NominalInputSheet, whose next click is handed to VAFormIntentCallback together with the prepared
 * intent. Failed replies and network errors end in a failed dialog or the helper's error-code
 * handling, always after the progress dialog is dismissed.
 */
package app.ui.listener

import android.content.Intent
import app.transfer.TransferOption
import com.elvera.mbanking.databinding.VAFormBinding
import app.ui.sheet.NominalInputSheet
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.TopupKonfirmasi
import com.elvera.mbanking.activity.VAFormNewActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * vaNumber is forwarded to the confirmation screen as the va_no extra.
 */
class VaPaymentResponseListener(
    private val activity: VAFormNewActivity,
    private val vaNumber: String
) : com.androidnetworking.interfaces.JSONObjectRequestListener {

    override fun onError(anError: com.androidnetworking.error.ANError) {
        activity.apply {
            preferenceHelper.dismissDialog()

            // Zero means no HTTP response and shows the dismissible no-internet dialog; any other
            // code is handled by handleErrorCodeSimple first, so a malformed error body only adds
            // a recorded exception.
            if (anError.errorCode != 0) {
                preferenceHelper.handleErrorCodeSimple(activity, anError.errorCode.toString())
                try {
                    // only checks that the error body is valid JSON
                    JSONObject(anError.errorBody)
                } catch (e: JSONException) {
                    AppHelper.recordException(e)
                }
            } else {
                preferenceHelper.showDismissibleFailedDialog(
                    activity, R.drawable.no_internet_ss, getString(R.string.no_internet), getString(
                        R.string.koneksi_terputus))
                AppHelper.recordException(anError)
            }
        }
    }

    override fun onResponse(res: JSONObject) {
        activity.apply {
            preferenceHelper.dismissDialog()
            try {
                // Each getString on obj and results throws JSONException when its key is absent,
                // so one missing field such as billingname stops the whole success path and
                // nothing is shown.
                val obj = AppHelper.decryptJson(res)
                "res: $obj"

                val success = obj.getBoolean("success")
                val message = obj.getString("message")
                val getMessage = preferenceHelper.pickLocalizedText(activity, message)

                if (success) {
                    val results = obj.getJSONObject("results")
                    val referenceNo = results.getString("referenceno")
                    val trxFee = results.getString("trxfee")
                    val trxAmt = results.getString("trxamt")
                    val n363a = results.getString("363a")
                    val paymentMethod = results.getString("paymentmethod")
                    val goodsName = results.getString("goodsname")
                    val billingName = results.getString("billingname")

                    // The value is stored under the key "363a"; preferences is force-unwrapped
                    // here and again for NamaNasabah, so a null preferences throws.
                    val helper = TransferOption("363a", n363a)
                    preferences!!.savePref(helper)

                    val konfirmasiIntent =
                        Intent(application, TopupKonfirmasi::class.java)
                            .apply {
                                putExtra("flag_bundle", "2")
                                putExtra("trx_fee", trxFee)
                                putExtra("va_no", vaNumber)
                                putExtra("goods_name", goodsName)
                                putExtra("billingname", billingName)
                                // The trim removes leading and trailing characters at or below a
                                // space, which covers control characters as well as spaces.
                                putExtra(
                                    "edit_text",
                                    (binding as VAFormBinding).inputEditText.text.toString().trim { it <= ' ' }
                                )
                                putExtra("no_rek", activity.accountNumber)
                                putExtra("name_rek", preferences!!.getDecryptedPref("NamaNasabah"))
                                putExtra("payment_method", paymentMethod)
                                putExtra("reference_no", referenceNo)
                                putExtra("trx_type", activity.productType)
                                putExtra("acc_prod_name", activity.accProdName)
                            }

                    // Example: a trxAmt of "" or "0" opens the amount sheet, while "150000" is
                    // added as trx_amt and the confirmation screen starts at once.
                    if (trxAmt.isNullOrEmpty() || trxAmt == "0") {
                        val sheet = NominalInputSheet.newInstance(
                            getString(R.string.input_amount_bill),
                            getString(R.string.amount_pay_bill)
                        )
                        // show is expected to return the sheet itself for the cast;
                        // VAFormIntentCallback gets the intent without trx_amt and is attached
                        // after the sheet is shown.
                        val nominalSheet =
                            sheet.show(supportFragmentManager) as NominalInputSheet
                        nominalSheet.setNextClickListener(
                            VAFormIntentCallback(
                                konfirmasiIntent,
                                activity
                            )
                        )
                    } else {
                        konfirmasiIntent.putExtra("trx_amt", trxAmt)
                        startActivity(konfirmasiIntent)
                    }
                } else {
                    // On failure the localized message is split into a title with key "t" and a
                    // body with key "b" for a dismissible dialog with the cross icon.
                    val title = preferenceHelper.extractMessage(activity, getMessage, "t")
                    val bodyText = preferenceHelper.extractMessage(activity, getMessage, "b")

                    preferenceHelper.showDismissibleFailedDialog(
                        activity,
                        R.drawable.cross_ic,
                        title,
                        bodyText
                    )
                }
            } catch (e: JSONException) {
                // A malformed reply is only recorded, with no dialog for the user.
                AppHelper.recordException(e)
            }
        }
    }
}
