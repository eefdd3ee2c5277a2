/*
 * Wraps an untyped state flow so that every collection runs the upstream through
 * FavoriteListCollector, producing list-typed states for the given collector.
 */
package app.domain.usecase

import app.payment.model.FavoriteTransferItem
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListFlow(private val upstream: Flow<UiState<*>>) : Flow<UiState<List<FavoriteTransferItem>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<FavoriteTransferItem>>>) {
        upstream.collect(FavoriteListCollector(collector))
    }
}
