/*
 * Implements CardService by posting JSON to the installment endpoints held in URL and mapping each
 * reply into a response model. Every method follows the same path: read the decrypted pref "363a"
 * for a Bearer header, build a high-priority POST with JSON headers and an OkHttp client, add a
 * body, and return an Observable that subscribes on the io scheduler and converts the returned
 * Gson JsonObject through its string form. Four methods build their body from their own fields and
 * pass it through AppHelper.encryptJson, while submitRawRequest sends its argument unchanged. The
 * only state the methods share is the realmHelper given to the constructor.
 */
package app.net.card

import com.elvera.mbanking.restfulapi.URL

import app.installment.InstallmentEligiblePlanListResponse
import app.installment.InstallmentEligiblePlanRequest
import app.installment.InstallmentHistoryResponse
import app.installment.InstallmentInquiryRequest
import app.installment.InstallmentInquiryResponse
import app.installment.InstallmentTransactionRequest
import app.installment.InstallmentTransactionResponse
import app.installment.VoidResponse
import app.util3.AppHelper
import app.util3.DateFormats
import app.util3.RealmHelper

import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.rx2androidnetworking.Rx2ANRequest
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import okhttp3.OkHttpClient

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * realmHelper is queried on every call rather than cached, so a changed "363a" or "c318" value is
 * used by the next request.
 */
class CardServiceImpl(val realmHelper: RealmHelper) : CardService {

    /**
     * Posts to URL.installmentInquiry with camelCase body keys, unlike the snake_case keys the
     * other body-building methods use. It is also the only method that builds its own client
     * instead of calling AppHelper.createDefaultHttpClient.
     */
    override fun postCardPayment(request: InstallmentInquiryRequest): Observable<InstallmentInquiryResponse> {
        val url = URL.installmentInquiry
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)

        // Client with 30 second connect, read and write timeouts
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE)
        val baseClient = OkHttpClient.Builder().addInterceptor(logging).build()
        // newBuilder keeps the base client's interceptor, so the NONE-level logging also applies
        // to the client that has the timeouts.
        val clientBuilder = baseClient.newBuilder()

        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS)
        jsonRequest.setOkHttpClient(clientBuilder.build())
        jsonRequest.addHeaders("Authorization", "Bearer $sessionKey")

        val json = JSONObject()
        // If any put throws, the exception is recorded and the request still goes out with only
        // the fields added before the failure.
        try {
            json.put("c318", AppHelper.filterInput(realmHelper.getDecryptedPref("c318"), "string"))
            json.put("cardNumber", AppHelper.filterInput(request.cardNumber, "string"))
            json.put("acquirerRefferenceNo", AppHelper.filterInput(request.acquirerRefferenceNo, "string"))
            json.put("authorizationNumber", AppHelper.filterInput(request.authorizationNumber, "string"))
        } catch (e: JSONException) {AppHelper.recordException(e)}

        // The body is whatever AppHelper.encryptJson returns for json; the plain object itself is
        // never sent.
        jsonRequest.addJSONObjectBody(AppHelper.encryptJson(json))

        // No observeOn is applied, so subscribers receive the mapped response on whatever thread
        // emits it and must switch threads themselves before touching UI.
        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), InstallmentInquiryResponse::class.java) }
    }

    /**
     * Posts only "c318" and the card number to URL.installmentTransaction, using the shared
     * default client.
     */
    override fun checkCardBalance(request: InstallmentTransactionRequest): Observable<InstallmentTransactionResponse> {
        val url = URL.installmentTransaction
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)
        jsonRequest.setOkHttpClient(AppHelper.createDefaultHttpClient())
        jsonRequest.addHeaders("Authorization", "Bearer $sessionKey")

        val json = JSONObject()
        try {
            json.put("c318", AppHelper.filterInput(realmHelper.getDecryptedPref("c318"), "string"))
            json.put("card_number", AppHelper.filterInput(request.cardNumber, "string"))
        } catch (e: JSONException) {AppHelper.recordException(e)}

        jsonRequest.addJSONObjectBody(AppHelper.encryptJson(json))

        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), InstallmentTransactionResponse::class.java) }
    }

    /**
     * Sends obj as the body without filterInput or encryptJson, so any filtering or encryption the
     * endpoint needs is the caller's job.
     */
    override fun submitRawRequest(obj: JSONObject): Observable<VoidResponse> {
        val url = URL.installmentVoid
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
        jsonRequest.addJSONObjectBody(obj)
        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), VoidResponse::class.java) }
    }

    /**
     * Posts the plan-eligibility fields to URL.installmentEligiblePlan; unlike the other
     * body-building methods, it sends no "c318" field.
     */
    override fun submitTransaction(request: InstallmentEligiblePlanRequest): Observable<InstallmentEligiblePlanListResponse> {
        val url = URL.installmentEligiblePlan
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)
        jsonRequest.setOkHttpClient(AppHelper.createDefaultHttpClient())
        jsonRequest.addHeaders("Authorization", "Bearer $sessionKey")

        val json = JSONObject()
        try {
            // transactionDate is converted from DateFormats.fullDayMonthAlt to
            // DateFormats.isoDateAlt3 before it is sent.
            json.put("transaction_date", AppHelper.reformatDate(request.transactionDate, DateFormats.fullDayMonthAlt, DateFormats.isoDateAlt3))
            json.put("card_number", AppHelper.filterInput(request.cardNumber, "string"))
            json.put("mcc", AppHelper.filterInput(request.mcc, "string"))
            json.put("authorization_number", AppHelper.filterInput(request.authorizationNumber, "string"))
            // Only the part before the first dot is kept, so "150000.75" becomes "150000". A value
            // with no dot is passed whole, and an empty string stays empty.
            json.put("billing_amount", AppHelper.filterInput(request.billingAmount.split(".")[0], "integer"))

        } catch (e: JSONException) {AppHelper.recordException(e)}

        jsonRequest.addJSONObjectBody(AppHelper.encryptJson(json))

        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), InstallmentEligiblePlanListResponse::class.java) }
    }

    /**
     * Sends a body holding only "c318" to URL.installmentHistory, because the method has no
     * request parameter to draw from.
     */
    override fun fetchStatus(): Observable<InstallmentHistoryResponse> {
        val url = URL.installmentHistory
        val sessionKey = realmHelper.getDecryptedPref("363a")

        val jsonRequest = Rx2AndroidNetworking.post(url)
        jsonRequest.addHeaders("Content-Type", "application/json")
        jsonRequest.addHeaders("Accept", "application/json")
        jsonRequest.addHeaders("Host", "MBANKING")
        jsonRequest.setPriority(Priority.HIGH)
        jsonRequest.setOkHttpClient(AppHelper.createDefaultHttpClient())
        jsonRequest.addHeaders("Authorization", "Bearer $sessionKey")

        val json = JSONObject()
        try {
            json.put("c318", AppHelper.filterInput(realmHelper.getDecryptedPref("c318"), "string"))

        } catch (e: JSONException) {AppHelper.recordException(e)}

        jsonRequest.addJSONObjectBody(AppHelper.encryptJson(json))

        return Rx2ANRequest(jsonRequest)
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { response -> Gson().fromJson(response.toString(), InstallmentHistoryResponse::class.java) }
    }
}
