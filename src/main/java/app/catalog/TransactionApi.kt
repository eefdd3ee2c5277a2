package app.catalog

import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakInquiryResponse
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoBreakResponse
import app.deposito.model.DepositoConfirmationResponse
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoRolloverRequest

/**
 * fetchSummary and fetchDetail both parse into DepositoConfirmationResponse. fetchDetail rewrites
 * a field of the request it is given.
 */
interface TransactionApi {
    fun fetchHistory(request: DepositoBreakInquiryRequest): p.c.c<DepositoBreakInquiryResponse>
    fun fetchStatement(request: DepositoBreakRequest): p.c.c<DepositoBreakResponse>
    fun fetchSummary(request: DepositoRolloverRequest): p.c.c<DepositoConfirmationResponse>
    fun fetchDetail(request: DepositoDetailRequest): p.c.c<DepositoConfirmationResponse>
}
