/*
 * Builds four JSON POST requests that carry a session key: card products, card detail, a code list
 * and a loan simulation. Each reply becomes a typed stream. Every method follows the same order:
 * fill a JSONObject body, read the session key through realmHelper, build a POST with JSON
 * headers, a Host header, high priority and the AppHelper client, then hand it all to
 * AppUtils.buildJsonRequest. The result is subscribed on the RxJava io scheduler and mapped
 * through a parser that each method picks. The only shared state is realmHelper, which is read
 * again on every call.
 */
package app.network.parse.group1

import app.card.response.DrareZaAccountDetailResponse
import app.card.response.DrareZaLookupResponse
import app.card.response.DrareZaTncResponse
import app.card.response.ObjectResponse
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observable

class ProductApiImpl(val realmHelper: RealmHelper) : ProductApi {
    override fun fetchCardProducts(
        languageCode: String,
    ): Observable<DrareZaLookupResponse> {
        // The finished body is {"codes": [two entries with code "CCPT_4" and "CCPT_5", each with
        // value and exactCode set to true], "language": languageCode}.
        val arrObj = JSONArray()
        val obj1 = JSONObject()
        val obj2 = JSONObject()

        try {
            obj1.put("code", "CCPT_4")
            obj1.put("value", true)
            obj1.put("exactCode", true)
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        try {
            obj2.put("code", "CCPT_5")
            obj2.put("value", true)
            obj2.put("exactCode", true)
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }

        // JSONArray keeps insertion order, so the "CCPT_4" entry always comes first.
        arrObj.put(obj1)
        arrObj.put(obj2)

        val parameter = JSONObject()

        try {
            parameter.put("codes", arrObj)
            parameter.put("language", languageCode)
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.cardProducts
        // The value read through realmHelper under "363a" is passed to buildJsonRequest next to
        // the "Bearer " and "Authorization" strings, and it is read again on every call rather
        // than kept.
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
                "sessionKey"
            )
        val type = JsonObject::class.java

        val request = AppUtils.createMethodPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        ).apply {
            // Every request in this class gets the same Host header, high priority and the client
            // from AppHelper.okhttp(), in addition to the JSON Content-Type and Accept headers.
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.okhttp())
        }

        // Subscription runs on the io scheduler, and each emitted item is handed to
        // UserParser.instance; the cast then presents the stream to callers as
        // DrareZaLookupResponse.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(UserParser.instance) as Observable<DrareZaLookupResponse>
    }

    override fun fetchCardDetail(cardNumber: String): Observable<DrareZaAccountDetailResponse> {
        // gcn is read with getDecryptedPref under "c318" and sent under that same key, passed
        // through filterInput just like cardNumber.
        val gcn = realmHelper.getDecryptedPref("c318")
        val parameter = JSONObject()

        try {
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("cardNumber", AppHelper.filterInput(cardNumber, "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.cardDetail
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
                "sessionKey"
            )
        val type = JsonObject::class.java

        val request = AppUtils.createMethodPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.okhttp())
        }

        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(PlanParser.instance) as Observable<DrareZaAccountDetailResponse>
    }

    override fun fetchCodeList(
        languageCode: String,
    ): Observable<DrareZaTncResponse> {
        // The body is {"code":"CCTN","language":languageCode}; unlike fetchCardProducts, it sends
        // a single code string, not an array.
        val parameter = JSONObject()

        try {
            parameter.put("code", "CCTN")
            parameter.put("language", languageCode)
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.codeList
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
                "sessionKey"
            )
        val type = JsonObject::class.java

        val request = AppUtils.createMethodPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.okhttp())
        }

        // Replies are mapped by AccountParser.instance and presented as DrareZaTncResponse.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(AccountParser.instance) as Observable<DrareZaTncResponse>
    }

    override fun fetchLoanSimulation(requestParam: HashMap<String, String>) : Observable<ObjectResponse> {
        // Both stored values are read before the body is built; they are sent under "c318" and
        // "userId".
        val gcn = realmHelper.getDecryptedPref("c318")
        val userId = realmHelper.getDecryptedPref("6d24")
        val parameter = JSONObject()

        try {
            // interestRate is skipped so it is written below without AppHelper.filterInput. Other keys
            // keep their names, and their values are filtered.
            for (prm in requestParam.filter { it.key != "interestRate" }) {
                parameter.put(prm.key, AppHelper.filterInput(prm.value, "string"))
            }
            // When the map has no interestRate entry, the lookup gives null, and org.json's put
            // with a null value removes the key, so no interestRate is sent. Example:
            // {"amount":"5000","interestRate":"7.5"} gives amount filtered and interestRate as the
            // raw "7.5".
            parameter.put("interestRate", requestParam["interestRate"])
            // These fixed keys are written after the loop, so any "c318", "userId" or "source"
            // entry in requestParam is replaced by these values.
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("userId", AppHelper.filterInput(userId, "string"))
            parameter.put("source", AppHelper.filterInput("Motion Android", "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.loanSimulation
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
                "sessionKey"
            )
        val type = JsonObject::class.java

        val request = AppUtils.createMethodPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.okhttp())
        }

        // Replies are mapped by ConfigParser.instance and presented as ObjectResponse.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ConfigParser.instance) as Observable<ObjectResponse>
    }
}
