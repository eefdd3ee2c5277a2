package app.domain.usecase

import app.domain.repository.bill.BillRepository

/**
 * Only holds a private BillRepository. This class declares no members itself.
 */
class BillUseCase2(private val billRepository: BillRepository)
