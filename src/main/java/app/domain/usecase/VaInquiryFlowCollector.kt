/*
 * Maps each virtual-account inquiry state to one holding the transfer info from mapToTransferInfo,
 * passing Loading and Error through unchanged.
 */
package app.domain.usecase

import app.billing.model.VirtualAccountInquiryResponse
import app.payment.model.VAInquiryModel
import app.ui.extensions.UiState
import app.util2.mapToTransferInfo
import kotlinx.coroutines.flow.FlowCollector

class VaInquiryFlowCollector(
    private val collector: FlowCollector<UiState<VAInquiryModel>>
) : FlowCollector<UiState<VirtualAccountInquiryResponse>> {
    override suspend fun emit(value: UiState<VirtualAccountInquiryResponse>) {
        when (value) {
            is UiState.Loading -> collector.emit(UiState.Loading)
            is UiState.Success -> {
                // A non-null results field is the only test for Success; the whole response is
                // mapped, not just results.
                if (value.data.results != null) {
                    value.data.mapToTransferInfo().let {
                        collector.emit(UiState.Success(it))
                    }
                } else {
                    // A missing message or code becomes an empty string in the Failed state.
                    collector.emit(
                        UiState.Failed(
                            value.data.message.orEmpty(),
                            value.data.messageCode.orEmpty(),
                        )
                    )
                }
            }
            is UiState.Failed -> {
                // When failedData is null the let still runs with null, so a Failed with empty
                // message, empty code and null failedData is emitted, keeping the upstream
                // requestType.
                value.failedData?.mapToTransferInfo().let {
                    collector.emit(
                        UiState.Failed(
                            failedMessage = it?.message.orEmpty(),
                            failedCode = it?.messageCode.orEmpty(),
                            failedData = it,
                            requestType = value.requestType
                        )
                    )
                }
            }
            is UiState.Error -> collector.emit(UiState.Error(value.throwable, value.errorCode))
        }
    }
}
