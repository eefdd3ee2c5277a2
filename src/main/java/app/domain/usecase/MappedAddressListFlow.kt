/*
 * A cold Flow adapter: collecting it collects the source flow, passing each upstream UiState
 * through a wrapping collector that translates it and re-emits it downstream in the same order.
 * There is no buffering and no extra coroutine, so each value is emitted in the collector's own
 * context before the next upstream value is handled. Only the Failed and Success payloads go
 * through mapToDetailList, and the Error fields and Failed request type are copied across
 * unchanged.
 */
package app.domain.usecase

import app.debit.model.DebitCardAddressModel
import app.debitcard.model.DebitCardAddressResponse
import app.ui.extensions.UiState
import app.util2.mapToDetailList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Mengonversi [UiState] `DebitCardAddressResponse` → `List<DebitCardAddressModel>` mempertahankan variannya. */
internal class MappedAddressListFlow(
    private val source: Flow<UiState<DebitCardAddressResponse>>,
) : Flow<UiState<List<DebitCardAddressModel>>> {
    /**
     * Each call to collect starts a new collection of source, so the mapping runs again for every
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<UiState<List<DebitCardAddressModel>>>) {
        source.collect(MappingCollector(collector))
    }

    private class MappingCollector(
        private val downstream: FlowCollector<UiState<List<DebitCardAddressModel>>>,
    ) : FlowCollector<UiState<DebitCardAddressResponse>> {
        override suspend fun emit(value: UiState<DebitCardAddressResponse>) {
            downstream.emit(
                when (value) {
                    is UiState.Loading -> UiState.Loading
                    is UiState.Error -> UiState.Error(value.throwable, value.errorCode, value.requestType)
                    is UiState.Failed -> UiState.Failed(value.failedMessage, value.failedCode, value.failedData?.mapToDetailList(), value.requestType)
                    is UiState.Success -> UiState.Success(
                        value.data.mapToDetailList(),
                    )

                },
            )
        }
    }
}
