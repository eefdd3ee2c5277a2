package app.domain.usecase

import app.domain.repository.api.ApiRepository

/**
 * Holds only the repository and exposes no operation of its own.
 */
class DebitRepositoryUseCase(
    val debitRepository: ApiRepository
)
