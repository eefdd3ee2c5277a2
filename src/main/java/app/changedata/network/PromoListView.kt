/*
 * Screen callbacks for the promo list, added on top of the shared response listener.
 */
package app.changedata.network

import app.feature.listener.ResponseListener
import app.model.MerchantHeader

interface PromoListView : ResponseListener {
    fun showLoading()
    fun hideLoading()
    fun showPromos(promos: List<MerchantHeader>)
    fun showEmpty()
}
