/*
 * Fetches balance, account details and statement data by turning a request DTO into JSON and
 * posting it. Each method first makes sure the shared JsonHelper exists, then serializes the DTO
 * with it and reparses the text as a JSONObject body. It computes the session key, builds a
 * high-priority JSON POST with a new OkHttp client, and maps the reply on the io scheduler through
 * its own parser: FeedDetailParser, FeedListParser or FeedStatParser. The JsonHelper singleton is
 * the only state the methods share, and whichever method runs first creates it.
 */
package app.parse.feed

import app.register.ActivationOTPRequest
import app.register.ActivationOTPResendRequest
import app.register.ActivationOTPResendResponse
import app.register.ActivationOTPResponse
import app.register.ActivationPasscodeRequest
import app.register.ActivationPasscodeResponse
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONObject
import app.util.AppUtils
import io.reactivex.Observable

/**
 * Product endpoints: the request DTO is serialized through the shared
 * [JsonHelper] instance and posted with the session key as bearer token.
 */
class ProductRemoteApiImpl(
    private val realmHelper: RealmHelper
) : ProductRemoteApi {

    override fun fetchAccountDetails(request: ActivationOTPResendRequest): Observable<ActivationOTPResendResponse> {
        // Lazily creates the shared JsonHelper instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                // The second null check inside the lock stops a thread that waited on the lock
                // from replacing the instance that the thread ahead of it just created.
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        // The !! relies on the block above having set the instance; nothing in this class sets it
        // back to null.
        val jsonHelper = JsonHelper.instance!!
        // toJson yields JSON text, and JSONObject parses it back into the body. If that text is
        // not a JSON object, the constructor throws JSONException here, before any Observable is
        // returned.
        val requestParam = JSONObject(jsonHelper.toJson(request))
        val url = URL.ACCOUNT_DETAILS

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

        // subscribeOn moves the subscription onto the io scheduler, and FeedDetailParser shapes
        // the reply into the account details response.
        return AppUtils.buildJsonRequest(
            postRequest, "post(url)\n            .a\u2026ttpClient(Tools.okhttp())",
            "Bearer ", sessionKey, "Authorization",
            postRequest, "createMethodPost(url).ad\u2026ON + sessionKey\n        )",
            requestParam, postRequest, JsonObject::class.java
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(FeedDetailParser.INSTANCE) as Observable<ActivationOTPResendResponse>

    }

    override fun fetchBalance(request: ActivationOTPRequest): Observable<ActivationOTPResponse> {
        // Lazily creates the shared JsonHelper instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        // The serialization path is the same as in fetchAccountDetails; only the DTO type, the
        // endpoint URL.BALANCE and the parser differ.
        val requestParam = JSONObject(jsonHelper.toJson(request))
        val url = URL.BALANCE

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
            .map(FeedListParser.INSTANCE) as Observable<ActivationOTPResponse>
    }

    override fun fetchStatement(request: ActivationPasscodeRequest): Observable<ActivationPasscodeResponse> {
        // Lazily creates the shared JsonHelper instance.
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val jsonHelper = JsonHelper.instance!!
        // The statement call uses URL.STATEMENT and FeedStatParser. The rest of the request
        // matches the other two methods, so a header change has to be made in all three.
        val requestParam = JSONObject(jsonHelper.toJson(request))
        val url = URL.STATEMENT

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
            .map(FeedStatParser.INSTANCE) as Observable<ActivationPasscodeResponse>

    }
}
