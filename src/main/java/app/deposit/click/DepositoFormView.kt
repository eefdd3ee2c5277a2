/*
 * Declares the callbacks a deposit form screen receives: tenor options, source accounts, deposit
 * confirmation details and account master data, on top of the shared response callbacks.
 */
package app.deposit.click

import app.feature.listener.ResponseListener
import app.deposito.model.DepositoConfirmationModel
import app.deposito.model.DepositoMaturityModel
import app.deposito.model.DepositoTenorModel
import api.model.MasterDataModel

interface DepositoFormView : ResponseListener {

    fun showTimeDepositList(data: List<DepositoTenorModel>)

    fun showSourceAccounts(data: List<DepositoMaturityModel>)

    fun showDepositoDetail(data: DepositoConfirmationModel)

    fun showAccountDetail(data: MasterDataModel)

}
