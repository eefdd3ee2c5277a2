/*
 * On each collect, runs the upstream through CreateDebitCardPinCollector, so the mapping happens
 * lazily for every collector.
 */
package app.domain.usecase

import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreateDebitCardPinFlow(private val upstream: Flow<UiState<*>>) : Flow<UiState<String>> {

    override suspend fun collect(collector: FlowCollector<UiState<String>>) {
        upstream.collect(CreateDebitCardPinCollector(collector))
    }
}
