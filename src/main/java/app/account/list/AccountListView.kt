/*
 * Callback through which AccountListParser delivers the accounts whose debit flag is "T".
 */
package app.account.list

import app.model.AccountDetail

interface AccountListView {
    fun showAccounts(data: List<AccountDetail>)
}
