/*
 * Converts each product-list state into a bank-list state and forwards it downstream, keeping
 * Loading and Error as they are.
 */
package app.domain.usecase

import app.billing.model.ProductListResponse
import app.payment.model.BankItemAndMethodItem
import app.ui.extensions.UiState
import app.util2.mapToListResponse
import kotlinx.coroutines.flow.FlowCollector

class BankListFlowCollector(
    private val collector: FlowCollector<UiState<List<BankItemAndMethodItem>>>
) : FlowCollector<UiState<ProductListResponse>> {
    override suspend fun emit(value: UiState<ProductListResponse>) {
        when (value) {
            is UiState.Loading -> collector.emit(UiState.Loading)
            is UiState.Success -> {
                // mapToListResponse supplies result, message and messageCode; a null or empty
                // result is reported as Failed, with an absent message or code becoming an empty
                // string.
                value.data.mapToListResponse().run {
                    val result: List<BankItemAndMethodItem>? = this.result
                    if (result.isNullOrEmpty().not()) collector.emit(UiState.Success(result!!))
                    else collector.emit(UiState.Failed(message.orEmpty(), messageCode.orEmpty()))
                }
            }
            is UiState.Failed -> {
                // When failedData is null, the safe call yields null, so let still runs and emits
                // Failed with empty message and code; requestType is carried over either way.
                value.failedData?.mapToListResponse()
                    .let {
                        collector.emit(
                            UiState.Failed<List<BankItemAndMethodItem>>(
                                failedMessage = it?.message.orEmpty(),
                                failedCode = it?.messageCode.orEmpty(),
                                requestType = value.requestType
                            )
                        )
                    }
            }
            is UiState.Error -> collector.emit(UiState.Error(value.throwable, value.errorCode))
        }
    }
}
