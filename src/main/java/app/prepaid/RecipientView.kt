/*
 * View contract extending ResponseListener with three callbacks, each taking a nullable list of
 * provider, biller provider or account items.
 */
package app.prepaid

import app.biller.model.BillerProviderItem
import app.biller.model.ProviderItem
import app.feature.listener.ResponseListener
import app.model.AccountDetail

interface RecipientView : ResponseListener {
    fun showTransferHistory(list: List<ProviderItem>?)
    fun showAccountCards(accounts: List<BillerProviderItem>?)
    fun showAccountList(account: List<AccountDetail>?)
}
