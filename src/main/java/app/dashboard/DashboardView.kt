/*
 * Callback contract a dashboard presenter drives: one method per response type, plus loading,
 * empty, retry, error and warning states. It also inherits ResponseListener's members.
 */
package app.dashboard

import app.account.model.AccountListSibsResp
import app.account.model.MiniHistoryResp
import app.account.model.PromoListResponse
import app.feature.listener.ResponseListener
import app.requestmoney.CountingRequestMoneyResultResponse

interface DashboardView: ResponseListener {

    fun showSummary(section: MiniHistoryResp)

    fun showDetails(section: PromoListResponse)

    fun showMenu(section: CountingRequestMoneyResultResponse)

    fun showCardList(section: AccountListSibsResp)

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun showRetry()

    fun showError(error: AccountListSibsResp)

    fun showWarning(warning: AccountListSibsResp)
}
