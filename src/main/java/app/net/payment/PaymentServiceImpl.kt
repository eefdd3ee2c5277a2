/*
 * Implements PaymentService by serializing each request model with the shared JsonHelper, parsing
 * that text into a JSONObject and posting it with a Bearer header to URL.checkVersion or
 * URL.login. Both methods share one lazily created JsonHelper.instance and the constructor's
 * realmHelper. Neither method passes the body through filterInput or encryptJson. Responses arrive
 * as Gson JsonObjects on the io scheduler and are mapped into the result types.
 */
package app.net.payment

import com.elvera.mbanking.restfulapi.URL

import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import app.version.model.CheckVersionRequest
import app.version.model.CheckVersionResult
import app.version.model.LoginRequest
import app.version.model.LoginResult

import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject

import org.json.JSONException
import org.json.JSONObject

class PaymentServiceImpl(val realmHelper: RealmHelper) : PaymentService {

    @Throws(JSONException::class)
    override fun submitPayment(request: CheckVersionRequest): Observable<CheckVersionResult> {
        // Lazily create the shared JsonHelper
        if (JsonHelper.instance == null) {
            // The second null check under the lock keeps two threads that both passed the first
            // check from each creating a JsonHelper.
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val gson = JsonHelper.instance!!.toJson(request)
        // JSONObject throws JSONException here if toJson's output is not a JSON object; this is
        // what the @Throws on this method covers.
        val json = JSONObject(gson)

        val url = URL.checkVersion
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)
        jsonRequest.setOkHttpClient(AppHelper.createDefaultHttpClient())

        jsonRequest.addHeaders(
                        "Authorization",
                        "Bearer $sessionKey"
                )
        jsonRequest.addJSONObjectBody(json)

        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), CheckVersionResult::class.java) }
    }

    override fun submitAlternatePayment(request: LoginRequest): Observable<LoginResult> {
        // Lazily create the shared JsonHelper
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val gson = JsonHelper.instance!!.toJson(request)
        // Kotlin doesn't enforce @Throws, so this parse can also raise JSONException from this
        // method, even though only submitPayment declares it.
        val json = JSONObject(gson)

        val url = URL.login
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)
        jsonRequest.setOkHttpClient(AppHelper.createDefaultHttpClient())

        jsonRequest.addHeaders(
                        "Authorization",
                        "Bearer $sessionKey"
                )
        jsonRequest.addJSONObjectBody(json)

        // Gson maps the reply to LoginResult; a reply whose fields don't match surfaces as onError
        // from map rather than as a thrown exception.
        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), LoginResult::class.java) }
    }
}
