package app.domain.usecase

import app.domain.repository.bill.BillRepository

/**
 * Holds the bill repository as a public property; adds no behaviour of its own.
 */
class BillRepositoryUseCase(val billRepository: BillRepository) {
}
