/*
 * View contract for a favorites screen: it receives the biller list and the loading state, plus
 * the ResponseListener callbacks.
 */
package app.zendevo.listeners

import app.biller.model.BillerProviderItem
import app.feature.listener.ResponseListener

interface FavoriteListView : ResponseListener {
    fun showFavorites(result: List<BillerProviderItem>)
    fun setLoading(isLoading: Boolean)
}
