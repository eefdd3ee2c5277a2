/*
 * Passes a DebitCreatePinRequest to the repository's getBillDetail and maps the resulting flow
 * through CreateDebitCardPinFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.debit.request.DebitCreatePinRequest

class DebitRepositoryUseCase2(val debitRepository: ApiRepository) {

    fun getStatement(request: DebitCreatePinRequest) = CreateDebitCardPinFlow(debitRepository.getBillDetail(request))
}
