/*
 * Declares the remote calls behind the voucher and history screens. Each method returns an RxJava
 * Observable of its typed response, so callers pick the observing scheduler and must subscribe
 * before any request is sent.
 */
package app.billpayment.json

import app.account.model.AccountListSibsReq
import app.account.model.AccountListSibsRespEnvelope
import app.account.model.MiniHistoryReq
import app.account.model.MiniHistoryRespEnvelope
import app.account.model.PromoListReq
import app.account.model.PromoListRespEnvelope
import app.requestmoney.CountingRequestMoneyResult

interface RemoteApi {
    fun fetchHistory(req: PromoListReq): io.reactivex.Observable<PromoListRespEnvelope>
    fun fetchVoucherList(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope>
    /**
     * Unlike the other methods, this one takes a bare GCN string rather than a request model, so
     * the implementation must build the body itself.
     */
    fun fetchByGcn(gcn: String): io.reactivex.Observable<CountingRequestMoneyResult>
    fun fetchVoucherDetail(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope>
    fun submitVoucher(req: MiniHistoryReq): io.reactivex.Observable<MiniHistoryRespEnvelope>
    fun fetchVoucherStatus(req: AccountListSibsReq): io.reactivex.Observable<AccountListSibsRespEnvelope>
}
