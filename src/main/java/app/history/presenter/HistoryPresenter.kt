/*
 * Operations a card-history screen asks of its presenter: five data loads, plus clear and dispose
 * to end its work.
 */
package app.history.presenter

import app.info.ProductInfoRequest
import billing.model.InterestRateRequest

interface HistoryPresenter {
    fun loadSummary()
    fun loadBalances(flag: Boolean)
    fun loadDetail(req: ProductInfoRequest)
    fun loadHistory()
    fun loadStatement(requestParam: InterestRateRequest, type: String)
    fun clear()
    fun dispose()
}
