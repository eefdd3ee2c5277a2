/*
 * Builds JSON POST requests with Rx2AndroidNetworking and passes each Gson JsonObject reply
 * through a parser to get a typed response. Both methods run the same steps and differ only in URL
 * and parser. Each reads a stored preference for the bearer token, sets headers and HIGH priority,
 * attaches a client with 30-second timeouts, adds the Authorization header and body, then
 * subscribes on the IO scheduler.
 */
package app.billing.parser

import okhttp3.OkHttpClient

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import dalderio.pay.model.DalderioPayResponse
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class PlnPostpaidRepositoryImpl(
    private val realmHelper: RealmHelper
) : PlnPostpaidRepository {

    override fun requestHistory(params: JSONObject): io.reactivex.Observable<DalderioPayResponse> {
        val url = URL.PLN_NEW_HISTORY_REF
        // Read on every call, so a changed stored value is used by the next request.
        val sessionKey = realmHelper.getPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        // An explicit Host header replaces the one OkHttp would derive from the URL.
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)

        // Client dengan timeout 30 detik untuk connect, read dan write
        val logging = com.androidnetworking.interceptors.HttpLoggingInterceptor()
        logging.setLevel(com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BODY)
        // A new client is built per call and set only on this request, so its connection pool and
        // timeouts are not shared with other requests.
        val clientBuilder = OkHttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(30L, unit)
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        request.setOkHttpClient(clientBuilder.build())

        request.addHeaders("Authorization", "Bearer $sessionKey")
        // subscribeOn(Schedulers.io()) keeps the network call off the subscriber's thread; the
        // presenters bring results back with observeOn.
        request.addJSONObjectBody(params)

        // PaymentResponseParser yields the declared DalderioPayResponse type for subscribers.
        return request.build().getObjectObservable(com.google.gson.JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(PaymentResponseParser()) as io.reactivex.Observable<DalderioPayResponse>
    }

    /**
     * Same steps as requestHistory with another URL and BillInquiryParser, so header or timeout
     * changes belong in both.
     */
    override fun requestBill(params: JSONObject): io.reactivex.Observable<ResultsInquiryResponse> {
        val url = URL.PLN_NEW_INQUIRY_REF
        val sessionKey = realmHelper.getPref("363a")
        val request = com.rx2androidnetworking.Rx2ANRequest.PostRequestBuilder(url)
        request.addHeaders("Content-Type", "application/json")
        request.addHeaders("Accept", "application/json")
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)

        // Client dengan timeout 30 detik untuk connect, read dan write
        val logging = com.androidnetworking.interceptors.HttpLoggingInterceptor()
        logging.setLevel(com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BODY)
        val clientBuilder = OkHttpClient().newBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(30L, unit)
        clientBuilder.readTimeout(30L, unit)
        clientBuilder.writeTimeout(30L, unit)
        request.setOkHttpClient(clientBuilder.build())

        request.addHeaders("Authorization", "Bearer $sessionKey")
        request.addJSONObjectBody(params)

        return request.build().getObjectObservable(com.google.gson.JsonObject::class.java)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .map(BillInquiryParser()) as io.reactivex.Observable<ResultsInquiryResponse>
    }
}
