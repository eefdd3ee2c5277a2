/*
 * Maps BI-FAST inquiry response states to PelveLinInquiryModel states. The collect method
 * subscribes a nested collector that converts each upstream state and emits one result downstream.
 * Unlike the pass-through flows, a Success can become Failed here. A Failed state takes its
 * message and code from the mapped failedData.
 */
package app.domain.usecase

import app.billing.model.BankListTransferResponse
import app.billing.model.PelveLinInquiryResponseResult
import app.feature.listener.RequestStatus
import app.payment.model.PelveLinInquiryModel
import app.ui.extensions.UiState
import app.util2.mapToCardDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InquiryPelveLinFlow constructor(
    private val apiResultFlow: Flow<UiState<BankListTransferResponse>>,
) : Flow<UiState<PelveLinInquiryModel>> {

    override suspend fun collect(collector: FlowCollector<UiState<PelveLinInquiryModel>>) =
        apiResultFlow.collect(CollectedPelveLinInquiry(collector))

    class CollectedPelveLinInquiry constructor(
        private val userInfoCollector: FlowCollector<UiState<PelveLinInquiryModel>>,
    ) : FlowCollector<UiState<BankListTransferResponse>> {

        override suspend fun emit(value: UiState<BankListTransferResponse>) {
            val result = when (value) {
                is UiState.Loading -> UiState.Loading
                is UiState.Success -> {
                    // A Success with null results is reported as Failed, tagged BI_FAST_INQUIRY,
                    // with the response's message and code. The cast serves only as this null
                    // check.
                    val data = value.data.results as PelveLinInquiryResponseResult? // Get Data
                    if (data == null) { // Failed
                        UiState.Failed<PelveLinInquiryModel>(
                            failedMessage = value.data.message,
                            failedCode = value.data.code,
                            requestType = RequestStatus.BI_FAST_INQUIRY,
                        )
                    } else { // Success
                        UiState.Success(data = value.data.mapToCardDetail())
                    }
                }
                is UiState.Failed -> {
                    // When failedData is null, the message and code become empty strings; the
                    // upstream failedMessage and failedCode are not used.
                    val model = (value.failedData as BankListTransferResponse?)?.mapToCardDetail()
                    UiState.Failed(failedMessage = model?.message.orEmpty(), failedCode = model?.messageCode.orEmpty(), requestType = value.requestType)
                }
                is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode, requestType = RequestStatus.BI_FAST_INQUIRY)
            }
            userInfoCollector.emit(result)
        }
    }

}
