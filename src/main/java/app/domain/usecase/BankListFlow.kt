/*
 * Turns a flow of product-list states into a flow of bank-and-method list states; nothing runs
 * until it is collected.
 */
package app.domain.usecase

import app.billing.model.ProductListResponse
import app.payment.model.BankItemAndMethodItem
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BankListFlow(
    private val upstream: Flow<UiState<ProductListResponse>>
) : Flow<UiState<List<BankItemAndMethodItem>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<BankItemAndMethodItem>>>) {
        // Each collect restarts upstream with its own converter.
        upstream.collect(BankListFlowCollector(collector))
    }
}
