/*
 * Passes a change-PIN request to the repository's getPaymentStatus and wraps that flow in
 * ChangeDebitCardPinFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.debit.request.DebitChangePinRequest

class DebitCardLimitUseCase(private val debitRepository: ApiRepository) {

    fun getTransaction(request: DebitChangePinRequest) = ChangeDebitCardPinFlow(debitRepository.getPaymentStatus(request))
}
