package app.domain.usecase

import app.domain.repository.api.ApiRepository

/**
 * Only exposes the API repository; callers use debitRepository directly.
 */
class DebitRepositoryUseCase2(val debitRepository: ApiRepository)
