package app.domain.usecase

import app.domain.repository.debitcard.DebitCardRepository

/**
 * Only exposes the debit card repository, with no logic of its own.
 */
class CardRepositoryUseCase(val repository: DebitCardRepository)
