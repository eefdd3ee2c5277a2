/*
 * Sends account-status requests and turns each reply into a CheckStatusResponseWrapper.
 * checkStatus and createAccount delegate fully to ApiClient.send. updateAccount and
 * deleteAccountById instead build the request themselves: they serialize the body to JSON and send
 * a PUT or DELETE with fixed headers and a bearer token from realmHelper. They run the call on the
 * io scheduler and parse the Gson reply with a parser class.
 */
package app.zalrirel.passcode.repository

import app.zalrirel.passcode.model.CheckStatusModelRequest
import app.zalrirel.passcode.model.CheckStatusResponseWrapper
import app.zalrirel.passcode.model.CreateUpdateModelRequest
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.splash.response.ApiClient
import app.splash.response.JsonResponseParserThree
import app.splash.response.JsonResponseParserTwo
import app.ui.callbacks.JsonHelper
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONObject
import io.reactivex.Observable

class AccountRepositoryImpl(val realmHelper: RealmHelper) : AccountRepository {
    override fun checkStatus(request: CheckStatusModelRequest): Observable<CheckStatusResponseWrapper> {
        return ApiClient.send(URL.ACCOUNT_HP_CHECK_STATUS, realmHelper, CheckStatusResponseWrapper::class.java, request)
    }

    override fun createAccount(request: CreateUpdateModelRequest): Observable<CheckStatusResponseWrapper> {
        return ApiClient.send(URL.ACCOUNT_HP_CREATE, realmHelper, CheckStatusResponseWrapper::class.java, request)
    }

    override fun updateAccount(request: CreateUpdateModelRequest): Observable<CheckStatusResponseWrapper> {
        val url = URL.ACCOUNT_HP_UPDATE
        val body: Any = request
        var jsonObject = JSONObject()
        // A request that already is JSON is sent as is, anything else is serialized first
        jsonObject = if (body is JSONObject) {
            body
        } else {
            // JsonHelper.instance is created on first use. The second null check inside the lock
            // stops two threads that both saw null from each building an instance.
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            // Serializing to a string and reparsing produces the org.json object that the request
            // builder accepts.
            JSONObject(JsonHelper.instance!!.toJson(body))
        }
        val builder = com.rx2androidnetworking.Rx2ANRequest.PutRequestBuilder(url)
        builder.addHeaders("Content-Type", "application/json")
        builder.addHeaders("Accept", "application/json")
        builder.addHeaders("Host", "MBANKING")
        builder.setPriority(com.androidnetworking.common.Priority.HIGH)
        // Each call builds its own client from AppHelper with the argument 15 rather than reusing
        // one.
        builder.setOkHttpClient(AppHelper.createClientWithTimeout(15))
        // The token is read from realmHelper on every call, so a token stored after this
        // repository was created is still used.
        builder.addHeaders("Authorization", "Bearer " + realmHelper.getString("363a"))
        builder.addJSONObjectBody(AppHelper.buildJsonBody(jsonObject))
        // Subscribing runs the call on the io scheduler. The Gson JsonObject reply is mapped by
        // JsonResponseParserTwo into the wrapper, and the cast only restates that type for the
        // return.
        return com.rx2androidnetworking.Rx2ANRequest(builder).getObjectObservable(com.google.gson.JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(JsonResponseParserTwo(CheckStatusResponseWrapper::class.java)) as Observable<CheckStatusResponseWrapper>
    }

    override fun deleteAccountById(request: ForgotPinInputPasscodeRequest, id: Int): Observable<CheckStatusResponseWrapper> {
        // The id is concatenated directly onto the base path; for example, id 7 gives
        // ACCOUNT_HP_DELETE followed by "7".
        val url = URL.ACCOUNT_HP_DELETE + id
        val body: Any = request
        var jsonObject = JSONObject()
        // A request that already is JSON is sent as is, anything else is serialized first
        jsonObject = if (body is JSONObject) {
            body
        } else {
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            JSONObject(JsonHelper.instance!!.toJson(body))
        }
        val builder = com.rx2androidnetworking.Rx2ANRequest.DeleteRequestBuilder(url)
        builder.addHeaders("Content-Type", "application/json")
        builder.addHeaders("Accept", "application/json")
        builder.addHeaders("Host", "MBANKING")
        builder.setPriority(com.androidnetworking.common.Priority.HIGH)
        builder.setOkHttpClient(AppHelper.createClientWithTimeout(15))
        builder.addHeaders("Authorization", "Bearer " + realmHelper.getString("363a"))
        builder.addJSONObjectBody(AppHelper.buildJsonBody(jsonObject))
        // Same pipeline as updateAccount, except the reply is parsed by JsonResponseParserThree.
        return com.rx2androidnetworking.Rx2ANRequest(builder).getObjectObservable(com.google.gson.JsonObject::class.java).subscribeOn(io.reactivex.schedulers.Schedulers.io()).map(JsonResponseParserThree(CheckStatusResponseWrapper::class.java)) as Observable<CheckStatusResponseWrapper>
    }
}
