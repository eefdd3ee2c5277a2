/*
 * Declares the operations of a favorites presenter: several ways to load favorites, changes to
 * single favorites, and two ways to release running requests, clear and dispose.
 */
package app.favorite2

import favorites.model.FavoriteAddRequestModel
import favorites.model.FavoriteUpdateRequestModel

interface FavoriteContract {
    fun fetchFavorites(favoriteType: String)

    fun loadFavoriteTypes(favoriteType: String)

    fun loadFavoriteTransactions(favoriteType: String, trxType: String)

    fun loadFavoritesByCategory(favoritesType: String, favCategory: String, fullAccountNumber: String)

    fun editFavorite(favoriteRequest: FavoriteAddRequestModel, index: Int)

    fun addFavorite(favoriteRequest: FavoriteAddRequestModel)

    fun deleteFavorite(favoriteRequest: FavoriteUpdateRequestModel)

    fun clear()

    fun dispose()
}
