/*
 * Maps untyped states from the schedule-transfer request into states holding a
 * ScheduleCreateTransferModel. The raw PaymentItemResponse is converted by mapToTransactionDetail
 * for both success and failure. Each rebuilt state is emitted downstream before emit returns.
 * Loading passes through, and errors keep only the throwable and error code.
 */
package app.domain.usecase

import app.billing.model.PaymentItemResponse
import app.payment.model.ScheduleCreateTransferModel
import app.ui.extensions.UiState
import app.util2.mapToTransactionDetail
import kotlinx.coroutines.flow.FlowCollector

class ScheduleTransferCollector(private val downstream: FlowCollector<UiState<ScheduleCreateTransferModel>>) : FlowCollector<UiState<*>> {

    override suspend fun emit(value: UiState<*>) {
        val state = when (value) {
            is UiState.Loading -> UiState.Loading
            is UiState.Success<*> -> {
                val body = value.data as PaymentItemResponse
                // A Success with null results is downgraded to Failed, taking the message and code
                // straight from the raw body without empty-string defaults.
                if (body.results != null) {
                    UiState.Success(mapToTransactionDetail(body))
                } else {
                    UiState.Failed(failedMessage = body.message, failedCode = body.messageCode)
                }
            }
            is UiState.Failed<*> -> {
                // The failure text comes from the mapped model, not the raw response; without
                // failedData, both the message and code become empty strings.
                val model = (value.failedData as PaymentItemResponse?)?.let(::mapToTransactionDetail)

                UiState.Failed(
                    failedMessage = model?.message.orEmpty(),
                    failedCode = model?.messageCode.orEmpty(),
                    requestType = value.requestType,
                )
            }
            is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode)
        }
        downstream.emit(state)
    }
}
