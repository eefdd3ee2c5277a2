package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Exposes its repository publicly and adds no behaviour of its own.
 */
class TransferUseCase(
    val repository: TransferRepository
)
