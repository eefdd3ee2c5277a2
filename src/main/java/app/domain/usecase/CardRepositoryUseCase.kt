/*
 * Wraps the debit card repository's flow in CreateScheduleTransferFlow. Generics are erased, so
 * the cast to Flow<UiState<PaymentItemResponse>> is not checked at runtime, and a wrong element
 * type only fails when an item is used.
 */
package app.domain.usecase

import app.billing.model.PaymentItemResponse
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.debitcard.DebitCardRepository

class CardRepositoryUseCase(val repository: DebitCardRepository) {
    /** Creates a scheduled BI-FAST transfer (the repository's getDebitCardCvv call). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: ScheduleCreateTransferPelveLinRequest) =
        CreateScheduleTransferFlow(repository.getDebitCardCvv(request) as Flow<UiState<PaymentItemResponse>>)
}
