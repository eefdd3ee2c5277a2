package app.domain.usecase

import app.domain.repository.bill.BillRepository

/**
 * Keeps the BillRepository private and declares no operations.
 */
class BillUseCase(
    private val billRepository: BillRepository
)
