/*
 * Contract for the dashboard presenter: six fetches taking request models or a gcn string, and two
 * teardown calls for the work those fetches start.
 */
package app.dashboard.presenter

import app.account.model.AccountListSibsReq
import app.account.model.MiniHistoryReq
import app.account.model.PromoListReq

interface DashboardPresenter {

    fun fetchTransactions(requestParam: MiniHistoryReq)

    fun fetchStatement(requestParam: PromoListReq)

    fun fetchAccountInfo(requestParam: AccountListSibsReq)

    fun fetchCombinedData(requestParam: AccountListSibsReq)

    fun fetchBalance(requestParam: AccountListSibsReq)

    fun fetchCardDetails(gcn: String)

    fun clearSubscriptions()

    fun onDestroy()
}
