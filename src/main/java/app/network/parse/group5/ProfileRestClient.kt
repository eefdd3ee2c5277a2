/*
 * Implements ProfileApi with two calls. Each builds a JSON body, reads the session key through the
 * shared RealmHelper, and posts through AppUtils.buildJsonRequest with JSON headers, a Host
 * header, high priority and AppHelper.okhttp(). Each Observable subscribes on the RxJava IO
 * scheduler, is mapped by its own parser singleton, and is cast to the declared type.
 */
package app.network.parse.group5

import app.card.response.DrareZaTncResponse
import app.card.response.UpgradeCardResponse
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

class ProfileRestClient(val realmHelper: RealmHelper): ProfileApi {

    /**
     * Caller entries are filtered and put first. The two stored preferences and the fixed source
     * are put after them and replace any caller entry with the same key; for example, a caller
     * "userId" is replaced by the stored one.
     */
    override fun updateProfile(requestParam: HashMap<String, String>): Observable<UpgradeCardResponse> {
        val gcn = realmHelper.getPref("c318")
        val userId = realmHelper.getPref("6d24")
        val body = JSONObject()

        // A JSONException is only recorded, and the request still goes out with the fields set
        // before it.
        try {
            requestParam.map { param ->
                body.put(param.key, AppHelper.filterInput(param.value, "string"))
            }
            body.put("c318", AppHelper.filterInput(gcn, "string"))
            body.put("source", AppHelper.filterInput("Motion Android", "string"))
            body.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (ex: JSONException) {
            AppHelper.recordException(ex)
        }

        val url = URL.UPGRADE_CARD
        // The key is read at call time, so an Observable already returned keeps this key even if
        // the stored one changes.
        val sessionKey = AppUtils.decodeAndCheck(realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url", "sessionKey")
        val request = AppUtils.createRequest(url,
                "Content-Type", "application/json",
                "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
        // The result is mapped by SettingsParser and then cast to Observable<UpgradeCardResponse>.
        return AppUtils.buildJsonRequest(request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
                "Bearer ", sessionKey, "Authorization", request,
                "createMethodPost(url).ad\u2026ON + sessionKey\n        )", body, request,
                JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map(SettingsParser.instance) as Observable<UpgradeCardResponse>
    }

    /**
     * This sends the same body to the same URL as ConfigRestClient.getTermsAndConditions. Only the
     * mapping step differs, using PreferenceParser here.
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
                .map(PreferenceParser.instance) as Observable<DrareZaTncResponse>
    }
}
