package app.domain.usecase

import favorite.query.GetAllFavoriteRequest
import app.domain.repository.favorite.FavoriteRepository

/**
 * Holds the favorite repository; invoke lists the saved favourites.
 */
class RepositoryUseCase(val repository: FavoriteRepository) {
    /** The saved favourites of the request's category, mapped by FavoriteListFlow. */
    operator fun invoke(request: GetAllFavoriteRequest) = FavoriteListFlow(repository.getFavorites(request))
}
