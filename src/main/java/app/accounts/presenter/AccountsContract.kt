/*
 * Operations for loading accounts, requesting one account's detail, and clearing or disposing
 * pending request subscriptions.
 */
package app.accounts.presenter

import app.cardless.model.CashInOutRequestModel

interface AccountsContract {

    fun loadAccounts()
    fun disposeSubscriptions()
    fun requestAccountDetail(requestModel: CashInOutRequestModel)
    fun clearSubscriptions()
}
