/*
 * On each collect, feeds the upstream through PurposeListCollector, so callers receive
 * GeneralOptionModel list states mapped per emission.
 */
package app.domain.usecase

import app.model.GeneralOptionModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PurposeListFlow(private val upstream: Flow<UiState<*>>) : Flow<UiState<List<GeneralOptionModel>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<GeneralOptionModel>>>) {
        upstream.collect(PurposeListCollector(collector))
    }
}
