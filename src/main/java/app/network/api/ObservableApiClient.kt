/*
 * Sends authenticated JSON POST calls for account endpoints and returns each response as an RxJava
 * Observable. Most methods follow one sequence: serialize a request model with Gson into an
 * org.json JSONObject, choose a URL, get a session key from realmHelper through
 * AppUtils.decodeAndCheck, and create a POST with JSON Content-Type and Accept headers, a fixed
 * Host header and high priority. They then attach an OkHttp client, pass everything to
 * AppUtils.buildJsonRequest, subscribe on the IO scheduler and map the raw item with a parser for
 * that method. getAccountList and requestAccountConfirm instead delegate to
 * ApiClient.createObservable, and realmHelper is the only state the methods share.
 */
package app.network.api

import android.os.Build
import api.model.GrossIncomeRequestModel
import api.model.KpPersonalDataRequest
import api.model.OtpValidateModel
import api.model.ListItemDataResponse
import api.model.MasterDataRequestModel
import api.model.NikValidateModel
import api.model.NikValidateResponse
import api.model.OccupationModelList
import api.model.Onboarding01Model
import api.model.Onboarding01Response
import api.model.OnboardingBaseResponse
import api.model.OnboardingCardDeliveryModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OnboardingCredModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingPersonalDataModel
import api.model.OnboardingProductList
import api.model.ProfileDataResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import api.model.ReferralCodeRequestModel
import api.model.ResultDataResponse
import calroren.response.OccupationListResponse
import app.splash.response.ApiClient
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.Observable
import app.util.AppUtils
import java.util.concurrent.TimeUnit

/**
 * realmHelper is read on every call, for the session key and, in requestAccountReport, for the
 * stored firebase token, so it must be usable before any method here is invoked.
 */
class ObservableApiClient(val realmHelper: RealmHelper) : AccountApi {

    /**
     * Wraps param in MasterDataRequestModel and posts it to a URL built from URL.typeBaseUrl and
     * type. The raw response is converted by ListItemDataParser.INSTANCE.
     */
    override fun getAccountSummary(param: String, type: String): Observable<ListItemDataResponse> {
        val reqModel = MasterDataRequestModel(param)
        val json = Gson().toJson(reqModel)
        // The Gson string is re-parsed into an org.json JSONObject because that is the body type
        // handed to buildJsonRequest further down.
        val jsonObject = JSONObject(json)
        val url = AppUtils.appendTwoStrings(StringBuilder(), URL.typeBaseUrl, type)
        // The session key is fetched on each call rather than cached, so a key replaced in
        // realmHelper between calls is used by the next request.
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        // Every request in this class carries the same fixed Host header value, whatever the URL
        // is.
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        // The default client from AppHelper is used here. Only requestAccountTransfer swaps in a
        // client with logging and 30 second timeouts.
        request.setOkHttpClient(AppHelper.okhttp())
        // buildJsonRequest receives the request, the "Bearer " prefix with sessionKey, the
        // "Authorization" header name, the JSON body and JsonObject as the raw result class. No
        // observeOn is applied, so subscribers must move results to the main thread themselves
        // before touching views.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ListItemDataParser.INSTANCE) as Observable<ListItemDataResponse>
    }

    /**
     * Serializes the whole OnboardingPersonalDataModel as the body, posts it to URL.accountOpenUrl
     * and maps the reply with NikValidateParser.
     */
    override fun requestAccountOpen(model: OnboardingPersonalDataModel): Observable<NikValidateResponse> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountOpenUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(NikValidateParser.instance) as Observable<NikValidateResponse>
    }

    /**
     * Wraps the single string in ReferralCodeRequestModel, posts it to URL.accountDetailsUrl and
     * maps the reply with CardDeliveryParser into OnboardingCardDeliveryRequest.
     */
    override fun getAccountDetails(param: String): Observable<OnboardingCardDeliveryRequest> {
        val reqModel = ReferralCodeRequestModel(param)
        val json = Gson().toJson(reqModel)
        val jsonObject = JSONObject(json)
        val url = URL.accountDetailsUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(CardDeliveryParser.instance) as Observable<OnboardingCardDeliveryRequest>
    }

    /**
     * JSONObject(json) can throw JSONException, and declaring it here forces Java callers of this
     * method to handle it. The other methods make the same constructor call without declaring it.
     */
    @Throws(JSONException::class)
    override fun requestAccountTransfer(model: NikValidateModel): Observable<OnboardingBaseResponse> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountTransferUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        // client with request logging and 30 second timeouts
        val loggingClient = AppUtils.clientWithLogging(com.androidnetworking.interceptors.HttpLoggingInterceptor(), com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BASIC)
        // The builder is derived from the logging client, so the BASIC HttpLoggingInterceptor
        // stays in place while the timeouts are added. For example, 30L with TimeUnit.SECONDS
        // gives 30,000 ms for connect and read.
        val clientBuilder = loggingClient.newBuilder()
        val unit = TimeUnit.SECONDS
        clientBuilder.connectTimeout(30L, unit)
        clientBuilder.readTimeout(30L, unit)
        // writeTimeoutAndBuild sets the third, write, timeout to the same 30 seconds and produces
        // the client. That client is used for this request only and leaves AppHelper.okhttp()
        // untouched.
        request.setOkHttpClient(AppUtils.writeTimeoutAndBuild(clientBuilder, 30L, unit, clientBuilder))
        // The reply is mapped with OnboardingBaseParser. requestAccountFee returns the same
        // response type but uses OnboardingBaseListParser, so the two are not interchangeable.
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ols.okhttp30SecTimeout())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost30SecTim…THORIZATION + sessionKey)",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(OnboardingBaseParser.instance) as Observable<OnboardingBaseResponse>
    }

    /**
     * No request body is passed (null). URL, headers and session handling are all left to
     * ApiClient.createObservable, which decodes into OnboardingProductList.
     */
    override fun getAccountList(): Observable<OnboardingProductList> {
        return ApiClient.createObservable(
            URL.accountListUrl,
            realmHelper,
            OnboardingProductList::class.java,
            null
        )
    }

    /**
     * param1 becomes a one-element list holding a map with key "code", and param2 is the second
     * field of GrossIncomeRequestModel. For example, param1 "A1" serializes the list as
     * [{"code":"A1"}]. The URL is built the same way as in getAccountSummary, but the reply is
     * mapped with ListItemDataListParser, not ListItemDataParser.
     */
    override fun requestAccountUpdate(param1: String, param2: String, type: String): Observable<ListItemDataResponse> {
        val map = hashMapOf<String, String>()
        map["code"] = param1
        val json = Gson().toJson(GrossIncomeRequestModel(listOf(map), param2))
        val jsonObject = JSONObject(json)
        val url = AppUtils.appendTwoStrings(StringBuilder(), URL.typeBaseUrl, type)
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ListItemDataListParser.instance) as Observable<ListItemDataResponse>
    }

    /**
     * Posts the serialized OnboardingCredModel to URL.accountCloseUrl and maps the reply with
     * ResultDataParser.
     */
    override fun requestAccountClose(model: OnboardingCredModel): Observable<ResultDataResponse> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountCloseUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ResultDataParser.instance) as Observable<ResultDataResponse>
    }

    /**
     * Posts the serialized OnboardingOccupationFinanceModel to URL.accountLimitUrl and maps the
     * reply with OccupationModelListParser. requestAccountConfirm targets the same URL with a
     * different model and response type.
     */
    override fun requestAccountLimit(model: OnboardingOccupationFinanceModel): Observable<OccupationModelList> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountLimitUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(OccupationModelListParser.instance) as Observable<OccupationModelList>
    }

    /**
     * Posts the serialized OnboardingCardDeliveryModel to URL.accountFeeUrl and maps the reply
     * with OnboardingBaseListParser.
     */
    override fun requestAccountFee(model: OnboardingCardDeliveryModel): Observable<OnboardingBaseResponse> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountFeeUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(OnboardingBaseListParser.instance) as Observable<OnboardingBaseResponse>
    }

    /**
     * Unlike the other methods, the body is built by hand rather than through Gson. It has a
     * single "language" field set to param.
     */
    override fun getAccountStatus(param: String, type: String): Observable<OccupationListResponse> {
        val jsonObject = JSONObject()
        // If put throws, the exception is recorded through AppHelper.recordException and
        // swallowed. The request is then still sent with an empty JSON object as its body.
        try {
            jsonObject.put("language", param)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        // The URL is built from URL.typeBaseUrl plus type, as in getAccountSummary and
        // requestAccountUpdate, so type picks the endpoint.
        val url = AppUtils.appendTwoStrings(StringBuilder(), URL.typeBaseUrl, type)
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(OccupationListParser.instance) as Observable<OccupationListResponse>
    }

    /**
     * Posts the serialized ReOtpModel to URL.accountVerifyUrl and maps the reply with ReOtpParser.
     */
    override fun requestAccountVerify(model: ReOtpModel): Observable<ReOtpResponse> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountVerifyUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(ReOtpParser.instance) as Observable<ReOtpResponse>
    }

    /**
     * Posts to URL.accountPersonalDataUrl. Instead of a parser object, the map lambda casts the
     * raw item to JsonObject, passes it through AppHelper.decryptResponse and Gson-parses the
     * string form into KpPersonalDataRequest. If the item is not a JsonObject, the cast throws
     * inside map and RxJava delivers it as onError.
     */
    override fun requestAccountStatement(model: OnboardingOccupationFinanceModel): Observable<KpPersonalDataRequest> {
        val json = Gson().toJson(model)
        val jsonObject = JSONObject(json)
        val url = URL.accountPersonalDataUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map { com.google.gson.Gson().fromJson(AppHelper.decryptResponse(it as JsonObject).toString(), KpPersonalDataRequest::class.java) } as Observable<KpPersonalDataRequest>
    }

    override fun requestAccountReport(noHp: String, email: String, referral: String, uuid: String, notas: String): Observable<Onboarding01Response> {
        // The platform label is "android " followed by the release string. For example, a device
        // reporting release "13" sends "android 13".
        val build = "android " + Build.VERSION.RELEASE
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val product = Build.PRODUCT
        // The push token is read from realmHelper's decrypted preferences at call time. Whatever
        // getDecryptedPref returns, including when no token is stored, is sent as is.
        val firebaseToken = realmHelper.getDecryptedPref("firebase_token")
        // Arguments are positional and mostly strings, so their order must match the
        // Onboarding01Model constructor exactly. A swap such as email and noHp would still compile
        // and would send the values in the wrong fields.
        val json = Gson().toJson(
            Onboarding01Model(
                uuid,
                email,
                firebaseToken,
                manufacturer,
                model,
                noHp,
                build,
                product,
                referral,
                notas
            )
        )
        val jsonObject = JSONObject(json)
        val url = URL.accountReportUrl
        val sessionKey = AppUtils.decodeAndCheck(
            realmHelper,
            "363a",
            "realmHelper.getPref(\n   …  GlobalConst.SESSIONKEY)",
            url,
            "url",
            "sessionKey"
        )
        val request = AppUtils.createJsonPost(
            url,
            "Content-Type",
            "application/json",
            "Accept",
            "application/json"
        )
        request.addHeaders("Host", "MBANKING")
        request.setPriority(com.androidnetworking.common.Priority.HIGH)
        request.setOkHttpClient(AppHelper.okhttp())
        return AppUtils.buildJsonRequest(
            request, "post(url)\n            .a…ttpClient(Tools.okhttp())",
            "Bearer ",
            sessionKey,
            "Authorization",
            request, "createMethodPost(url).ad…ON + sessionKey\n        )",
            jsonObject,
            request,
            JsonObject::class.java
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(Onboarding01Parser.instance) as Observable<Onboarding01Response>
    }

    /**
     * Delegates to ApiClient.createObservable with model as the body and ProfileDataResponse as
     * the result class. The URL is URL.accountLimitUrl, the same one requestAccountLimit uses.
     */
    override fun requestAccountConfirm(model: OtpValidateModel): Observable<ProfileDataResponse> {
        return ApiClient.createObservable(
            URL.accountLimitUrl,
            realmHelper,
            ProfileDataResponse::class.java,
            model
        )
    }

}
