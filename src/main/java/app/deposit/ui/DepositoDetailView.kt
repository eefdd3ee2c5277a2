/*
 * Declares the callbacks a deposit detail screen receives for detail, account, renewal and
 * interest data, on top of the shared response callbacks.
 */
package app.deposit.ui

import app.feature.listener.ResponseListener
import app.deposito.model.DepositoBreakInquiryModel
import app.deposito.model.DepositoBreakModel
import app.deposito.model.DepositoConfirmationModel

interface DepositoDetailView : ResponseListener {

    fun showDetailInfo(data: DepositoConfirmationModel)

    fun showAccountInfo(data: DepositoBreakInquiryModel)

    fun showRenewalInfo(data: DepositoConfirmationModel)

    fun showInterestInfo(data: DepositoBreakModel)
}
