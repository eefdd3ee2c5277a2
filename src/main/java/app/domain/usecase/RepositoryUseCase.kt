package app.domain.usecase

import app.domain.repository.favorite.FavoriteRepository

/**
 * Holds the favorite repository for callers; it adds no logic of its own.
 */
class RepositoryUseCase(val repository: FavoriteRepository)
