/*
 * Builds the reactive network calls behind CcApi. Three GET methods assemble an Rx2ANRequest by
 * hand with JSON headers, high priority, the shared OkHttp client and a bearer token read from
 * realmHelper. Each then parses the body into a Gson JsonObject on the io scheduler and converts
 * it with a mapper object. The POST methods hand the URL, realmHelper, the target response class
 * and the JSON body to ApiClient.postRequest. Nothing is sent until a caller subscribes, which the
 * presenter does at once.
 */
package m.i.a.e0.k.repository

import app.qualebex.api.CcApi
import app.qualebex.model.CcAccountTypeListResp
import app.qualebex.model.CcCardTypeListResp
import app.qualebex.model.CcTncListResp
import app.qualebex.model.CcMasterDataResp
import app.qualebex.model.CcOfferListResp
import app.qualebex.model.PostSaveEnvelope
import app.qualebex.model.UserDataEnvelope
import app.splash.response.ApiClient
import app.util3.RealmHelper
import app.util3.AppHelper
import com.elvera.mbanking.restfulapi.URL
import com.androidnetworking.common.Priority
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * realmHelper is the only dependency. It supplies the session key for GET headers and is passed
 * through to ApiClient for POSTs.
 */
class QualeBexRepositoryImpl(
        private val realmHelper: RealmHelper
) : CcApi {



        override fun getCcMasterData(param : String, type: String, titleParam: String): io.reactivex.Observable<CcMasterDataResp> {
            // type is appended to URL.CC_MASTER_DATA with no separator, so type "city" gives
            // URL.CC_MASTER_DATA followed by city.
            val url = ("${URL.CC_MASTER_DATA}${type}")
            // "363a" is the preference key of the session key
            val sessionKey: String = realmHelper.getPref("363a")


            // The session key is read when the Observable is built, not when it is subscribed.
            // Re-subscribing the same Observable therefore sends the key captured here, not a
            // newer one.
            val getRequestBuilder = com.rx2androidnetworking.Rx2ANRequest.GetRequestBuilder(url)
            getRequestBuilder.addHeaders("Content-Type", "application/json")
            getRequestBuilder.addHeaders("Accept", "application/json")
            getRequestBuilder.addHeaders("Host", "MBANKING")
            getRequestBuilder.setPriority(Priority.HIGH)
            getRequestBuilder.setOkHttpClient(AppHelper.okhttp())

            getRequestBuilder.addHeaders("Authorization", "Bearer $sessionKey")

            // param is added once under the titleParam key
            val headers = HashMap<String, ArrayList<String>>()
            // The map only ever holds titleParam with the single value param, so the loop at the
            // end adds exactly one header; loadDistricts("7") sends city_id: 7.
            var headerValues = headers[titleParam]
            if (headerValues == null) {
                headerValues = ArrayList<String>()
                headers[titleParam] = headerValues
            }
            val header = param
            if (!headerValues.contains(header)) {
                headerValues.add(header)
            }
            headers.forEach { (key, values) -> values.forEach { getRequestBuilder.addHeaders(key, it) } }
            // getObjectObservable parses the body into a JsonObject, and subscribeOn moves the
            // request to the io scheduler. If CcMasterDataMapper throws, the exception reaches the
            // subscriber as onError.
            return com.rx2androidnetworking.Rx2ANRequest(getRequestBuilder)
                    .getObjectObservable(JsonObject::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(CcMasterDataMapper)
        }

        /**
         * The POST methods share one shape. The class passed to postRequest must match the
         * Observable type each method returns, as it does here.
         */
        override fun getCcMasterDataList(jsonObject: JSONObject) : io.reactivex.Observable<CcOfferListResp> {
            return ApiClient.postRequest(URL.CC_MASTER_DATA_LIST, realmHelper, CcOfferListResp::class.java , jsonObject)
        }
        override fun getCcBenefits(jsonObject: JSONObject) : io.reactivex.Observable<CcTncListResp> {
            return ApiClient.postRequest(URL.CC_BENEFITS, realmHelper, CcTncListResp::class.java , jsonObject)
        }


        override fun getCcAccountTypes(jsonObject: JSONObject) : io.reactivex.Observable<PostSaveEnvelope> {
            return ApiClient.postRequest(URL.CC_ACCOUNT_TYPES, realmHelper, PostSaveEnvelope::class.java , jsonObject)
        }

        override fun getCcOffers(jsonObject: JSONObject) : io.reactivex.Observable<UserDataEnvelope> {
            return ApiClient.postRequest(URL.CC_OFFERS, realmHelper, UserDataEnvelope::class.java , jsonObject)
        }


        override fun getCcCardTypes(jsonObject: JSONObject) : io.reactivex.Observable<CcAccountTypeListResp> {
            return ApiClient.postRequest(URL.CC_CARD_TYPES, realmHelper, CcAccountTypeListResp::class.java , jsonObject)
        }

        /**
         * Same header setup as getCcMasterData, but on the fixed URL.CC_TNC_LIST with no
         * titleParam header, and the result is mapped by CcCardTypeListMapper.
         */
        override fun getCcTncList() : io.reactivex.Observable<CcCardTypeListResp> {
            val url = URL.CC_TNC_LIST
            val sessionKey: String = realmHelper.getPref("363a")


            val getRequestBuilder = com.rx2androidnetworking.Rx2ANRequest.GetRequestBuilder(url)
            getRequestBuilder.addHeaders("Content-Type", "application/json")
            getRequestBuilder.addHeaders("Accept", "application/json")
            getRequestBuilder.addHeaders("Host", "MBANKING")
            getRequestBuilder.setPriority(Priority.HIGH)
            getRequestBuilder.setOkHttpClient(AppHelper.okhttp())

            getRequestBuilder.addHeaders("Authorization", "Bearer $sessionKey")

            return com.rx2androidnetworking.Rx2ANRequest(getRequestBuilder)
                    .getObjectObservable(JsonObject::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(CcCardTypeListMapper)
        }

        /**
         * Uses the same base URL as getCcMasterData but adds no titleParam header and converts
         * with CcTncMapper, while still returning CcMasterDataResp.
         */
        override fun getCcTnc(type: String): io.reactivex.Observable<CcMasterDataResp> {
            val sessionKey: String = realmHelper.getPref("363a")
            val url = "${URL.CC_MASTER_DATA}${type}"
            val getRequestBuilder = com.rx2androidnetworking.Rx2ANRequest.GetRequestBuilder(url)
            getRequestBuilder.addHeaders("Content-Type", "application/json")
            getRequestBuilder.addHeaders("Accept", "application/json")
            getRequestBuilder.addHeaders("Host", "MBANKING")
            getRequestBuilder.setPriority(Priority.HIGH)
            getRequestBuilder.setOkHttpClient(AppHelper.okhttp())

            getRequestBuilder.addHeaders("Authorization", "Bearer $sessionKey")


            return com.rx2androidnetworking.Rx2ANRequest(getRequestBuilder)
                    .getObjectObservable(JsonObject::class.java)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(CcTncMapper)
        }


    }
