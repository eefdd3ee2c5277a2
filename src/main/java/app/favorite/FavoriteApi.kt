package app.favorite

import app.billing.model.FavoriteResponse
import bill.payment.model.BillMenuList
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteAddResponse
import favorites.model.FavoriteDeleteResponse
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponse

/**
 * fetchBeneficiaryFavorites posts to the delete URL. favoriteType, categoryType and beneficiaryNum
 * identify the entry to remove.
 */
interface FavoriteApi {
    fun fetchFavorites(): p.c.c<BillMenuList>
    fun addFavorite(favoriteRequest: FavoriteAddRequestModel): p.c.c<FavoriteAddResponse>
    fun fetchFavoriteTypes(favoriteType: String): p.c.c<FavoriteResponse>
    fun updateFavorite(favoriteRequest: FavoriteUpdateRequestModel): p.c.c<FavoriteUpdateResponse>
    fun fetchBeneficiaryFavorites(favoriteType: String, categoryType: String, beneficiaryNum: String): p.c.c<FavoriteDeleteResponse>
}
