package app.fingerprint.parser

import app.login.model.FingerLoginResponse
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONObject

/**
 * Implementation of FingerLoginRepository using a POST request for API calls.
 */
class FingerLoginRepositoryImpl(
    private val realmHelper: RealmHelper
) : FingerLoginRepository {

    override fun registerFingerLogin(encryptedPasscode: String): io.reactivex.Observable<FingerLoginResponse> {
        val storedValue = realmHelper.getPref("6d24")

        // Both values pass through AppHelper.filterInput. If building the body throws, the exception
        // is tracked and the request is still sent with whatever fields were already added.
        var json = JSONObject()
        try {
            json.put("6d24", AppHelper.filterInput(storedValue, "string"))
            json.put("98bd", AppHelper.filterInput(encryptedPasscode, "string"))
        } catch (e: Exception) {
            val message = "registerFingerLogin: $e"
            AppHelper.trackException(e)
        }

        val url = URL.REGISTER_FINGER_LOGIN
        // The stored session key is sent after "Bearer " in the Authorization header.
        val sessionKey = realmHelper.getPref("363a")

        // Build the POST request
        val androidNetworkingRequest =
            app.util.AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json").apply {
                addHeaders("Host", "MBANKING")
                setPriority(Priority.HIGH)
                setOkHttpClient(AppHelper.okhttp())
            }

        // Build the full request with authorization header
        val apiRequest =
            app.util.AppUtils.buildJsonRequest(
                androidNetworkingRequest,
                "post(url)\n            .a…ttpClient(Tools.okhttp())",
                "Bearer ",
                sessionKey,
                "Authorization",
                androidNetworkingRequest,
                "createMethodPost(url).ad…ON + sessionKey\n        )",
                json,
                androidNetworkingRequest,
                com.google.gson.JsonObject::class.java
            )

        // The reply goes through FingerprintResponseParser before it reaches the caller.
        return apiRequest
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(FingerprintResponseParser.INSTANCE) as io.reactivex.Observable<FingerLoginResponse>
    }
}
