/*
 * Fetches the telecom prepaid catalog in two forms, an item list and a provider list, through two
 * methods that build the same request body and differ only in endpoint and parser. Each call
 * computes the session key from RealmHelper, builds a POST with JSON headers, high priority and a
 * new OkHttp client from AppHelper, and passes it to AppUtils.buildJsonRequest with the session
 * key and body. The JSON reply is then mapped through a parser. The methods share nothing but the
 * injected RealmHelper, so they can be called in any order.
 */
package app.network.parse.cached

import app.biller.model.BillerItemListResponse
import app.biller.model.BillerProviderListResponse
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import app.util.AppUtils
import io.reactivex.Observable

class PrepaidCatalogApiImpl(
    private val realmHelper: RealmHelper
) : PrepaidCatalogApi {

    override fun fetchPrepaidProducts(): Observable<BillerItemListResponse> {
        // Both keys are fixed literals, so the body is always
        // {"category_slug":"telecom","category_type":"prepaid"}. A JSONException is only recorded,
        // and the body keeps whatever keys were put before it.
        val requestParam = JSONObject().apply {
            try {
                put("category_slug", "telecom")
                put("category_type", "prepaid")
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        }
        val url = URL.BILLER_ITEMS
        // The session key is computed on every call and not kept in a field. It is passed to
        // buildJsonRequest next to the "Bearer " and "Authorization" arguments.
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey"
        )
        val request = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        // subscribeOn moves the subscription onto RxJava's io scheduler, away from the subscribing
        // thread. The cast is unchecked, so the element type rests on what CachedListParser emits.
        return (AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, request, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(CachedListParser.instance) as Observable<BillerItemListResponse>)

    }

    override fun fetchPrepaidVouchers(): Observable<BillerProviderListResponse> {
        val requestParam = JSONObject().apply {
            try {
                put("category_slug", "telecom")
                put("category_type", "prepaid")
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        }
        val url = URL.BILLER_PROVIDERS
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey"
        )
        val request = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        // The request is the same as in fetchPrepaidProducts except for the endpoint, and
        // CachedResponseParser shapes the reply into the provider list.
        return (AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, request, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(CachedResponseParser.instance) as Observable<BillerProviderListResponse>)


    }
}
