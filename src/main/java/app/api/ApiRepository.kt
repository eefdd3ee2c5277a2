/*
 * Declares the scheduled-transfer operations. List, update and delete take a raw JSONObject body,
 * while creation takes one of two typed request models. Each call returns an RxJava Observable of
 * its parsed response.
 */
package app.api

import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.billing.model.PaymentItemResponse
import app.billing.model.ScheduleTransferRequestModel
import io.reactivex.Observable
import org.json.JSONObject

interface ApiRepository {
    fun getScheduleTransferList(requestBody: JSONObject): Observable<ScheduleTransferListResp>
    fun updateScheduleTransferList(requestBody: JSONObject): Observable<UpdateScheduleTransferListResp>
    /**
     * Both create variants share the PaymentItemResponse result and differ only in the request
     * model type they accept.
     */
    fun postModel(requestModel: ScheduleCreateTransferPelveLinRequest): Observable<PaymentItemResponse>
    fun postHeaderModel(requestModel: ScheduleTransferRequestModel): Observable<PaymentItemResponse>
    fun deleteScheduleTransferList(requestBody: JSONObject): Observable<DeleteScheduleTransferListResp>
}
