/*
 * Passes a create-address request to the repository's getTransactionHistory and wraps the
 * resulting flow in CreateDebitAddressFlow to yield message strings.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.debit.request.DebitCreateAddressRequest

class DebitRepositoryUseCase(
    val debitRepository: ApiRepository
) {

    fun getBillers(request: DebitCreateAddressRequest) = CreateDebitAddressFlow(debitRepository.getTransactionHistory(request))
}
