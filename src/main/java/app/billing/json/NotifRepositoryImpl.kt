/*
 * Builds an authenticated JSON POST for a notification request and returns it as an Observable of
 * ResultsDetailResponse. The request body is the Gson form of the request, and the bearer token
 * comes from a stored preference. Each call builds its own OkHttpClient.
 */
package app.billing.json

import m.i.a.e0.notif.NewNotifRequest
import m.i.a.e0.notif.ResultsDetailResponse
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class NotifRepositoryImpl(private val realmHelper: RealmHelper) : NotifRepository {

    @Throws(JSONException::class)
    override fun fetchNotifs(item: NewNotifRequest, url: String): Observable<ResultsDetailResponse> {
        // The Gson output is parsed again into a JSONObject for the body, and this is where the
        // declared JSONException can arise.
        val payloadObject = JSONObject(Gson().toJson(item))
        val sessionkey: String = realmHelper.getPref("363a")
        val androidNetworking = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
        androidNetworking.addHeaders("Host", "MBANKING")
        androidNetworking.setPriority(Priority.HIGH)

        // Logs request and response lines only, without headers or bodies
        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val baseClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()

        // newBuilder keeps the logging interceptor of baseClient and adds 30-second connect, read
        // and write timeouts.
        val okHttpClient = baseClient.newBuilder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
        androidNetworking.setOkHttpClient(okHttpClient)
        return androidNetworking
            .addHeaders("Authorization", "Bearer $sessionkey")
            .addJSONObjectBody(payloadObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it.toString(), ResultsDetailResponse::class.java) }
        }
    }
