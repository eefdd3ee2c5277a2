/*
 * Declares four time-deposit requests, each taking its own request model, plus detach, which
 * TimeDepositDetailPresenterImpl uses to cancel every subscription it started.
 */
package app.account.transfer

import app.deposito.model.DepositoBreakInquiryRequest
import app.deposito.model.DepositoBreakRequest
import app.deposito.model.DepositoDetailRequest
import app.deposito.model.DepositoRolloverRequest

interface TimeDepositDetailPresenter {
    fun loadDetail(request: DepositoBreakRequest)
    fun updateDetail(request: DepositoRolloverRequest)
    fun cancelTimeDeposit(request: DepositoDetailRequest)
    fun loadPlans(request: DepositoBreakInquiryRequest)
    fun detach()
}
