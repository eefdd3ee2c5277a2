/*
 * Callbacks a card-history screen implements on top of ResponseListener: progress indicators plus
 * one display method per loaded result type. HistoryPresenterImpl calls showProgress before each
 * request.
 */
package app.history.view

import app.feature.listener.ResponseListener
import app.info.InfoFeeLimitResults
import app.info.KursTTResults
import app.info.ProductInfo
import app.info.ProductMotionResp
import billing.model.InterestRateResponse

interface CardHistoryView : ResponseListener {
    fun showLoading()
    fun showProgress()
    fun showItem(item: ProductInfo)
    fun showCards(cards: List<ProductMotionResp>)
    fun showDetails(details: KursTTResults)
    fun showCardInfo(response: InterestRateResponse, prefix: String)
    fun showResult(results: InfoFeeLimitResults)
}
