/*
 * Calls four transfer endpoints. History and status hand the endpoint, RealmHelper, response class
 * and request to ApiClient.callApi. Limit and detail rewrite the request's birth date, serialize
 * the request with the shared JsonHelper and post it with the session key, then map the reply
 * through FeedTagParser or FeedCursorParser on the io scheduler. The state carried across calls is
 * the lazily created JsonHelper instance and the birth date written back into the caller's request
 * object.
 */
package app.parse.feed

import app.register.DeciderRequest
import app.register.DeciderResponse
import app.register.Register01Response
import app.register.Register02Request
import app.register.Register02Response
import app.register.Register03Request
import app.register.Register03Response
import app.splash.response.ApiClient
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONObject
import app.util.AppUtils
import io.reactivex.Observable
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Transfer endpoints.
 *
 * [fetchTransferHistory] and [fetchTransferStatus] go through [ApiClient.callApi];
 * [fetchTransferLimit] and [fetchTransferDetail] first turn the birth date from
 * `dd/MM/yyyy` into `yyyyMMdd` and then post the serialized request.
 */
class TransferRemoteApiImpl(
    private val realmHelper: RealmHelper
) : TransferRemoteApi {

    override fun fetchTransferHistory(request: Register02Request): Observable<Register02Response> {
        // Building the request, the headers and the parsing for these two calls are all left to
        // ApiClient.callApi; the response class tells it what to produce.
        return ApiClient.callApi(URL.TRANSFER_HISTORY, realmHelper, Register02Response::class.java, request)
    }

    override fun fetchTransferStatus(request: Register03Request): Observable<Register03Response> {
        return ApiClient.callApi(URL.TRANSFER_STATUS, realmHelper, Register03Response::class.java, request)
    }

    override fun fetchTransferLimit(request: DeciderRequest): Observable<DeciderResponse> {
        try {
            // For example, a birthDate of "25/12/1990" becomes "19901225". The new value is
            // written into the caller's request, not into a copy, so the caller sees the changed
            // date afterwards. SimpleDateFormat is lenient by default, so "31/02/1990" rolls over
            // to 3 March and is sent as "19900303".
            val date = SimpleDateFormat("dd/MM/yyyy").parse(request.birthDate)
            request.birthDate = SimpleDateFormat("yyyyMMdd").format(date)
        } catch (e: ParseException) {
            // an unparsable date is sent as it is
        }
        // Lazily creates the shared JsonHelper instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                // The inner check keeps a thread that waited on the lock from creating a second
                // JsonHelper after the first thread has set one.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        // The body is built after the date rewrite, so it carries the yyyyMMdd value whenever
        // parsing succeeded.
        val requestParam = JSONObject(jsonHelper.toJson(request))
        val url = URL.TRANSFER_LIMIT

        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey"
        )

        val postRequest = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        return AppUtils.buildJsonRequest(
            postRequest, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            postRequest, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, postRequest, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(FeedTagParser.INSTANCE) as Observable<DeciderResponse>

    }

    override fun fetchTransferDetail(request: DeciderRequest): Observable<Register01Response> {
        try {
            val date = SimpleDateFormat("dd/MM/yyyy").parse(request.birthDate)
            // The conversion is the same as in fetchTransferLimit. The two methods share the DTO
            // type and differ only in endpoint and parser.
            request.birthDate = SimpleDateFormat("yyyyMMdd").format(date)
        } catch (e: ParseException) {
            // an unparsable date is sent as it is
        }
        // Lazily creates the shared JsonHelper instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        val requestParam = JSONObject(jsonHelper.toJson(request))
        val url = URL.TRANSFER_DETAIL

        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper, "363a", "realmHelper.getPref(GlobalConst.SESSIONKEY)", url, "url", "sessionKey"
        )

        val postRequest = AppUtils.createRequest(
            url,
            "Content-Type", "application/json",
            "Accept", "application/json"
        ).apply {
            addHeaders("Host", "MBANKING")
            setPriority(Priority.HIGH)
            setOkHttpClient(AppHelper.createDefaultHttpClient())
        }

        // FeedCursorParser shapes the reply into Register01Response. The cast is unchecked, so the
        // element type depends on what that parser emits.
        return AppUtils.buildJsonRequest(
            postRequest, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            postRequest, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, postRequest, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(FeedCursorParser.INSTANCE) as Observable<Register01Response>

    }
}
