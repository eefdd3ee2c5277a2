/*
 * Passes a reset-PIN request to the repository's getCardInfo and wraps that flow in
 * ResetDebitCardPinFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.debit.request.DebitResetPinRequest

class DebitCardCatalogUseCase(private val debitRepository: ApiRepository) {

    fun getTransferHistory(request: DebitResetPinRequest) = ResetDebitCardPinFlow(debitRepository.getCardInfo(request))
}
