package app.domain.usecase

import app.domain.repository.bill.BillRepository

/**
 * Holds only the bill repository and adds no behaviour of its own.
 */
class BillRepositoryHolder(
    val billRepository: BillRepository
)
