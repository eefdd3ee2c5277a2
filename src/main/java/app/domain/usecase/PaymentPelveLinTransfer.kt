/*
 * Maps the PelveLin transfer result stream into PaymentPelveLinTransferModel states, one output
 * per input in order, by collecting the upstream through PaymentPelveLinMappedCollector. A success
 * whose results field is null becomes a failed state carrying the response's own message and code,
 * so downstream sees a success only when results are present. Failures take their message and code
 * from the mapped failedData but keep the incoming requestType.
 */
package app.domain.usecase

import app.billing.model.PelveLinTransferResultResponse
import app.payment.model.PaymentPelveLinTransferModel
import app.ui.extensions.UiState
import app.util2.mapToCustomerDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentPelveLinTransfer(private val upstream: Flow<UiState<PelveLinTransferResultResponse?>>) :
    Flow<UiState<PaymentPelveLinTransferModel?>> {
    override suspend fun collect(collector: FlowCollector<UiState<PaymentPelveLinTransferModel?>>) {
        upstream.collect(PaymentPelveLinMappedCollector(collector))
    }

    class PaymentPelveLinMappedCollector(private val downstream: FlowCollector<UiState<PaymentPelveLinTransferModel?>>) :
        FlowCollector<UiState<PelveLinTransferResultResponse?>> {
        override suspend fun emit(
            value: UiState<PelveLinTransferResultResponse?>
        ) {
            val output: UiState<PaymentPelveLinTransferModel?> = when (value) {
                is UiState.Error -> UiState.Error(value.throwable, value.errorCode)
                is UiState.Failed -> {
                    // With no failedData, the message and code fall back to empty strings.
                    val mapped = value.failedData?.mapToCustomerDetail()
                    UiState.Failed(
                        failedMessage = mapped?.message ?: "",
                        failedCode = mapped?.messageCode ?: "",
                        requestType = value.requestType
                    )
                }

                is UiState.Loading -> UiState.Loading
                is UiState.Success -> {
                    // The branch looks only at results: null yields Failed with data.message and
                    // data.code, and anything else maps the whole response.
                    when (value.data!!.results) {
                        // A response without a result is reported as a failure
                        null -> {
                            UiState.Failed(failedMessage = value.data!!.message, failedCode = value.data!!.code)
                        }
                        else -> {
                            // The full response, not just its results, is passed to
                            // mapToCustomerDetail.
                            val mapMissedTransaction = value.data!!
                            UiState.Success<PaymentPelveLinTransferModel?>(mapMissedTransaction.mapToCustomerDetail())
                        }
                    }
                }
            }
            downstream.emit(output)
        }
    }
}
