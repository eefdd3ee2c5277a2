package app.domain.usecase

import app.domain.repository.debitcard.DebitCardRepository

/**
 * Only exposes a debit card repository to callers and defines no behaviour.
 */
class ScheduleTransferUseCase(
    val repository: DebitCardRepository,
)
