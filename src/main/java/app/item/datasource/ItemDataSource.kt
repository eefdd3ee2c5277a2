/*
 * Declares four QRIS calls, each taking a request model and emitting its matching response.
 * requestItem fetches the payment list, requestItemDetail the inquiry, requestItemList the status
 * check and requestItemStatus the payment validation.
 */
package app.item.datasource

import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisCheckStatusResponse
import app.qris.model.QrisInqReq
import app.qris.model.QrisInqResponse
import app.qris.model.QrisPaymentListResp
import app.qris.model.QrisPaymentReq
import app.qris.model.QrisResponseWrapper
import app.qris.model.ValidateQrisPaymentReq
import io.reactivex.Observable

interface ItemDataSource {
    fun requestItem(item: QrisPaymentReq): Observable<QrisPaymentListResp>
    fun requestItemDetail(item: QrisInqReq): Observable<QrisInqResponse>
    fun requestItemList(item: QrisCheckStatusReq): Observable<QrisCheckStatusResponse>
    fun requestItemStatus(item: ValidateQrisPaymentReq): Observable<QrisResponseWrapper>
}
