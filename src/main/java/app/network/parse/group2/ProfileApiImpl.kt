/*
 * Sends profile update and location lookup requests as JSON POSTs that carry a session key, and
 * maps each reply into a typed RxJava stream. The four update methods copy the caller's map into a
 * JSONObject with filtered values, then add the stored "c318" value, the stored "6d24" value as
 * userId, and a fixed source. The two lookups instead serialize MasterDataLocationRequestModel
 * with Gson and parse it back as the body. After the body, each method reads the session key
 * through realmHelper, builds a POST with JSON headers, Host "MBANKING", high priority and the
 * AppHelper client, and passes it to AppUtils.buildJsonRequest. Subscription runs on the io
 * scheduler, and a parser chosen per method maps the result.
 */
package app.network.parse.group2

import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import api.model.MasterDataLocationRequestModel
import app.card.response.ChangePersonalDataResponse
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observable

/**
 * Only realmHelper is kept, and every method reads preferences from it on each call, so stored
 * values that change between calls are picked up.
 */
class ProfileApiImpl(val realmHelper: RealmHelper) : ProfileApi {
    override fun updateEmail(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse> {
        // "c318" and "6d24" are read before the body is built; the second is sent under the key
        // userId.
        val gcn = realmHelper.getDecryptedPref("c318")
        val userId = realmHelper.getDecryptedPref("6d24")
        val parameter = JSONObject()

        try {
            // email is kept out of the loop so it is sent without AppHelper.filterInput. Other keys
            // keep their names, and their values are filtered.
            for (prm in requestParam.filter { it.key != "email" }) {
                parameter.put(prm.key, AppHelper.filterInput(prm.value, "string"))
            }
            // email is written raw after the loop. If the map has no email entry, the lookup gives
            // null, and org.json's put with null removes the key, so no email field is sent.
            parameter.put("email", requestParam["email"])
            // Written after the loop, these three keys replace any entries of the same name that
            // the caller put in requestParam. Example: {"phone":"1","userId":"y"} ends with userId
            // set to the stored "6d24" value, not "y".
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("source", AppHelper.filterInput("Motion Android", "string"))
            parameter.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.updateEmail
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

        // Replies go through ReceiptParser.instance and are cast to ChangePersonalDataResponse.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ReceiptParser.instance) as Observable<ChangePersonalDataResponse>
    }

    override fun fetchRegion(
        param: String, type: String
    ): Observable<ListItemDataResponse> {
        // Gson turns the model into a JSON string and JSONObject parses it back. A JSONException
        // here is not caught, so it leaves the method before any request is built.
        val requestModel = Gson().toJson(MasterDataLocationRequestModel(param))
        val parameter = JSONObject(requestModel)

        // type is appended as it stands, with no separator added, so URL.regionBase plus type must
        // already form the full endpoint.
        val url = URL.regionBase + type
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(\n   \u2026  GlobalConst.SESSIONKEY)", url, "url",
                "sessionKey"
            )
        // Holds the JsonObject class that the other methods keep in a local named type; here, type
        // is already the endpoint parameter.
        val requestType = JsonObject::class.java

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
            request, requestType
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ShipmentParser.instance) as Observable<ListItemDataResponse>
    }

    override fun submitPersonalData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse> {
        val gcn = realmHelper.getDecryptedPref("c318")
        val userId = realmHelper.getDecryptedPref("6d24")
        val parameter = JSONObject()

        try {
            // Unlike updateEmail, every entry is filtered before being copied, with no key
            // excluded.
            for (prm in requestParam) {
                parameter.put(prm.key, AppHelper.filterInput(prm.value, "string"))
            }
            // The fixed keys come after the loop, so entries named "c318", "source" or "userId" in
            // requestParam are overwritten.
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("source", AppHelper.filterInput("Motion Android", "string"))
            parameter.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.personalData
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

        // Replies are mapped by RefundParser.instance.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(RefundParser.instance) as Observable<ChangePersonalDataResponse>
    }

    override fun submitContactData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse> {
        val gcn = realmHelper.getDecryptedPref("c318")
        val userId = realmHelper.getDecryptedPref("6d24")
        val parameter = JSONObject()

        try {
            // The body is built the same way as in submitPersonalData; only the endpoint
            // URL.contactData and the parser InvoiceParser.instance differ.
            for (prm in requestParam) {
                parameter.put(prm.key, AppHelper.filterInput(prm.value, "string"))
            }
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("source", AppHelper.filterInput("Motion Android", "string"))
            parameter.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.contactData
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
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(InvoiceParser.instance) as Observable<ChangePersonalDataResponse>
    }

    override fun submitAddressData(requestParam: HashMap<String, String>): Observable<ChangePersonalDataResponse> {
        val gcn = realmHelper.getDecryptedPref("c318")
        val userId = realmHelper.getDecryptedPref("6d24")
        val parameter = JSONObject()

        try {
            // The body matches submitPersonalData and submitContactData; this method posts to
            // URL.addressData and maps replies through DiscountParser.instance.
            for (prm in requestParam) {
                parameter.put(prm.key, AppHelper.filterInput(prm.value, "string"))
            }
            parameter.put("c318", AppHelper.filterInput(gcn, "string"))
            parameter.put("source", AppHelper.filterInput("Motion Android", "string"))
            parameter.put("userId", AppHelper.filterInput(userId, "string"))
        } catch (exc: JSONException) {
            AppHelper.recordException(exc)
        }

        val url = URL.addressData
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
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(DiscountParser.instance) as Observable<ChangePersonalDataResponse>
    }

    override fun fetchSubDistrict(param: String): Observable<KpItemListResponse> {
        // The body is built the same way as in fetchRegion, with the same uncaught JSONException
        // path if the Gson output cannot be parsed.
        val requestModel = Gson().toJson(MasterDataLocationRequestModel(param))
        val parameter = JSONObject(requestModel)

        // The suffix is fixed here, unlike fetchRegion, where the caller picks it.
        val url = URL.masterDataBase + "kelurahan"
        val sessionKey =
            AppUtils.decodeAndCheck(
                realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url",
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

        // Replies are mapped by OrderParser.instance and cast to KpItemListResponse.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            request, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            parameter,
            request, type
        ).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(OrderParser.instance) as Observable<KpItemListResponse>
    }
}
