/*
 * Turns a flow of debit card-change responses into a flow of message strings. collect wraps the
 * downstream collector in CreateDebitAddressCollector, which maps each upstream state as it
 * arrives and passes it on in the same order.
 */
package app.domain.usecase

import app.debitcard.model.DebitChangeCardResponseWrapper
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateDebitAddressFlow(
    val source: Flow<UiState<DebitChangeCardResponseWrapper>>
) : Flow<UiState<String>> {

    override suspend fun collect(collector: FlowCollector<UiState<String>>) {
        source.collect(CreateDebitAddressCollector(collector))
    }

    class CreateDebitAddressCollector(
        val collector: FlowCollector<UiState<String>>
    ) : FlowCollector<UiState<DebitChangeCardResponseWrapper>> {

        override suspend fun emit(value: UiState<DebitChangeCardResponseWrapper>) {
            // Unlike the purchase-status mapping, Failed and Error pass their requestType through
            // unchanged. Success keeps only data.message and drops the rest of the response.
            val mapped: UiState<String> = when (value) {
                UiState.Loading -> UiState.Loading
                is UiState.Error -> UiState.Error(value.throwable, value.errorCode, value.requestType)
                is UiState.Failed -> UiState.Failed(value.failedMessage, value.failedCode, requestType = value.requestType)
                is UiState.Success -> UiState.Success(value.data.message)
            }
            collector.emit(mapped)
        }
    }
}
