/*
 * Posts prepaid requests with the session key from RealmHelper as a Bearer token. Each Gson
 * JsonObject reply is mapped through a parser singleton and cast to the declared response type.
 * The categories call sends a fixed body selecting the pln-prepaid slug, and the inquiry call
 * forwards the caller's JSON unchanged. The payment call first adds the stored c318 value to the
 * caller's object. Every observable subscribes on the IO scheduler.
 */
package app.parse.ads

import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import app.biller.model.BillerProviderListResponse
import app.biller.model.PlnPaymentInquiryResponse
import app.biller.model.PlnReceiptResponse
import app.util3.RealmHelper
import app.util3.AppHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Categories use the shared AppHelper.okhttp() client, while inquiry and payment each build their own
 * client with 30-second timeouts.
 */
class PrepaidRemoteSource(private val realmHelper : RealmHelper): PrepaidDataSource {

    override fun getPrepaidCategories(): Observable<BillerProviderListResponse> {
        // The body is fixed, so every call asks for the same category set.
        val jsonObject = JSONObject()
        try
        {
            with(jsonObject)
            {
                put("category_slug","pln-prepaid")
                put("category_type", "prepaid")
            }
        }
        catch (e: JSONException)
        {
            // A failed put is recorded, and the request is still sent with the partial body.
            AppHelper.recordException(e)
        }

        val url = URL.prepaidCategories
        val sessionKey = realmHelper.getPref("363a")

            val httpClient = AppHelper.okhttp()

        val request = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(httpClient)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)

            (request
            .subscribeOn(Schedulers.io())
            .map(AdsResponseParser.INSTANCE) as Observable<BillerProviderListResponse>)
            .let {
                // AdsResponseParser.INSTANCE maps the reply, and the cast fixes the static type to
                // BillerProviderListResponse.
                return it
            }
    }

    /**
     * The caller's JSON is posted as is, with no c318 added, unlike the payment call.
     */
    override fun postPrepaidInquiry(jsonObject: JSONObject): Observable<PlnPaymentInquiryResponse> {
        val url = URL.prepaidInquiry
        val sessionKey = realmHelper.getPref("363a")

            // client with 30 second connect, read and write timeouts
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Each call creates a new OkHttpClient, so no connection pool is shared with
            // AppHelper.okhttp() or with other calls.
            val httpClientBuilder = OkHttpClient().newBuilder()
            // Each limit is 30 seconds, so a stalled connect, upload or reply ends the observable
            // with an error after at most that long for that phase.
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(30,TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(30,TimeUnit.SECONDS)

        val request = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING").setPriority(Priority.HIGH)
            .setOkHttpClient(httpClientBuilder.build())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)

            (request
            .subscribeOn(Schedulers.io())
            .map(AdUnitParser.INSTANCE) as Observable<PlnPaymentInquiryResponse>)
            .let {
                // AdUnitParser.INSTANCE maps the inquiry reply into PlnPaymentInquiryResponse.
                return it
            }
    }

    @Throws(JSONException::class)
    override fun postPrepaidPayment(jsonObject: JSONObject): Observable<PlnReceiptResponse> {
        // This changes the caller's object and overwrites any existing c318. A JSONException
        // thrown here propagates out before any request is built.
        jsonObject.put("c318",realmHelper.getPref("c318"))
        val url = URL.prepaidPayment
        val sessionKey = realmHelper.getPref("363a")


            // client with 30 second connect, read and write timeouts
            val logging = HttpLoggingInterceptor()
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
            val httpClientBuilder = OkHttpClient().newBuilder()
            // Same 30-second limits as the inquiry client, built separately for the payment call.
            httpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
            httpClientBuilder.readTimeout(30,TimeUnit.SECONDS)
            httpClientBuilder.writeTimeout(30,TimeUnit.SECONDS)

        // Same headers as the other prepaid calls; only the client, the URL and the body differ.
        val request = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(httpClientBuilder.build())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)

            (request
            .subscribeOn(Schedulers.io())
            .map(AdConfigParser.INSTANCE) as Observable<PlnReceiptResponse>)
            .let {
                // AdConfigParser.INSTANCE maps the receipt reply into PlnReceiptResponse.
                return it
            }
    }
}
