/*
 * Implements the inquiry calls as authenticated JSON POST requests whose replies are mapped to
 * biller models. Each method reads a bearer token from the RealmHelper preference keyed "363a" and
 * builds a high-priority request with JSON headers. It then attaches the caller's body and
 * subscribes on the RxJava io scheduler. Replies are read as a Gson JsonObject, passed through a
 * per-call parser instance, and cast to the declared Observable type. The summary and statement
 * calls use AppHelper.createLongHttpClient, while the detail call builds its own logging client
 * with 30-second timeouts.
 */
package app.remote.inquiry

import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerPaymentSubmitResponse
import app.util.AppUtils
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2ANRequest
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import okhttp3.OkHttpClient

class InquiryApiClient(realmHelper: RealmHelper) : InquiryApi {

    /**
     * Used only to read the bearer token, which is queried on every call rather than kept here.
     */
    val mRealmHelper: RealmHelper = realmHelper
    override fun fetchAccountSummary(requestBody: JSONObject): Observable<BillerPaymentSubmitResponse> {
        var url: String = URL.ACCOUNT_SUMMARY
        var sessionKey: String = mRealmHelper.getPref("363a")

        val request: Rx2ANRequest.PostRequestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH).setOkHttpClient(AppHelper.createLongHttpClient())
                .addHeaders("Authorization", "Bearer " + sessionKey)
        request.addJSONObjectBody(requestBody)

        // Nothing is sent until subscription, and subscribeOn moves the network work off the
        // caller's thread. The cast depends on ItemListParser producing
        // BillerPaymentSubmitResponse values.
        return Rx2ANRequest(request).getObjectObservable(JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ItemListParser.instance) as Observable<BillerPaymentSubmitResponse>
    }

    override fun fetchAccountDetail(requestBody: JSONObject): Observable<BillerPaymentInquiryResponse> {
        var url = URL.ACCOUNT_DETAIL
        var sessionKey: String = mRealmHelper.getPref("363a")
        // Starts from a client that logs full request and response bodies, then gives its builder
        // 30-second connect and read timeouts before handing it to setTimeoutBuilder.
        var httpClient1: OkHttpClient.Builder =
            AppUtils.createLoggingClient(HttpLoggingInterceptor(), HttpLoggingInterceptor.Level.BODY).newBuilder()
        httpClient1.connectTimeout(30, TimeUnit.SECONDS)
        httpClient1.readTimeout(30, TimeUnit.SECONDS)

        val request: Rx2ANRequest.PostRequestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH).setOkHttpClient(AppUtils.setTimeoutBuilder(httpClient1, 30L, TimeUnit.SECONDS, httpClient1))
                .addHeaders("Authorization", "Bearer " + sessionKey)
        request.addJSONObjectBody(requestBody)

        // Uses the same pipeline as the summary call, but ModelParser turns the reply into the
        // inquiry response type.
        return Rx2ANRequest(request).getObjectObservable(JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ModelParser.instance) as Observable<BillerPaymentInquiryResponse>
    }

    override fun fetchAccountStatement(requestBody: JSONObject): Observable<BillerPaymentSubmitResponse> {
        var url: String = URL.ACCOUNT_STATEMENT
        var sessionKey: String = mRealmHelper.getPref("363a")

        val request: Rx2ANRequest.PostRequestBuilder =
            AppUtils.createRequest(url, "Content-Type", "application/json", "Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH).setOkHttpClient(AppHelper.createLongHttpClient())
                .addHeaders("Authorization", "Bearer " + sessionKey)
        request.addJSONObjectBody(requestBody)

        // Apart from the URL, this differs from fetchAccountSummary only in mapping through
        // ItemParser instead of ItemListParser.
        return Rx2ANRequest(request).getObjectObservable(JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(ItemParser.instance) as Observable<BillerPaymentSubmitResponse>
    }
}
