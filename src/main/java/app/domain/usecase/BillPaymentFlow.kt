/*
 * Adapts a stream of bill payment response states into bill payment model states. It emits one
 * output per upstream value, in the same order. Nothing runs until collect is called, and each
 * collect starts a new collection of the upstream.
 */
package app.domain.usecase

import app.billing.model.BillPaymentResponse
import app.payment.model.BillPaymentModel
import app.ui.extensions.UiState
import app.util2.mapToAccountOverview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillPaymentFlow(private val upstream: Flow<UiState<out BillPaymentResponse>>) : Flow<UiState<out BillPaymentModel>> {
    override suspend fun collect(collector: FlowCollector<UiState<out BillPaymentModel>>) {
        upstream.collect { value: UiState<out BillPaymentResponse> ->
            val model = when (value) {
                is UiState.Failed -> {
                    // When failedData is null, m is null, so the failure carries an empty message
                    // and code, while the upstream requestType is kept.
                    val m = value.failedData?.run(::mapToAccountOverview)
                    val message = m?.message.orEmpty()
                    val code = m?.messageCode.orEmpty()
                    UiState.Failed(message, code , requestType = value.requestType)
                }
                is UiState.Error -> {
                    // Only the throwable and error code carry over; the upstream requestType does
                    // not.
                    UiState.Error(value.throwable, value.errorCode)
                }
                UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    val m = value.data.run(::mapToAccountOverview)
                    UiState.Success(m)
                }
            }
            collector.emit(model)
        }
    }
}
