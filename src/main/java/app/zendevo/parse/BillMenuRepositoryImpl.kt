/*
 * Posts a category slug, and a type when one is given, as JSON to the biller menu endpoint with a
 * bearer token taken from realmHelper. The call runs on the IO scheduler. The JSON object reply is
 * mapped through VaListJsonParser.INSTANCE into a BillerProviderListResponse stream.
 */
package app.zendevo.parse

import app.biller.model.BillerProviderListResponse
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

class BillMenuRepositoryImpl(private val realmHelper: RealmHelper) : BillMenuRepository {

    override fun fetchBillMenu(slug: String, type: String): Observable<BillerProviderListResponse> {
        var jsonRequest: JSONObject = JSONObject()
        try {
            jsonRequest.apply {
                put("category_slug", slug)
                // The category type is only sent when one is given
                if (type.isNotEmpty()) {
                    put("category_type", type)
                }
            }
        } catch (e: JSONException) {
            // A failed put is only recorded, and the request still goes out with the fields set so
            // far.
            AppHelper.recordException(e)
        }

        val url = URL.NEW_BILLER_MENU_LIST
        // The token is read on every call, so a token changed in the store applies to the next
        // fetch.
        val sessionKey = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
            .addHeaders("Accept", "application/json")
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Host", "MBANKING")
            .addHeaders("Authorization", "Bearer " + sessionKey)
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.okhttp())
            .addJSONObjectBody(jsonRequest)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(VaListJsonParser.INSTANCE) as Observable<BillerProviderListResponse>
    }
}
