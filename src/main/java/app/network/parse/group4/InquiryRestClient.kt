/*
 * Implements InquiryApi with one call. It merges caller parameters, two stored preferences and a
 * fixed source into a JSON body, then posts it with the session key through
 * AppUtils.buildJsonRequest. The response is handled on the RxJava IO scheduler and mapped by
 * ProfileParser.
 */
package app.network.parse.group4

import app.card.response.EvraVioResponse
import com.google.gson.JsonObject
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

class InquiryRestClient(val realmHelper: RealmHelper): InquiryApi {

    override fun submitInquiry(requestParam: HashMap<String, String>):
            Observable<EvraVioResponse> {
        val gcn = realmHelper.getPref("c318")
        val userId = realmHelper.getPref("6d24")
        val body = JSONObject()

        try {
            // dateOfBirth is left out of this filtered copy, so filterInput never sees it; the
            // original map is unchanged. If the caller gave no dateOfBirth, the later put receives
            // null, which in org.json removes the key, so the body then has no dateOfBirth field.
            val requestParams = requestParam.filterNot { param -> param.key == "dateOfBirth" }
            requestParams.map { param ->
                body.put(param.key, AppHelper.filterInput(param.value, "string"))
            }
            // dateOfBirth is sent as given, without input filtering
            body.put("dateOfBirth", requestParam["dateOfBirth"])
            // These puts come last, so they replace any caller entry with the same key.
            body.put("c318", AppHelper.filterInput(gcn, "string"))
            body.put("source", AppHelper.filterInput("Motion Android", "string"))
            body.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        val url = URL.SUPPLEMENTARY_CARD
        // The session key is read when the method is called, not when the Observable is
        // subscribed.
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey")
        val request = AppUtils.createRequest(url,
                "Content-Type", "application/json",
                "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
                "Bearer ", sessionKey, "Authorization", request,
                "createMethodPost(url).ad\u2026ON + sessionKey\n        )", body, request,
                JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(ProfileParser.instance) as Observable<EvraVioResponse>
    }
}
