/*
 * Callbacks a cash-in/out screen implements to receive loaded accounts, a transaction response and
 * loading changes, besides ResponseListener's own.
 */
package app.cardless.listeners

import app.cardless.model.CashInOutResponseModel
import app.feature.listener.ResponseListener
import app.model.AccountDetail

interface CashInOutView : ResponseListener {
    fun onAccountsLoaded(accounts: List<AccountDetail>)
    fun showResponse(response: CashInOutResponseModel)
    fun setLoading(visible: Boolean)
}
