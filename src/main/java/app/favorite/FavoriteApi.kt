/*
 * Declares the reactive favorites calls. They cover a menu list, adding and updating a favorite
 * from request models, listing favorites of a type, and a call keyed by favorite type, category
 * type and beneficiary number that yields a FavoriteDeleteResponse.
 */
package app.favorite

import app.billing.model.FavoriteResponse
import bill.payment.model.BillMenuList
import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteAddResponse
import favorites.model.FavoriteDeleteResponse
import favorites.model.FavoriteUpdateRequestModel
import favorites.model.FavoriteUpdateResponse

interface FavoriteApi {
    fun fetchFavorites(): io.reactivex.Observable<BillMenuList>
    fun addFavorite(favoriteRequest: FavoriteAddRequestModel): io.reactivex.Observable<FavoriteAddResponse>
    fun fetchFavoriteTypes(favoriteType: String): io.reactivex.Observable<FavoriteResponse>
    fun updateFavorite(favoriteRequest: FavoriteUpdateRequestModel): io.reactivex.Observable<FavoriteUpdateResponse>
    fun fetchBeneficiaryFavorites(favoriteType: String, categoryType: String, beneficiaryNum: String): io.reactivex.Observable<FavoriteDeleteResponse>
}
