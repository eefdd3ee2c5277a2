/*
 * Wraps the repository's biller lookup for an account in GetDebitHoldBalanceFlow, which emits
 * hold-balance models.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository

class DebitRepositoryHolder(
    val debitRepository: ApiRepository
) {

    fun getBillers(accountNumber: String) = GetDebitHoldBalanceFlow(debitRepository.getBillers(accountNumber))
}
