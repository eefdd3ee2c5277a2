/*
 * getHistoryPage builds its request the same way as the other APIs: a bearer header from the
 * session preference, a JSON body wrapped by AppHelper.globalReq, and a reply decrypted and parsed
 * by Gson on the io scheduler. It uses the longer-timeout client. postRequest hands all header and
 * body work to ApiClient.postJson, passing the status URL, the RealmHelper and the response class.
 */
package app.api.transfer

import app.splash.response.ApiClient
import app.card.model.StatusCCResponse
import app.creditcard.CustomerCardResponse
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class HistoryApiImpl(private val realmHelper: RealmHelper) : HistoryApi {
    override fun getHistoryPage(page: Int): io.reactivex.Observable<CustomerCardResponse> {
        val url = URL.customerCardUrl
        val sessionKey = realmHelper.getPref("363a")
        val build =
            AppUtils
                .createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
        build.addHeaders("Host", "MBANKING")
        build.setPriority(Priority.HIGH)
        // This is the only call here that uses the 90-second timeout client instead of
        // AppHelper.okhttp().
        build.setOkHttpClient(AppHelper.okhttp90SecTimeout())
        build.addHeaders("Authorization", "Bearer " + sessionKey)
        val jsonObjectRequest = JSONObject()
        try {
            // page is put as a raw Int without filterInput, so page 2 gives "page":2 next to the
            // filtered "c318" value.
            jsonObjectRequest.put("page", page)
            jsonObjectRequest.put("c318", AppHelper.filterInput(realmHelper.getPref("c318"), "string"))
        } catch (e: JSONException) {
            // A failed put is only recorded; the request is still sent with whatever fields were
            // added before it.
            AppHelper.recordException(e)
        }
        val body = AppHelper.globalReq(jsonObjectRequest)
        build.addJSONObjectBody(body)

        return com.rx2androidnetworking.Rx2ANRequest(build)
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { Gson().fromJson(AppHelper.decryptResponse(it).toString(), CustomerCardResponse::class.java) }
    }

    /**
     * Returns the Observable from ApiClient.postJson unchanged; this method adds no scheduler or
     * mapping of its own.
     */
    override fun postRequest(obj: JSONObject): io.reactivex.Observable<StatusCCResponse> {
        // Header and body building are left to ApiClient.postJson. obj is not wrapped with
        // AppHelper.globalReq here.
        return ApiClient.postJson(URL.statusCcUrl, realmHelper, StatusCCResponse::class.java, obj)
    }
}
