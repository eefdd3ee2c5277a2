/*
 * Handles the JSON reply of a networking request made for KTAActivity. onError always falls back
 * to the empty-accounts state first. It then either sends a server error code to the activity's
 * error logger or, when no code is set, shows a lost-connection dialog. onResponse dismisses any
 * open dialog and decrypts the body. It shows the account list only when success is true and
 * customer_list_acc is not null.
 */
package m.i.a.e0.kta

import android.view.View
import app.ui.binding.ShimmerPagerRefreshBinding
import app.util3.AppHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.kta.KTAActivity
import org.json.JSONException
import org.json.JSONObject

class KtaResponseListener(private val activity: KTAActivity): com.androidnetworking.interfaces.JSONObjectRequestListener {
    override fun onError(anError: com.androidnetworking.error.ANError) {
        KTAActivity.showEmptyAccounts(activity)
        // A non-zero errorCode is the HTTP status the server answered with; 0 means no response
        // came back.
        if (anError.errorCode != 0) {
            anError.toString()
            anError.errorCode.toString()
            activity.errorLogger.handleErrorCodeSimple(activity, anError.errorCode.toString())
            try {
                // This only checks that n parses. The object is discarded, and a JSONException
                // goes to AppHelper.recordError.
                JSONObject(anError.errorBody)
            } catch (e1: JSONException) {
                AppHelper.recordError(e1)
            }
        }
        else{
            AppHelper.recordError(anError)
            activity.errorLogger.showDismissibleFailedDialog(
                activity,
                R.drawable.no_internet_ss,
                activity.getString(R.string.no_internet),
                activity.getString(R.string.koneksi_terputus)
            )
        }
    }

    override fun onResponse(res: JSONObject) {
        activity.errorLogger.dismissDialog()
        try {
            val json = AppHelper.decryptJson(res)
            json.toString()
            // getBoolean throws JSONException when success is missing or not a boolean. The catch
            // below handles that and shows the empty state.
            val onlineStatus: Boolean = json.getBoolean("success")
            if (onlineStatus) {
                // results may be a nested object or a string of JSON. getString yields its text
                // either way, and the next line parses it again.
                val contentPart = json.getString("results")
                val contentPartJson = JSONObject(contentPart)
                val contentPartString = contentPartJson.getString("customer_list_acc")
                // org.json's getString turns a JSON null into the text "null", so
                // {"customer_list_acc":null} takes the empty branch. A missing key throws instead.
                if(contentPartString!="null"){
                    KTAActivity.loadAccounts(activity, contentPartString)
                    val binding = activity.binding as ShimmerPagerRefreshBinding
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.shimmerLayout.visibility = View.GONE
                }
                else{
                    KTAActivity.showEmptyAccounts(activity)
                }
            } else {
                KTAActivity.showEmptyAccounts(activity)
            }
        } catch (e: JSONException) {
            AppHelper.recordError(e)
            KTAActivity.showEmptyAccounts(activity)
        }
    }
}
