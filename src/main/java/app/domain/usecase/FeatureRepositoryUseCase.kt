package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Only exposes the transfer repository; it adds no logic of its own.
 */
class FeatureRepositoryUseCase(val repository: TransferRepository)
