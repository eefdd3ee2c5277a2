/*
 * Wraps a provider-list flow so collectors receive only the bill products of the one provider
 * whose slug equals bankCode.
 */
package app.domain.usecase

import app.billing.model.BillProviderListResponse
import app.payment.model.BillProductItem
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BillProductListFlow(
    private val upstream: Flow<UiState<BillProviderListResponse>>,
    private val bankCode: String
) : Flow<UiState<List<BillProductItem>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<BillProductItem>>>) {
        // bankCode travels into each new converter.
        upstream.collect(BillProductListFlowCollector(collector, bankCode))
    }
}
