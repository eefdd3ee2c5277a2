package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Only holds a private TransferRepository. This class declares no members itself.
 */
class BankTransferUseCase(private val repository: TransferRepository)
