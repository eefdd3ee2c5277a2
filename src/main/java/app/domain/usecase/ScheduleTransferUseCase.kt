/*
 * Sends a scheduled other-bank transfer request through the debit card repository and wraps the
 * resulting flow in CreateScheduleTransferFlow.
 */
package app.domain.usecase

import app.billing.model.PaymentItemResponse
import app.transfer.schedule.request.ScheduleCreateTransferOtherBankRequest
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

import app.domain.repository.debitcard.DebitCardRepository

class ScheduleTransferUseCase(
    val repository: DebitCardRepository,
) {
    /** Creates a scheduled other-bank transfer (the repository's updateDebitCard call). */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(request: ScheduleCreateTransferOtherBankRequest) =
        CreateScheduleTransferFlow(repository.updateDebitCard(request) as Flow<UiState<PaymentItemResponse>>)
}
