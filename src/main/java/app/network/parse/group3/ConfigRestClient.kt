/*
 * Implements ConfigApi. Each call builds a JSON body and reads a session key through
 * AppUtils.decodeAndCheck with the shared RealmHelper. It then passes both to
 * AppUtils.buildJsonRequest, along with a request that has JSON Content-Type and Accept headers, a
 * Host header, high priority and the client from AppHelper.okhttp(). Every resulting Observable
 * subscribes on the RxJava IO scheduler, is mapped by its own parser singleton and is cast to the
 * declared response type. The methods share no state besides realmHelper and need no call order.
 */
package app.network.parse.group3

import app.card.response.AcknowledgementResponse
import app.card.response.DrareZaTncResponse
import app.card.response.LookUpResponse
import com.google.gson.JsonObject
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * realmHelper is the only state. Every method reads the session key through it, and
 * getCustomerDetails also reads two stored preferences from it.
 */
class ConfigRestClient(val realmHelper: RealmHelper): ConfigApi {

    override fun getCardTypes(languageCode: String): Observable<LookUpResponse> {
        // There is one object per code, each with value and exactCode set to true, so the array
        // sent holds CCPT_1, CCPT_2, CCPT_3 and CCRT in that order.
        val codes1 = JSONObject()
        val codes2 = JSONObject()
        val codes3 = JSONObject()
        val codes4 = JSONObject()

        val codes = JSONArray()

        // Each entry is filled in its own try block, so a JSONException while filling one is
        // recorded and the other three are still built.
        try {
            codes1.put("code", "CCPT_1")
            codes1.put("value", true)
            codes1.put("exactCode", true)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        try {
            codes2.put("code", "CCPT_2")
            codes2.put("value", true)
            codes2.put("exactCode", true)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        try {
            codes3.put("code", "CCPT_3")
            codes3.put("value", true)
            codes3.put("exactCode", true)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        try {
            codes4.put("code", "CCRT")
            codes4.put("value", true)
            codes4.put("exactCode", true)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        // All four objects are appended even if filling one of them failed, so the array always
        // has four elements, some possibly missing fields.
        codes.put(codes1)
        codes.put(codes2)
        codes.put(codes3)
        codes.put(codes4)

        val body = JSONObject()

        // If a put here throws, the exception is only recorded and the request is still sent with
        // whatever fields were already set.
        try {
            body.put("codes", codes)
            body.put("language", languageCode)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        val url = URL.LOOK_UP
        // The key is read when the method is called, not on subscribe, so an Observable already
        // returned keeps the key read at that moment.
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url", "sessionKey")
        val request = AppUtils.createRequest(url,
                "Content-Type", "application/json",
                "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
        // The result is mapped by SessionParser and then cast to Observable<LookUpResponse>, the
        // type this method declares.
        return AppUtils.buildJsonRequest(request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
                "Bearer ", sessionKey, "Authorization", request,
                "createMethodPost(url).ad\u2026ON + sessionKey\n        )", body, request,
                JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(SessionParser.instance) as Observable<LookUpResponse>
    }

    override fun getCustomerDetails(requestParam: HashMap<String, String>):
            Observable<AcknowledgementResponse> {
        // Both stored values are read at call time and put into the body after the caller's
        // entries.
        val gcn = realmHelper.getPref("c318")
        val userId = realmHelper.getPref("6d24")
        val body = JSONObject()

        try {
            // map is used only for its side effect. Each caller value passes through
            // AppHelper.filterInput before it is stored under its own key.
            requestParam.map { param ->
                body.put(param.key, AppHelper.filterInput(param.value, "string"))
            }
            // These puts come after the caller's entries, and JSONObject.put replaces existing
            // keys. For example, a caller entry "source" to "x" ends up sent as "Motion Android".
            body.put("c318", AppHelper.filterInput(gcn, "string"))
            body.put("source", AppHelper.filterInput("Motion Android", "string"))
            body.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        val url = URL.CUSTOMER_DETAILS
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url", "sessionKey")
        val request = AppUtils.createRequest(url,
                "Content-Type", "application/json",
                "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
        // The result is mapped by TokenParser and then cast to
        // Observable<AcknowledgementResponse>.
        return AppUtils.buildJsonRequest(request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
                "Bearer ", sessionKey, "Authorization", request,
                "createMethodPost(url).ad\u2026ON + sessionKey\n        )", body, request,
                JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(TokenParser.instance) as Observable<AcknowledgementResponse>
    }

    /**
     * The body holds only the fixed code CCTN and the language.
     * ProfileRestClient.getTermsAndConditions builds the same body for the same URL but maps the
     * result with PreferenceParser.
     */
    override fun getTermsAndConditions(languageCode: String): Observable<DrareZaTncResponse> {
        val body = JSONObject()

        try {
            body.put("code", "CCTN")
            body.put("language", languageCode)
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        val url = URL.CASH_FACILITY_TNC
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url", "sessionKey")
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
                .map(DeviceParser.instance) as Observable<DrareZaTncResponse>
    }
}
