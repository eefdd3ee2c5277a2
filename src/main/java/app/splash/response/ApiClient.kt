package app.splash.response

import app.util3.AppHelper
import app.util3.GlobalConst
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Posts a request body to a bank endpoint and maps the reply to the given class.
 *
 * The body is the JSON of the model (a JSONObject is sent as it is, null as {}), encrypted as
 * {"Content": ...} by AppHelper.encryptJson. Headers: Host MBANKING, JSON content type, and
 * "Bearer " + the session key. The reply is decrypted and read with Gson (JsonResponseParser).
 * Requests run on Schedulers.io(); callers choose where to observe.
 */
object ApiClient {

    @Suppress("UNCHECKED_CAST")
    private fun <T> postEncrypted(url: String, realmHelper: RealmHelper, client: OkHttpClient, responseType: Class<T>, model: Any?): Observable<T> {
        val body = when (model) {
            null -> JSONObject()
            is JSONObject -> model
            else -> JSONObject(Gson().toJson(model))
        }
        val request = Rx2AndroidNetworking.post(url)
        request.addHeaders("Host", "MBANKING")
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Authorization", "Bearer " + realmHelper.getPref(GlobalConst.SESSIONKEY))
        request.addJSONObjectBody(AppHelper.encryptJson(body))
        request.setPriority(Priority.HIGH)
        request.setOkHttpClient(client)
        return request.build().getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map(JsonResponseParser(responseType)) as Observable<T>
    }

    @JvmStatic
    fun <T> request(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        postEncrypted(url, realmHelper, AppHelper.okhttp(), responseType, model)

    /** As request, with a read and connect timeout of the given seconds. */
    @JvmStatic
    fun <T> requestWithTimeout(url: String, realmHelper: RealmHelper, timeout: Int, responseType: Class<T>, model: Any?): Observable<T> =
        postEncrypted(url, realmHelper, AppHelper.createHttpClient(timeout), responseType, model)

    @JvmStatic
    fun <T> request(url: String, realmHelper: RealmHelper, timeout: Int, responseType: Class<T>, model: Any?): Observable<T> =
        requestWithTimeout(url, realmHelper, timeout, responseType, model)

    @JvmStatic
    fun <T> postWithTimeout(url: String, realmHelper: RealmHelper, timeout: Int, responseType: Class<T>, model: Any?): Observable<T> =
        requestWithTimeout(url, realmHelper, timeout, responseType, model)

    @JvmStatic
    fun <T> execute(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        request(url, realmHelper, responseType, model)

    @JvmStatic
    fun <T> callApi(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        request(url, realmHelper, responseType, model)

    @JvmStatic
    fun <T> send(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        request(url, realmHelper, responseType, model)

    @JvmStatic
    fun <T> post(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        request(url, realmHelper, responseType, model)

    @JvmStatic
    fun <T> createObservable(url: String, realmHelper: RealmHelper, responseType: Class<T>, model: Any?): Observable<T> =
        request(url, realmHelper, responseType, model)

    @JvmStatic
    fun <T> postRequest(url: String, realmHelper: RealmHelper, responseType: Class<T>, json: JSONObject): Observable<T> =
        request(url, realmHelper, responseType, json)

    @JvmStatic
    fun <T> postJson(url: String, realmHelper: RealmHelper, responseType: Class<T>, json: JSONObject): Observable<T> =
        request(url, realmHelper, responseType, json)

    @JvmStatic
    fun <T> requestJson(url: String, realmHelper: RealmHelper, responseType: Class<T>, json: JSONObject): Observable<T> =
        request(url, realmHelper, responseType, json)

    @JvmStatic
    fun <T> b(path: String, realmHelper: RealmHelper, responseType: Class<T>, req: Any?): Observable<T> =
        request(path, realmHelper, responseType, req)

    /** reqCode is the timeout in seconds. */
    @JvmStatic
    fun <T> c(path: String, realmHelper: RealmHelper, reqCode: Int, responseType: Class<T>, req: Any?): Observable<T> =
        requestWithTimeout(path, realmHelper, reqCode, responseType, req)
}
