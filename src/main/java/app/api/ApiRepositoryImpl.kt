/*
 * Implements ApiRepository for scheduled transfers, with two ways of building requests. List,
 * update and delete build the same JSON POST through Rx2AndroidNetworking: JSON content headers, a
 * fixed Host header, high priority, the OkHttp client from AppHelper, and a bearer token read from
 * realmHelper on every call. Each response is read as a Gson JsonObject on the io scheduler,
 * converted by its parser object and cast to the declared type. The two create methods instead
 * hand the request model and realmHelper to ApiClient.post, and both target the same create URL.
 */
package app.api

import app.splash.response.ApiClient
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.billing.model.PaymentItemResponse
import app.billing.model.ScheduleTransferRequestModel
import app.util3.RealmHelper
import app.util3.AppHelper
import com.androidnetworking.common.Priority
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elvera.mbanking.restfulapi.URL
import com.rx2androidnetworking.Rx2AndroidNetworking
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class ApiRepositoryImpl(val realmHelper: RealmHelper) : ApiRepository {
    override fun getScheduleTransferList(requestBody: JSONObject): Observable<ScheduleTransferListResp> {
        val url = URL.SCHEDULE_TRANSFER_LIST
        // "363a" is the session key preference
        val sessionKey = realmHelper.getPref("363a")
        val iRestApiCall = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
        iRestApiCall.addHeaders("Host", "MBANKING")
        iRestApiCall.setPriority(Priority.HIGH)
        // The shared client from AppHelper carries whatever interceptors it was built with, so
        // these calls go through them.
        iRestApiCall.setOkHttpClient(AppHelper.okhttp())
        iRestApiCall.addHeaders("Authorization", "Bearer $sessionKey")
        iRestApiCall.addJSONObjectBody(requestBody)
        // subscribeOn moves the network call onto the io scheduler, and the map below runs on that
        // same thread.
        return iRestApiCall.build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { CatalogParser.INSTANCE.apply(it) as ScheduleTransferListResp }
    }

    override fun updateScheduleTransferList(requestBody: JSONObject): Observable<UpdateScheduleTransferListResp> {
        val url = URL.UPDATE_SCHEDULE_TRANSFER_LIST
        val sessionKey = realmHelper.getPref("363a")
        val iRestApiCall = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
        iRestApiCall.addHeaders("Host", "MBANKING")
        iRestApiCall.setPriority(Priority.HIGH)
        iRestApiCall.setOkHttpClient(AppHelper.okhttp())
        iRestApiCall.addHeaders("Authorization", "Bearer $sessionKey")
        iRestApiCall.addJSONObjectBody(requestBody)
        return iRestApiCall.build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { CatalogItemParser.INSTANCE.apply(it) as UpdateScheduleTransferListResp }
    }

    override fun postModel(requestModel: ScheduleCreateTransferPelveLinRequest): Observable<PaymentItemResponse> {
        // Only the request model, the response class and realmHelper are passed, so headers and
        // token handling are left to ApiClient.post.
        return ApiClient.post(
            URL.CREATE_SCHEDULE_TRANSFER,
            realmHelper,
            PaymentItemResponse::class.java,
            requestModel
        )
    }
    override fun postHeaderModel(requestModel: ScheduleTransferRequestModel): Observable<PaymentItemResponse> {
        // Same URL and response type as postModel, so the server sees both models on one endpoint.
        return ApiClient.post(
            URL.CREATE_SCHEDULE_TRANSFER,
            realmHelper,
            PaymentItemResponse::class.java,
            requestModel
        )
    }
    override fun deleteScheduleTransferList(requestBody: JSONObject): Observable<DeleteScheduleTransferListResp> {
        val url = URL.DELETE_SCHEDULE_TRANSFER_LIST
        val sessionKey = realmHelper.getPref("363a")
        val iRestApiCall = Rx2AndroidNetworking.post(url)
            .addHeaders("Content-Type", "application/json")
            .addHeaders("Accept", "application/json")
        iRestApiCall.addHeaders("Host", "MBANKING")
        iRestApiCall.setPriority(Priority.HIGH)
        iRestApiCall.setOkHttpClient(AppHelper.okhttp())
        iRestApiCall.addHeaders("Authorization", "Bearer $sessionKey")
        iRestApiCall.addJSONObjectBody(requestBody)
        return iRestApiCall.build()
            .getObjectObservable(JsonObject::class.java)
            .subscribeOn(Schedulers.io())
            .map { CatalogPriceParser.INSTANCE.apply(it) as DeleteScheduleTransferListResp }
    }
}
