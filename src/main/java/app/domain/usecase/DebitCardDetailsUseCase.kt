/*
 * Passes a block or unblock request to the repository's getTransferFee and wraps that flow in
 * BlockUnblockDebitCardFlow.
 */
package app.domain.usecase

import app.domain.repository.api.ApiRepository
import app.debit.request.DebitBlockUnblockRequest

class DebitCardDetailsUseCase(private val debitRepository: ApiRepository) {

    fun getCardInfo(request: DebitBlockUnblockRequest) = BlockUnblockDebitCardFlow(debitRepository.getTransferFee(request))
}
