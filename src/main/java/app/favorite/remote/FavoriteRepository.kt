/*
 * Implements the domain FavoriteRepository, written with its full name because a bare
 * FavoriteRepository here would mean this class itself. Both methods forward their request
 * unchanged to remoteDataSource and return its Flow of UiState.
 */
package app.favorite.remote

import app.billing.model.FavoriteResponse
import app.billing.model.ObjectResponse
import app.data.remote.source.ResultStreamSource
import app.ui.extensions.UiState
import app.util2.requestWithObject
import com.elvera.mbanking.restfulapi.URL
import favorite.query.GetAllFavoriteRequest
import kotlinx.coroutines.flow.Flow
import payment.request.AddFavoriteRequest

class FavoriteRepository(val remoteDataSource: ResultStreamSource): app.domain.repository.favorite.FavoriteRepository{
    override fun addFavorite(addFavoriteRequest: AddFavoriteRequest): Flow<UiState<ObjectResponse>> {
        return remoteDataSource.requestWithObject(URL.H2, addFavoriteRequest, ObjectResponse::class.java)
    }

    /**
     * Fetching goes to URL.F2 and adding to URL.H2, and neither call relies on the other's result.
     */
    override fun getFavorites(req: GetAllFavoriteRequest): Flow<UiState<FavoriteResponse>> {
        return remoteDataSource.requestWithObject(URL.F2, req, FavoriteResponse::class.java)
    }
}
