package app.domain.usecase

import app.domain.repository.api.ApiRepository

/**
 * Holds an ApiRepository privately and defines no operations of its own.
 */
class DebitUseCase(
    private val debitRepository: ApiRepository
)
