/*
 * Turns a flow of PaymentItemResponse states into ScheduleCreateTransferModel states. The collect
 * method subscribes the nested collector to the upstream flow. That collector's emit maps each
 * incoming state and forwards exactly one result downstream, in order. Nothing runs until collect
 * is called, and each call collects the upstream again.
 */
package app.domain.usecase

import app.billing.model.PaymentItemResponse
import app.billing.model.ScheduleCreateTransferResult
import app.payment.model.ScheduleCreateTransferModel
import app.ui.extensions.UiState
import app.util2.mapToTransactionDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateScheduleTransferFlow constructor(
    private val apiResultFlow: Flow<UiState<PaymentItemResponse>>,
) : Flow<UiState<ScheduleCreateTransferModel>> {

    override suspend fun collect(collector: FlowCollector<UiState<ScheduleCreateTransferModel>>) =
        apiResultFlow.collect(CollectedCreateScheduleTransferTransfer(collector))

    class CollectedCreateScheduleTransferTransfer constructor(
        private val userInfoCollector: FlowCollector<UiState<ScheduleCreateTransferModel>>,
    ) : FlowCollector<UiState<PaymentItemResponse>> {

        override suspend fun emit(value: UiState<PaymentItemResponse>) {
            val result = when (value) {
                is UiState.Loading -> UiState.Loading
                is UiState.Success -> {
                    // The cast result is used only as a null check. A Success whose results are
                    // null becomes Failed, carrying the response's own message and code.
                    val data = value.data.results as ScheduleCreateTransferResult? // Get Data
                    if (data == null) { // Failed
                        UiState.Failed<ScheduleCreateTransferModel>(failedMessage = value.data.message, failedCode = value.data.code)
                    } else { // Success
                        val mapData = value.data.mapToTransactionDetail()
                        UiState.Success(data = mapData)
                    }
                }
                is UiState.Failed -> {
                    // The upstream failedMessage and failedCode are discarded. Both values come
                    // from the mapped failedData, and they become empty strings when failedData is
                    // null.
                    val model = (value.failedData as PaymentItemResponse?)?.mapToTransactionDetail()
                    UiState.Failed(failedMessage = model?.message.orEmpty(), failedCode = model?.messageCode.orEmpty(), requestType = value.requestType)
                }
                is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode)
            }
            userInfoCollector.emit(result)
        }
    }

}
