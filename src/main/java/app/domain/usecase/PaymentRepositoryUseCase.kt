package app.domain.usecase

import app.domain.repository.transfer.TransferRepository

/**
 * Holds the transfer repository as a public property; adds no behaviour of its own.
 */
class PaymentRepositoryUseCase(val repository: TransferRepository ) {

}
