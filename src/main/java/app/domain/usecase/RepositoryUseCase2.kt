package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Only exposes a transfer repository to callers and defines no behaviour.
 */
class RepositoryUseCase2 (
    val repository: TransferRepository,
)
