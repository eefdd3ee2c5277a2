/*
 * Declares two submission calls, each with its own request model, and detach to cancel what they
 * started.
 */
package app.account.transfer

import app.deposito.model.DepositoValidatorRequest
import app.deposito.model.MyTimeDepositRequest

interface TimeDepositRequestPresenter {
    fun requestTimeDeposit(request: DepositoValidatorRequest)
    fun requestTimeDepositRenewal(request: MyTimeDepositRequest)
    fun detach()
}
