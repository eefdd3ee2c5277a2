/*
 * Implements ApiService for the video KYC calls, reading the session key from RealmHelper. The
 * resend call hands its work to ApiClient.request, while the KYC data call builds its own
 * authenticated JSON POST: the request is serialized with Gson, parsed into a JSONObject body,
 * sent with a bearer header on the io scheduler, and the JsonObject reply is mapped to
 * VKYCDataResponse.
 */
package app.network.api

import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.VKYCDataResponse
import api.model.VKYCRequest
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class TransferApiClient (private val realmHelper: RealmHelper) : ApiService {

    /**
     * Uses the video KYC resend endpoint with the same ReOtp request and response types that
     * RestApiClient posts to its own resend endpoint.
     */
    override fun postCreateModel(model: ReOtpModel): Observable<ReOtpResponse> {
        return ApiClient.request(URL.vkycReOtpUrl, realmHelper, ReOtpResponse::class.java, model)
    }

    override fun postRequestModel(request: VKYCRequest): Observable<VKYCDataResponse> {
        val paramValue = Gson().toJson(request)
        val jsonObject = JSONObject(paramValue)

        // "363a" is the preference key of the stored session key
        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.vkycUrl

        return Rx2AndroidNetworking.post(decryptedUrl)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(AppHelper.createDefaultHttpClient())
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, VKYCDataResponse::class.java) }
    }
}
