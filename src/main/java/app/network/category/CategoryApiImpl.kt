/*
 * Fetches the biller provider list by POSTing a fixed JSON filter to the biller category endpoint
 * under a bearer session key. It builds the body, gets the session key from
 * AppUtils.decodeAndCheck and prepares a HIGH-priority request with JSON headers.
 * AppUtils.createAuthorizedCall then adds the authorization and the body, and FormResponseParser
 * maps the JsonObject reply on the io scheduler.
 */
package app.network.category

import app.biller.model.BillerProviderListResponse
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observable

/**
 * Implementation of CategoryApi
 */
class CategoryApiImpl(private val realmHelper: RealmHelper) : CategoryApi {

    override fun getCategories(): Observable<BillerProviderListResponse> {

        val json = JSONObject()
        // If a put throws, the exception is only recorded and the request still goes out with
        // whichever fields were already added.
        try {
            json.put("category_slug", "ewallet")
            json.put("category_type", "prepaid")
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        val url = URL.BILLER_CATEGORY

        // The value returned here is what follows "Bearer " in the Authorization header.
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey")

        val r = AppUtils.createPostRequestWithDefaultHttpClient(url, "Content-Type", "application/json", "Accept", "application/json")
        r.addHeaders("Host", "MBANKING")
        r.setPriority(Priority.HIGH)
        r.setOkHttpClient(AppHelper.okhttp())

        // adds the bearer authorization header and the JSON body
        return AppUtils.createAuthorizedCall(
            r, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())", "Bearer ", sessionKey,
            "Authorization", r, "createMethodPost(url).ad\u2026ON + sessionKey\n        )", json, r,
            JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(FormResponseParser.INSTANCE) as Observable<BillerProviderListResponse>
    }
}
