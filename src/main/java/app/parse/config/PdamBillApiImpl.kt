/*
 * Fetches the PDAM provider list by posting a body with only category_slug set to pdam to
 * URL.PDAM_PROVIDERS. The session key is computed per call, and the request is a high-priority
 * JSON POST with a new OkHttp client. The reply is mapped through ConfigParser on RxJava's io
 * scheduler.
 */
package app.parse.config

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

class PdamBillApiImpl(
    private val realmHelper: RealmHelper
) : PdamBillApi {
    override fun fetchPdamBills(): Observable<BillerProviderListResponse> {
        val requestParam = JSONObject().apply {
            try {
                // The body has no category_type, unlike the telecom prepaid requests. A
                // JSONException is only recorded.
                put("category_slug", "pdam")
            } catch (e: JSONException) {
                AppHelper.recordException(e)
            }
        }
        val url = URL.PDAM_PROVIDERS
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

        // The cast is unchecked, so the element type depends on what ConfigParser.INSTANCE emits.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, request, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(ConfigParser.INSTANCE) as Observable<BillerProviderListResponse>

    }
}
