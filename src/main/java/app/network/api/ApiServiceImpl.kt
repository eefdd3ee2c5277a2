/*
 * Sends authenticated JSON POST requests to a set of backend endpoints and hands each reply back
 * as an RxJava Observable of a typed model. Every method takes the same path: read a session token
 * from RealmHelper, pick a URL, turn a request model into a JSON body with Gson and org.json, send
 * it through Rx2AndroidNetworking on the OkHttp client from AppHelper, then convert the returned
 * Gson JsonObject into the method's response class. The class keeps no state of its own beyond the
 * RealmHelper it reads from. No observeOn is applied, so results arrive on the io scheduler and
 * callers must switch threads before touching UI.
 */
package app.network.api

import android.os.Build
import api.model.AddressModelList
import api.model.AlertResponse
import api.model.DataItemList
import api.model.DataResponse
import api.model.FinanceResponse
import api.model.KP01Model
import api.model.KPAddressModel
import api.model.KPBaseResponse
import api.model.KPCardDeliveryModel
import api.model.KPEmergencyModel
import api.model.KPProductReqModel
import api.model.KPProductResponse
import api.model.KpCredModel
import api.model.KpFinanceModel
import api.model.KpImageModel
import api.model.KpItemListResponse
import api.model.KpLoanModel
import api.model.KpPersonalDataModel
import api.model.KreditPintarReqModel
import api.model.ListItemDataResponse
import api.model.MasterDataLocationRequestModel
import api.model.MasterDataRequestModel
import api.model.NikValidateModel
import api.model.OccupationModel
import api.model.OnboardingCardDeliveryRequest
import api.model.OtpValidateModel
import api.model.ProfileDataResponse
import api.model.ReOtpModel
import api.model.ReferralCodeRequestModel
import api.model.ResultDataResponse
import api.model.StatusDataResponse
import api.model.TelephonyConfigRequest
import api.model.ApiResponse2
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements PaymentApi over HTTP, using realmHelper only to read stored preferences: the session
 * token in every method, and also the Firebase token in requestSearch. When tracing which endpoint
 * a call reaches, go by the URL constant in its body rather than by the method name.
 */
class ApiServiceImpl constructor(val realmHelper: RealmHelper):PaymentApi{
    /**
     * Wraps query in MasterDataRequestModel and posts it to URL_INQUIRY with type appended, then
     * decodes the reply as ListItemDataResponse.
     */
    override fun getBalance(query: String, type: String): Observable<ListItemDataResponse> {
        // The type string is appended straight onto URL_INQUIRY, with no separator or encoding
        // added here. For example, type "kelurahan" gives URL_INQUIRY followed by kelurahan, which
        // is exactly the URL that getBank hard-codes.
        val url = "${URL.URL_INQUIRY}$type"

        // Read when the method is called, not when the Observable is subscribed, so a token saved
        // between the call and the subscription is not used. Every method in this class reads the
        // same key, so moving the token means changing each of them.
        val sessionApi = realmHelper.getPref("363a")

        // Every method repeats this chain. It sets the headers and HIGH priority, attaches the
        // AppHelper client, and builds the body as model, then Gson JSON string, then JSONObject.
        // The reply is read as a Gson JsonObject and turned into the target class with toString
        // and fromJson. The JSONObject constructor runs here, before any Observable exists, so a
        // JSONException from it reaches the caller directly instead of arriving through onError.
        // Host is sent as a fixed value rather than taken from the URL. subscribeOn runs both the
        // request and the map step on the io scheduler.
        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(MasterDataRequestModel(query))))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), ListItemDataResponse::class.java) }
    }

    /**
     * Uses the same URL scheme and response type as getBalance. It differs only in the body model,
     * which here is MasterDataLocationRequestModel.
     */
    override fun getStatement(query: String, type: String): Observable<ListItemDataResponse> {

        val url = "${URL.URL_INQUIRY}$type"

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(MasterDataLocationRequestModel(query))))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), ListItemDataResponse::class.java) }
    }

    /**
     * Posts the query wrapped in ReferralCodeRequestModel to the fixed URL.V3. The reply is
     * decoded into OnboardingCardDeliveryRequest, which here serves as the response type.
     */
    override fun getProfile(query: String): Observable<OnboardingCardDeliveryRequest> {

        val url = URL.V3

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(ReferralCodeRequestModel(query))))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), OnboardingCardDeliveryRequest::class.java) }
    }

    /**
     * Posts the caller's KPCardDeliveryModel unchanged to V1POST_CARD_INFORMATIONALL and decodes
     * KPBaseResponse. Gson serializes the model field by field, so its field names, as Gson maps
     * them, become the JSON keys the server receives.
     */
    override fun requestTopUp(model: KPCardDeliveryModel): Observable<KPBaseResponse> {

        val url = URL.V1POST_CARD_INFORMATIONALL

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KPBaseResponse::class.java) }
    }

    /**
     * Posts to URL.requestCheck with the extra CHANNEL header set to KP. Eight methods here send
     * that header and the other eleven do not, so keep it in mind when moving an endpoint from one
     * method to another.
     */
    override fun requestRefund(model: KPAddressModel): Observable<AddressModelList> {

        val url = URL.requestCheck

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), AddressModelList::class.java) }
    }

    @Throws(JSONException::class)
    override fun requestPayment(model: NikValidateModel): Observable<KPBaseResponse> {
        val url = URL.V1LOANSUBMISSION

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KPBaseResponse::class.java) }
    }

    /**
     * Posts KpCredModel to V1CHECKERS without the CHANNEL header and maps the reply to
     * ResultDataResponse.
     */
    override fun requestQuote(model: KpCredModel): Observable<ResultDataResponse> {

        val url = URL.V1CHECKERS

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), ResultDataResponse::class.java) }
    }

    /**
     * Posts KPProductReqModel to V1PRODUCTSETUP with the CHANNEL header and decodes
     * KPProductResponse. Like requestPayment, it declares JSONException for Java callers.
     */
    @Throws(JSONException::class)
    override fun requestReceipt(model: KPProductReqModel): Observable<KPProductResponse> {

        val url = URL.V1PRODUCTSETUP

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KPProductResponse::class.java) }
    }

    /**
     * Posts KreditPintarReqModel to V1TIERINFORMATION. Its replies decode into KPBaseResponse, the
     * same shape used by requestTopUp, requestPayment and requestUpdate.
     */
    override fun requestCancel(model: KreditPintarReqModel): Observable<KPBaseResponse> {

        val url = URL.V1TIERINFORMATION

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KPBaseResponse::class.java) }
    }

    /**
     * Posts ReOtpModel to V1CLO. It is the only method here that maps its reply to ApiResponse2.
     */
    override fun requestVerification(model: ReOtpModel): Observable<ApiResponse2> {

        val url = URL.V1CLO

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), ApiResponse2::class.java) }
    }

    /**
     * Posts KpPersonalDataModel to V1FINANCE with the CHANNEL header and decodes
     * TelephonyConfigRequest. Gson's fromJson skips any reply keys that the target class does not
     * declare.
     */
    override fun requestLimit(model: KpPersonalDataModel): Observable<TelephonyConfigRequest> {

        val url = URL.V1FINANCE

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), TelephonyConfigRequest::class.java) }
    }

    /**
     * Posts OccupationModel to V1ASSETINFORMATION with the CHANNEL header and decodes the reply as
     * DataResponse.
     */
    override fun requestSchedule(model: OccupationModel): Observable<DataResponse> {
        val url = URL.V1ASSETINFORMATION

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), DataResponse::class.java) }
    }

    /**
     * Posts KpImageModel to V1SPOUSEINFORMATION and decodes KPBaseResponse. Like the other two
     * annotated methods, it declares the JSONException that body construction can throw before any
     * Observable is returned.
     */
    @Throws(JSONException::class)
    override fun requestUpdate(model: KpImageModel): Observable<KPBaseResponse> {
        val url = URL.V1SPOUSEINFORMATION

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KPBaseResponse::class.java) }
    }

    /**
     * Posts KpLoanModel to V1UPLOADFILE with the CHANNEL header and decodes DataItemList. The
     * model goes as an ordinary JSON body, not as a multipart form.
     */
    override fun requestHistory(model: KpLoanModel): Observable<DataItemList> {

        val url = URL.V1UPLOADFILE

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), DataItemList::class.java) }
    }

    /**
     * Posts KpFinanceModel to V1BASICINFORMATION with the CHANNEL header and decodes
     * FinanceResponse.
     */
    override fun requestDetails(model: KpFinanceModel): Observable<FinanceResponse> {

        val url = URL.V1BASICINFORMATION

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), FinanceResponse::class.java) }
    }

    /**
     * At the request level this matches getStatement(query, "kelurahan"): the same URL, the same
     * MasterDataLocationRequestModel body and the same headers, with no CHANNEL. The only
     * difference is that the reply is decoded into KpItemListResponse instead of
     * ListItemDataResponse.
     */
    override fun getBank(query: String): Observable<KpItemListResponse> {
        val url = "${URL.URL_INQUIRY}kelurahan"

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(MasterDataLocationRequestModel(query))))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), KpItemListResponse::class.java) }
    }

    /**
     * Posts KPEmergencyModel to V1RANDOMNUMBERS with the CHANNEL header and decodes AlertResponse.
     */
    override fun requestSettlement(model: KPEmergencyModel): Observable<AlertResponse> {

        val url = URL.V1RANDOMNUMBERS

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), AlertResponse::class.java) }
    }

    /**
     * Posts OtpValidateModel to V1CIRCULARNO without the CHANNEL header and decodes the reply as
     * ProfileDataResponse.
     */
    override fun requestConfirm(model: OtpValidateModel): Observable<ProfileDataResponse> {

        val url = URL.V1CIRCULARNO

        val sessionApi = realmHelper.getPref("363a")

        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(model)))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), ProfileDataResponse::class.java) }
    }

    /**
     * Unlike the other methods, it builds its body here from its arguments, device details and the
     * stored Firebase token, then posts it to V1DETAILCICLE with the CHANNEL header. The device
     * values and the token are all read on the calling thread when the method is called.
     */
    override fun requestSearch(noHp: String, email: String, referral: String,uuid:String): Observable<StatusDataResponse> {

        val url = URL.V1DETAILCICLE

        val sessionApi = realmHelper.getPref("363a")

        // For example, if Build.VERSION.RELEASE is "13" this gives "android 13". The inner
        // template only inserts the literal "android".
        val osVersion = "${"android"} ${Build.VERSION.RELEASE}"

        val deviceManufacture = Build.MANUFACTURER

        val deviceModel = Build.MODEL

        val deviceProductCode = Build.PRODUCT

        // Comes from the same RealmHelper store as the session token. Whatever value is stored at
        // call time is sent, and nothing here refreshes it.
        val tokenInstance = realmHelper.getPref("firebase_token")


        // KP01Model is built with positional arguments, so this order has to follow its
        // constructor's parameter order. Several of these values are Strings, so a change of order
        // there would still compile but send values under the wrong JSON keys.
        return Rx2AndroidNetworking.post(url)
                .addHeaders("Content-Type", "application/json")
                .addHeaders("Accept", "application/json")
                .addHeaders("Host", "MBANKING")
                .addHeaders("CHANNEL", "KP")
                .setPriority(Priority.HIGH)
                .setOkHttpClient(AppHelper.okhttp())
                .addHeaders("Authorization", "Bearer $sessionApi")
                .addJSONObjectBody(JSONObject(Gson().toJson(KP01Model(referral,
                        deviceProductCode,
                        tokenInstance,
                        osVersion,
                        uuid,
                        deviceModel,
                        noHp,
                        email,
                        deviceManufacture))))
                .build()
                .getObjectObservable(JsonObject::class.java)
                .subscribeOn(Schedulers.io())
                .map { Gson().fromJson(it.toString(), StatusDataResponse::class.java) }
    }

}
