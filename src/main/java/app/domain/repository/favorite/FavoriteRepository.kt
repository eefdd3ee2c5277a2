/*
 * Declares reading and adding favourites as Flows of UiState over nullable responses; fetchList is
 * a default, so implementers supply only the two abstract methods.
 */
package app.domain.repository.favorite

import app.billing.model.FavoriteResponse
import app.billing.model.ObjectResponse
import app.ui.extensions.UiState
import favorite.query.GetAllFavoriteRequest
import kotlinx.coroutines.flow.Flow
import payment.request.AddFavoriteRequest

interface FavoriteRepository {
    fun getFavorites(
        getAllFavoriteRequest: GetAllFavoriteRequest
    ): Flow<UiState<FavoriteResponse?>>

    /**
     * AddFavoriteTransaction reduces this stream to UiState<Unit>.
     */
    fun addFavorite(addFavoriteRequest: AddFavoriteRequest): Flow<UiState<ObjectResponse?>>

    /** [getFavorites] under the name the favourite view model uses. */
    fun fetchList(getAllFavoriteRequest: GetAllFavoriteRequest): Flow<UiState<FavoriteResponse?>> =
        getFavorites(getAllFavoriteRequest)
}
