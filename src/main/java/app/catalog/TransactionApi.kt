/*
 * Declares four reactive deposit calls: break inquiry, break, rollover and detail. The rollover
 * and detail calls both resolve to a DepositoConfirmationResponse, while each break call has its
 * own response type.
 */
package app.catalog

import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakInquiryResponse
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoBreakResponse
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoRolloverRequest

interface TransactionApi {
    fun fetchHistory(request: DepositoBreakInquiryRequest): io.reactivex.Observable<DepositoBreakInquiryResponse>
    fun fetchStatement(request: DepositoBreakRequest): io.reactivex.Observable<DepositoBreakResponse>
    fun fetchSummary(request: DepositoRolloverRequest): io.reactivex.Observable<DepositoConfirmationResponse>
    fun fetchDetail(request: DepositoDetailRequest): io.reactivex.Observable<DepositoConfirmationResponse>
}
