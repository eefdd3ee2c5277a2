/*
 * Implements both card checks as JSON requests through AndroidNetworking's Rx2 adapter. Each
 * method reads the bearer session value and other stored fields from RealmHelper preferences. It
 * sets JSON headers, high priority and the shared OkHttp client, then builds a JSONObject whose
 * values pass through AppHelper.filterInput and wraps it with AppHelper.globalReq. The reply
 * arrives as a Gson JsonObject, is decrypted by AppHelper.decryptResponse and is mapped by Gson
 * into the response class. The two methods differ only in URL, body fields and response type.
 */
package app.api.account

import app.creditcard.CcActivateResponse
import app.creditcard.CcActivateValidationRequest
import app.creditcard.CcValidationOtpRequest
import app.creditcard.CcValidationOtpResponse
import app.util.AppUtils
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state besides realmHelper, so each call reads the preferences again and the methods can
 * be called in any order.
 */
class AccountApiImpl(private val realmHelper: RealmHelper) : AccountApi {
    override fun verifyCard(request: CcValidationOtpRequest): io.reactivex.Observable<CcValidationOtpResponse> {
        val url = URL.ccValidationOtpUrl
        // Read at call time, so a session value stored later is only seen by requests built after
        // it.
        val sessionKey = realmHelper.getPref("363a")
        val requestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
        requestBuilder.addHeaders("Host", "MBANKING")
        requestBuilder.setPriority(Priority.HIGH)
        requestBuilder.setOkHttpClient(AppHelper.okhttp())
        requestBuilder.addHeaders("Authorization", "Bearer " + sessionKey)
        val requestParam = JSONObject()
        // If any put throws JSONException, it is recorded and the remaining puts are skipped; the
        // request is still sent with the fields added so far.
        try {
            requestParam.put("c318", AppHelper.filterInput(realmHelper.getPref("c318"), "string"))
            requestParam.put("nomorkartu", AppHelper.filterInput(request.cardNumber, "string"))
            requestParam.put("tanggallahir", AppHelper.filterInput(request.birthDate, "string"))
            // Only verifyCard sends the code, under "f916", and only its body also carries the
            // stored "c318" and "d54b" preferences.
            requestParam.put("f916", AppHelper.filterInput(request.otp, "string"))
            requestParam.put("d54b", AppHelper.filterInput(realmHelper.getPref("d54b"), "string"))
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
        // The body is the result of AppHelper.globalReq, not requestParam directly.
        val globalRequest = AppHelper.globalReq(requestParam)
        requestBuilder.addJSONObjectBody(globalRequest)

        // subscribeOn moves the network call to the io scheduler; an exception thrown inside map,
        // such as a Gson parse error, reaches the subscriber as onError.
        return com.rx2androidnetworking.Rx2ANRequest(requestBuilder)
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { Gson().fromJson(AppHelper.decryptResponse(it).toString(), CcValidationOtpResponse::class.java) }
    }

    /**
     * Follows the same pipeline as verifyCard, but without a one-time code; the body holds card
     * number, birth date and the "6d24" preference.
     */
    override fun verifyAccount(request: CcActivateValidationRequest): io.reactivex.Observable<CcActivateResponse> {
        val url = URL.ccActivateValidationUrl
        val sessionKey = realmHelper.getPref("363a")
        val requestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
        requestBuilder.addHeaders("Host", "MBANKING")
        requestBuilder.setPriority(Priority.HIGH)
        requestBuilder.setOkHttpClient(AppHelper.okhttp())
        requestBuilder.addHeaders("Authorization", "Bearer " + sessionKey)
        val requestParam = JSONObject()
        try {
            requestParam.put("nomorkartu", AppHelper.filterInput(request.cardNumber, "string"))
            requestParam.put("tanggallahir", AppHelper.filterInput(request.birthDate, "string"))
            requestParam.put("6d24", AppHelper.filterInput(realmHelper.getPref("6d24"), "string"))
        } catch (e: JSONException) {
            AppHelper.recordException(e)
        }
        val globalRequest = AppHelper.globalReq(requestParam)
        requestBuilder.addJSONObjectBody(globalRequest)

        return com.rx2androidnetworking.Rx2ANRequest(requestBuilder)
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map { Gson().fromJson(AppHelper.decryptResponse(it).toString(), CcActivateResponse::class.java) }
    }
}
