/*
 * Builds a JSON request from the fragment's account number, a fixed bank value, its source account
 * name and a decrypted stored preference, then passes it through AppHelper.globalReq to the
 * presenter's addCard and shows loading.
 */
package app.ccpayment.form

import android.view.View
import app.util3.AppHelper
import org.json.JSONException
import org.json.JSONObject

class SendTransferRequestAction(private val fragment: CcSourceAccountFragment) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val json = JSONObject()
        try {
            json.put("beneficiaryaccno", AppHelper.filterInput(fragment.accountNumberArg, "integer"))
            json.put("beneficiarybank", AppHelper.filterInput("666", "integer"))
            val defaultAccNo =
                fragment.sourceAccountName
            json.put("sourceaccno", AppHelper.filterInput("$defaultAccNo", "string"))
            json.put("6d24", AppHelper.filterInput(fragment.apiClient.getDecryptedPref("6d24"), "string"))

        } catch (e: JSONException) {
            // A JSONException is only recorded here; fields already put before it are still sent.
            AppHelper.recordException(e)
        }
        json.toString()

        fragment.presenter?.addCard(AppHelper.globalReq(json))
        fragment.util.showLoading(fragment.requireContext())
    }
}
