/*
 * Response listener that shows a card transaction list or a generic error.
 */
package app.installment.ui

import app.feature.listener.ResponseListener
import app.model.CardTransaction

interface InstallmentTenureView : ResponseListener {
    fun showAccounts(transactionList: List<CardTransaction>)
    fun showError()
}
