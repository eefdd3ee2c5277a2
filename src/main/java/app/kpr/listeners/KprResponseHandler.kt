/*
 * Handles the result of a JSON request for the KPR screen. On a success flag, the response is
 * decrypted, and the customer_list_acc value inside the results string is either given to the
 * activity, with the list shown in place of the shimmer, or replaced by the empty-accounts state.
 * Every error shows the empty state first. Non-zero codes then go to the error logger, and code
 * zero brings up the no-internet dialog.
 */
package app.kpr.listeners

import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.kpr.KPRActivity
import app.ui.binding.ShimmerPagerBinding
import app.util3.AppHelper
import org.json.JSONException
import org.json.JSONObject

class KprResponseHandler(private val activity: KPRActivity) : com.androidnetworking.interfaces.JSONObjectRequestListener {

    override fun onResponse(res: JSONObject) {
        activity.errorLogger?.dismissDialog()

        try {
            val body = AppHelper.decryptJson(res)

            if (body.getBoolean("success")) {

                val result = body.getString("results")
                val cif = JSONObject(result).getString("customer_list_acc")

                // The value is compared with the text "null", so a JSON null read through
                // getString also counts as having no accounts.
                if (cif != "null") {
                    activity.loadAccounts(cif)

                    val binding = activity.binding as ShimmerPagerBinding
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE

                } else activity.showEmptyAccounts()
            } else activity.showEmptyAccounts()
        } catch (e: JSONException) {
            AppHelper.recordException(e)
            // A malformed or undecryptable body falls back to the same empty state as a failed
            // request, so the shimmer is never left as the only outcome.
            activity.showEmptyAccounts()
        }
    }

    override fun onError(anError: com.androidnetworking.error.ANError) {
        activity.showEmptyAccounts()

        // Code zero is handled as a lost connection, and any other code goes to the logger's
        // code-based handling.
        if (anError.errorCode != 0) {
            activity.errorLogger.handleErrorCodeSimple(activity, anError.errorCode.toString())

            try {
                // The parsed message and code are not used further
                val errorObject = JSONObject(anError.errorBody)
                errorObject.getString("message")
                anError.errorCode.toString()
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        } else {
            AppHelper.recordException(anError)
            activity.errorLogger.showDismissibleFailedDialog(
                activity,
                R.drawable.no_internet_ss,
                activity.getString(R.string.no_internet),
                activity.getString(R.string.koneksi_terputus)
            )
        }
    }
}
