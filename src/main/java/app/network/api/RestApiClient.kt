/*
 * Sends the onboarding calls of the app as authenticated JSON POSTs and turns each reply into a
 * typed model. Most methods follow one path: Gson writes the request model to JSON text,
 * JSONObject parses it back for the body, the session key is read from RealmHelper, a request with
 * fixed JSON, Host and bearer headers is built, and the JsonObject reply is mapped to the response
 * class with Gson. Two methods hand the whole job to ApiClient.request instead. Each returned
 * Observable is cold, so nothing is sent until it is subscribed, and the network work then runs on
 * the RxJava io scheduler.
 */
package app.network.api

import android.os.Build
import api.model.CardNumberRequest
import api.model.EventWrapper
import api.model.GrossIncomeRequestModel
import api.model.ListItemDataResponse
import api.model.MasterDataRequestModel
import api.model.NikValidateModel
import api.model.NotasRequest
import api.model.NikValidateResponse
import api.model.OccupationModelList
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingCredModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.Onboarding01Model
import api.model.Onboarding01Response
import api.model.OtpValidateModel
import api.model.ProfileDataResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.ReferralCodeRequestModel
import api.model.ResultDataResponse
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import com.androidnetworking.common.Priority
import com.androidnetworking.interceptors.HttpLoggingInterceptor
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Holds only the RealmHelper, which each method reads for the session key at the moment the method
 * is invoked, not when its Observable is subscribed, so a key stored between those two points is
 * not used by an Observable already built.
 */
class RestApiClient (private val realmHelper: RealmHelper) : RestApiContract {
    /**
     * Posts a master data lookup: the single param is wrapped in MasterDataRequestModel, and the
     * endpoint is chosen by appending type to the master data base URL.
     */
    override fun postParamWithType(param: String, type: String): Observable<ListItemDataResponse> {
        val listItemDataModel = MasterDataRequestModel(param)

        val paramValues = Gson().toJson(listItemDataModel)
        // The model is turned into JSON text and parsed again because the request builder takes an
        // org.json JSONObject body, not a Gson tree or a Kotlin object.
        val jsonObject = JSONObject(paramValues)

        // "363a" is the preference key of the stored session key
        val sessionKey: String = realmHelper.getPref("363a")

        // Plain string concatenation with no separator added, so type must already carry any slash
        // or path piece the server expects; a type of "x" is appended exactly as "x".
        val url = URL.masterDataUrl + type
        // The builder sets fixed JSON and Host headers, high priority, the default client from
        // AppHelper and the bearer token; getObjectObservable reads the body as a Gson JsonObject,
        // subscribeOn moves the call to the io scheduler, and map converts it to the response
        // class. No observeOn is applied, so subscribers that touch views must switch threads
        // themselves.
        return Rx2AndroidNetworking.post(url)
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
            .map { Gson().fromJson(it, ListItemDataResponse::class.java) }
    }

    /**
     * Posts the personal data step; the model goes out exactly as Gson serializes its fields, and
     * the reply is read as NikValidateResponse.
     */
    override fun postModelToBase(model: OnboardingPersonalDataModel): Observable<NikValidateResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.personalDataUrl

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
            .map { Gson().fromJson(it, NikValidateResponse::class.java) }
    }

    /**
     * Wraps the referral code string in ReferralCodeRequestModel and posts it; the reply is parsed
     * as OnboardingCardDeliveryRequest, so the server reply must match that class, and fields
     * missing from the reply are left unset by Gson.
     */
    override fun postParamRequest(param: String): Observable<OnboardingCardDeliveryRequest> {
        val paramValues = ReferralCodeRequestModel(param)

        val paramValue = Gson().toJson(paramValues)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.referralCodeUrl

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
            .map { Gson().fromJson(it, OnboardingCardDeliveryRequest::class.java) }
    }

    /**
     * Declared to throw JSONException because the JSONObject parse below runs when the method is
     * called, before any Observable exists, so a failure there reaches the caller directly instead
     * of arriving through onError.
     */
    @Throws(JSONException::class)
    override fun postModelWithTimeout(model: NikValidateModel): Observable<OnboardingBaseResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.nikValidateUrl

        val interceptor = HttpLoggingInterceptor()
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Unlike the other methods here, this call uses a client built on the spot with 30-second
        // connect, read and write timeouts instead of the AppHelper default client, and a fresh
        // client is built on every call.
        val timeoutClient = OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        return Rx2AndroidNetworking.post(decryptedUrl)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
            .addHeaders("Host", "MBANKING")
            .setPriority(Priority.HIGH)
            .setOkHttpClient(timeoutClient)
            .addHeaders("Authorization", "Bearer $sessionKey")
            .addJSONObjectBody(jsonObject)
            .build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { Gson().fromJson(it, OnboardingBaseResponse::class.java) }
    }

    /**
     * Posts a master data lookup filtered by one code: param1 becomes the only entry of a list of
     * maps holding the key "code", and param2 is passed alongside that list.
     */
    override fun postCodeListWithType(param1: String, param2: String, type: String): Observable<ListItemDataResponse> {
        val paramMap = HashMap<String, String>()
        paramMap["code"] = param1
        // Example: param1 "A1" gives the list [{"code": "A1"}], which GrossIncomeRequestModel
        // takes together with param2.
        val paramList = listOf(paramMap)
        val paramValues = GrossIncomeRequestModel(paramList, param2)

        val paramValue = Gson().toJson(paramValues)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        // Same endpoint rule as postParamWithType: type is appended to the master data base URL
        // unchanged.
        val url = URL.masterDataUrl + type
        return Rx2AndroidNetworking.post(url)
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
            .map { Gson().fromJson(it, ListItemDataResponse::class.java) }
    }

    /**
     * Posts the credential step and reads the reply as ResultDataResponse.
     */
    override fun postPayloadRequest(model: OnboardingCredModel): Observable<ResultDataResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.credentialUrl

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
            .map { Gson().fromJson(it, ResultDataResponse::class.java) }
    }

    /**
     * Delegates to ApiClient.request with the card number endpoint, the helper, the reply class
     * and the request body; headers, client and threading are whatever that shared method applies,
     * not the setup written out in this class.
     */
    override fun postUnnamedRequest(model: CardNumberRequest): Observable<EventWrapper> {
        return ApiClient.request(URL.cardNumberUrl, realmHelper, EventWrapper::class.java, model)
    }

    /**
     * Same delegation as postUnnamedRequest, for the notas endpoint.
     */
    override fun postNotasRequest(request: NotasRequest): Observable<EventWrapper> {
        return ApiClient.request(URL.notasUrl, realmHelper, EventWrapper::class.java, request)
    }

    /**
     * Posts the occupation and finance step; the reply is parsed as OccupationModelList.
     */
    override fun postTypeRequest(model: OnboardingOccupationFinanceModel): Observable<OccupationModelList> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.occupationFinanceUrl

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
            .map { Gson().fromJson(it, OccupationModelList::class.java) }
    }

    /**
     * Posts the card delivery step and reads the reply as OnboardingBaseResponse, the same type
     * postModelWithTimeout returns.
     */
    override fun postNoteRequest(model: OnboardingCardDeliveryModel): Observable<OnboardingBaseResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.cardDeliveryUrl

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
            .map { Gson().fromJson(it, OnboardingBaseResponse::class.java) }
    }

    /**
     * Posts the OTP model for validation; the reply is parsed as ProfileDataResponse.
     */
    override fun postHeaderRequest(model: OtpValidateModel): Observable<ProfileDataResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.otpValidateUrl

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
            .map { Gson().fromJson(it, ProfileDataResponse::class.java) }
    }

    /**
     * Posts a ReOtpModel to the resend endpoint, using the same request setup as the other direct
     * posts.
     */
    override fun postCustomerRequest(model: ReOtpModel): Observable<ReOtpResponse> {
        val paramValue = Gson().toJson(model)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val decryptedUrl = URL.reOtpUrl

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
            .map { Gson().fromJson(it, ReOtpResponse::class.java) }
    }

    /**
     * Registers a user: the caller's phone, email, referral, uuid and notas values are joined with
     * device data and the stored firebase token in one Onboarding01Model.
     */
    override fun registerUser(
        noHp: String,
        email: String,
        referral: String,
        uuid: String,
        notas: String
    ): Observable<Onboarding01Response> {
        // Example: on a device whose Build.VERSION.RELEASE is "13" this gives "android 13".
        val os = "android ${Build.VERSION.RELEASE}"
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val product = Build.PRODUCT
        // Read from the same preference store as the session key, under its own key.
        val firebaseToken = realmHelper.getPref("firebase_token")

        // Arguments are positional and all strings, so their order must match the
        // Onboarding01Model constructor; swapping two still compiles and sends values under the
        // wrong fields.
        val paramValues = Onboarding01Model(
            uuid, email, firebaseToken, manufacturer,
            model, noHp, os, product, referral, notas
        )

        val paramValue = Gson().toJson(paramValues)
        val jsonObject = JSONObject(paramValue)

        val sessionKey: String = realmHelper.getPref("363a")

        val url = URL.registerUrl

        return Rx2AndroidNetworking.post(url)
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
            .map { Gson().fromJson(it, Onboarding01Response::class.java) }
    }

}
