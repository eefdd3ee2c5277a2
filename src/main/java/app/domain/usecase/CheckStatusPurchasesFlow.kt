/*
 * Turns a flow of purchase-status responses into a flow of status strings. collect hands the
 * source a CheckStatusPurchasesCollector that wraps the downstream collector. The source therefore
 * runs only when this flow is collected, and each upstream state is mapped and forwarded in order.
 */
package app.domain.usecase

import app.billing.model.CheckStatusPurchasesResponse
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckStatusPurchasesFlow(
    val source: Flow<UiState<CheckStatusPurchasesResponse>>
) : Flow<UiState<String>> {

    override suspend fun collect(collector: FlowCollector<UiState<String>>) {
        source.collect(CheckStatusPurchasesCollector(collector))
    }

    class CheckStatusPurchasesCollector(
        val collector: FlowCollector<UiState<String>>
    ) : FlowCollector<UiState<CheckStatusPurchasesResponse>> {

        override suspend fun emit(value: UiState<CheckStatusPurchasesResponse>) {
            // A Success with null results or a null statusCode becomes Success with an empty
            // string. Failed and Error are rebuilt from only their message or throwable and their
            // code.
            val mapped: UiState<String> = when (value) {
                UiState.Loading -> UiState.Loading
                is UiState.Success -> UiState.Success(value.data.results?.statusCode ?: "")
                is UiState.Failed -> UiState.Failed(value.failedMessage, value.failedCode)
                is UiState.Error -> UiState.Error(value.throwable, value.errorCode)
            }
            collector.emit(mapped)
        }
    }
}
