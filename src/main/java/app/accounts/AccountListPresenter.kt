/*
 * Account-list contract: load stored accounts, fetch remote data, release pending subscriptions.
 */
package app.accounts

interface AccountListPresenter {

    fun loadAccounts()
    fun fetchAccounts()
    fun dispose()
}
