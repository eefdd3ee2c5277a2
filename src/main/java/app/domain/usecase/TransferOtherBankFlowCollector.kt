/*
 * Converts each other-bank inquiry state into one holding the model from mapToInfoDetail,
 * forwarding Loading and Error unchanged.
 */
package app.domain.usecase

import app.billing.model.TransferOtherBankInquiryResponse
import app.payment.model.TransferOtherBankInquiryModel
import app.ui.extensions.UiState
import app.util2.mapToInfoDetail
import kotlinx.coroutines.flow.FlowCollector

class TransferOtherBankFlowCollector(
    private val collector: FlowCollector<UiState<TransferOtherBankInquiryModel>>
) : FlowCollector<UiState<TransferOtherBankInquiryResponse>> {
    override suspend fun emit(value: UiState<TransferOtherBankInquiryResponse>) {
        when (value) {
            is UiState.Loading -> collector.emit(UiState.Loading)
            is UiState.Success -> {
                // Only a null results field is treated as failure, and then Failed takes the
                // response message and code as they are, without the empty-string default used
                // elsewhere.
                if (value.data.results != null) {
                    value.data.mapToInfoDetail().let {
                        collector.emit(UiState.Success(it))
                    }
                } else collector.emit(
                    UiState.Failed(
                        failedMessage = value.data.message,
                        failedCode = value.data.messageCode
                    )
                )
            }
            is UiState.Failed -> {
                // The mapped model, or null when failedData is null, becomes the failedData of the
                // new Failed state, so its message and code fall back to empty strings;
                // requestType is kept for the caller.
                value.failedData?.mapToInfoDetail()
                    .let {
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
