/*
 * Wraps an untyped state flow; each collect runs the upstream through ScheduleTransferCollector,
 * so callers receive ScheduleCreateTransferModel states mapped per emission.
 */
package app.domain.usecase

import app.payment.model.ScheduleCreateTransferModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScheduleTransferFlow(private val upstream: Flow<UiState<*>>) : Flow<UiState<ScheduleCreateTransferModel>> {

    override suspend fun collect(collector: FlowCollector<UiState<ScheduleCreateTransferModel>>) {
        upstream.collect(ScheduleTransferCollector(collector))
    }
}
