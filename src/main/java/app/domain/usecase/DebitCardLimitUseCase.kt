package app.domain.usecase

import app.domain.repository.api.ApiRepository

/**
 * Keeps the repository private, so callers go through this use case.
 */
class DebitCardLimitUseCase(private val debitRepository: ApiRepository)
