/*
 * Wraps a bill-inquiry response stream as a Flow of BillInquiryModel. Collecting it collects the
 * upstream through a collector that maps each state with mapToPersonInfo and emits exactly one
 * state downstream for each upstream state, in order. Every collection starts its own upstream
 * collection.
 */
package app.domain.usecase

import app.ui.extensions.UiState
import app.util2.mapToPersonInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillInquiryTransaction(private val upstream: Flow<UiState<app.billing.model.BillInquiryResponse?>>) :
    Flow<UiState<app.payment.model.BillInquiryModel?>> {
    override suspend fun collect(collector: FlowCollector<UiState<app.payment.model.BillInquiryModel?>>) {
        upstream.collect(BillInquiryMappedCollector(collector))
    }

    class BillInquiryMappedCollector(private val downstream: FlowCollector<UiState<app.payment.model.BillInquiryModel?>>) :
        FlowCollector<UiState<app.billing.model.BillInquiryResponse?>> {
        override suspend fun emit(value: UiState<app.billing.model.BillInquiryResponse?>) {
            val output = when (value) {
                is UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    val data = value.data
                    // A success passes its nullable data straight to mapToPersonInfo, and the
                    // mapped value becomes the success payload.
                    UiState.Success<app.payment.model.BillInquiryModel?>(data.mapToPersonInfo())
                }

                is UiState.Failed -> {
                    // The failure message and code come from the mapped failedData, not from
                    // value.failedMessage or value.failedCode. With no failedData, both fall back
                    // to empty strings.
                    val mapped = value.failedData?.mapToPersonInfo()
                    UiState.Failed(failedMessage = mapped?.message ?: "", failedCode = mapped?.messageCode ?: "")

                }
                is UiState.Error -> {
                    UiState.Error(value.throwable, value.errorCode)
                }
            }
            // Emitting inside the upstream's emit suspends the upstream until the downstream has
            // handled each state.
            downstream.emit(output)
        }
    }
}
