/*
 * Routes the chosen transfer type from the type sheet to a form. The MNC option opens
 * TransferRekMNCFormActivity directly. Any other option is treated as an own-account transfer: it
 * counts the debitable accounts in the cached accounts JSON and opens
 * TransferRekSendiriFormActivity only when the check passes. Otherwise a message dialog is shown.
 * Both forms open only after rekeningFlag, selectedSourceAccount and transferRequest in the shared
 * globals are reset.
 */
package app.transfer.listener

import android.content.Intent
import app.model.AccountDetail
import app.qris.model.TransferMNCType
import app.ui.sheet.TransferTypeSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.view.transferNew.view.TransferNewActivity
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity
import org.json.JSONArray
import org.json.JSONObject

class TransferTypeSelectionListener(
    private val activity: TransferNewActivity
) : TransferTypeSheet.TransferTypeListener {

    override fun onClose() {
        // no-op
    }

    override fun onTypeSelected(data: TransferMNCType) {
        // Any text other than the MNC string lands in the else branch, so every other option
        // reaches the own-account check.
        when (data.teks) {
            activity.getString(R.string.transfer_ke_rekening_mnc) -> {
                // Resetting the shared globals first keeps a previous transfer's source and
                // request out of the new form.
                activity.globals.rekeningFlag = false
                activity.globals.selectedSourceAccount = ""
                activity.globals.transferRequest = JSONObject()
                activity.startActivity(Intent(activity, TransferRekMNCFormActivity::class.java))
            }

            else -> {
                // A transfer between own accounts needs at least two debitable accounts
                val isValid = if (activity.globals.accountsJson != null) {
                    val list = mutableListOf<AccountDetail>().apply {
                        // A malformed string makes JSONArray throw JSONException, and getString
                        // throws on a missing key; neither is caught here.
                        val json = JSONArray(activity.globals.accountsJson)
                        for (i in 0 until json.length()) {
                            val obj = json.getJSONObject(i)
                            val accType = obj.getString("acc_type")
                            val accNo = obj.getString("acc_no")
                            val accCurr = obj.getString("acc_curr")
                            val accBal = obj.getString("acc_bal")
                            val accDebitFlag = obj.getString("acc_debet_flag")
                            val accProdName = obj.getString("acc_prod_name")
                            // Only entries whose acc_debet_flag is exactly T are added, yet every
                            // field is read for each entry. Example: flags T, F, T give a list of
                            // two, which passes.
                            if (accDebitFlag == "T") {
                                add(
                                    AccountDetail(
                                        accNo, accBal, accCurr, accType, accProdName
                                    )
                                )
                            }
                        }
                    }
                    list.size >= 2
                } else {
                    // A null accountsJson skips the count and lets the own-account form open.
                    true
                }

                if (isValid) {
                    // Same reset as the MNC branch, for the own-account form.
                    activity.globals.rekeningFlag = false
                    activity.globals.selectedSourceAccount = ""
                    activity.globals.transferRequest = JSONObject()
                    activity.startActivity(Intent(activity, TransferRekSendiriFormActivity::class.java))
                } else {
                    // With fewer than two debitable accounts, the form does not open; a dialog
                    // shows the service-unavailable title and an OK button.
                    activity.showMessageDialog(
                        activity.getString(R.string.layanan_tidak_tersedia),
                        activity.getString(R.string.harus_punya_lebih_dari_1_akun),
                        activity.getString(R.string.ok),
                        R.drawable.ic_broken_heart
                    )
                }
            }
        }
    }
}
