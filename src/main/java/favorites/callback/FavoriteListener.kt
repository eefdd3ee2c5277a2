/*
 * Callbacks through which favorite list, add, update and delete outcomes and loading state reach
 * an implementer, alongside whatever ResponseListener declares.
 */
package favorites.callback

import app.billing.model.FavoriteResponseResult
import app.feature.listener.ResponseListener
import app.transfer.inquiry.FavoriteListWithBankList
import bill.payment.model.FavoriteListWithBillMenu
import favorites.model.FavoriteAddResponseModel
import favorites.model.FavoriteDeleteResponseModel
import favorites.model.FavoriteUpdateResponseModel

interface FavoriteListener : ResponseListener {

    fun showFavoriteList(favoriteListRequestResult: FavoriteResponseResult)
    fun setLoading(isLoading: Boolean)

    /**
     * Takes a request-side model rather than a result, unlike the show callbacks around it.
     */
    fun sendAddRequest(requestModel: FavoriteListWithBankList)
    fun showAddResult(addFavoriteResponse: FavoriteAddResponseModel)

    fun showUpdateResult(favoriteUpdateResponseModel: FavoriteUpdateResponseModel)
    fun showDeleteResult(favoriteDeleteResponseModel: FavoriteDeleteResponseModel)
    fun showBenefList(billMenu: FavoriteListWithBillMenu)
    /**
     * Shares its parameter type with showAddResult, so the method called, not the payload type,
     * separates failure from success.
     */
    fun showAddError(addFavoriteResponse: FavoriteAddResponseModel)

}
