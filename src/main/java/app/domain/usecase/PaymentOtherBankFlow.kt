/*
 * Maps other-bank transfer result states into transfer model states, converting response bodies
 * with mapToProfile for both failure data and success data. Each upstream value yields exactly one
 * emitted value, in order.
 */
package app.domain.usecase

import app.billing.model.ResultListResponse
import app.payment.model.PaymentTransferOtherBankModel
import app.ui.extensions.UiState
import app.util2.mapToProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentOtherBankFlow(private val upstream: Flow<UiState<out ResultListResponse>>) : Flow<UiState<out PaymentTransferOtherBankModel?>> {
    override suspend fun collect(collector: FlowCollector<UiState<out PaymentTransferOtherBankModel?>>) {
        upstream.collect { value: UiState<out ResultListResponse> ->
            val model = when (value) {
                is UiState.Failed -> {
                    // A null failedData leaves m null, which gives an empty message and code while
                    // the upstream requestType is kept.
                    val m = value.failedData?.let(::mapToProfile)
                    val message = m?.message.orEmpty()
                    val code = m?.messageCode.orEmpty()
                    UiState.Failed(message, code , requestType = value.requestType)
                }
                is UiState.Error -> {
                    // Only the throwable and error code are carried over; the upstream requestType
                    // is not.
                    UiState.Error(value.throwable, value.errorCode)
                }
                UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    val m = value.data
                    // A response without a result is reported as a failure
                    if (m.results != null) {
                        UiState.Success(mapToProfile(m))
                    } else {
                        // This failure takes its message and code from the response itself and
                        // passes no requestType argument.
                        UiState.Failed(m.message, m.messageCode)
                    }
                }
            }
            collector.emit(model)
        }
    }
}
