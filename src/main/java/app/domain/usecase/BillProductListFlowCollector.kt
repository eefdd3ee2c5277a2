/*
 * Narrows each provider-list state to one provider's product list; Loading and Error pass through,
 * and a missing or empty list becomes Failed.
 */
package app.domain.usecase

import app.billing.model.BillProviderListResponse
import app.payment.model.BillProductItem
import app.payment.model.BillProviderItem
import app.ui.extensions.UiState
import app.util2.mapToTransactionGroup
import kotlinx.coroutines.flow.FlowCollector

class BillProductListFlowCollector(
    private val collector: FlowCollector<UiState<List<BillProductItem>>>,
    private val bankCode: String
) : FlowCollector<UiState<BillProviderListResponse>> {
    override suspend fun emit(value: UiState<BillProviderListResponse>) {
        when (value) {
            is UiState.Loading -> collector.emit(UiState.Loading)
            is UiState.Success -> {
                // Example: providers slugged A and B with bankCode B emit B's products; with two
                // providers slugged B, only the first counts.
                val response = value.data.mapToTransactionGroup()
                // Falls back to an empty provider when no slug matches
                val bankProvider = response.result?.firstOrNull {
                    it.providerSlug == bankCode
                } ?: BillProviderItem()
                val list = bankProvider.providerProducts
                if (list.isNullOrEmpty().not()) collector.emit(UiState.Success(list!!))
                else collector.emit(UiState.Failed(response.message.orEmpty(), response.messageCode.orEmpty(), list))
            }
            is UiState.Failed -> {
                // A null failedData still yields Failed with empty message and code.
                value.failedData?.mapToTransactionGroup()
                    .let {
                        collector.emit(
                            UiState.Failed(
                                failedMessage = it?.message.orEmpty(),
                                failedCode = it?.messageCode.orEmpty()
                            )
                        )
                    }
            }
            is UiState.Error -> collector.emit(UiState.Error(value.throwable, value.errorCode))
        }
    }
}
