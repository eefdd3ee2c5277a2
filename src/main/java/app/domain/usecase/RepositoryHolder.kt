package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Holds one TransferRepository. The property is private, so only this class can reach it.
 */
class RepositoryHolder(private val repository: TransferRepository)
