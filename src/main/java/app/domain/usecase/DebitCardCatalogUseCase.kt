package app.domain.usecase

import app.domain.repository.api.ApiRepository

/**
 * Keeps the repository private, so callers go through this use case.
 */
class DebitCardCatalogUseCase(private val debitRepository: ApiRepository)
