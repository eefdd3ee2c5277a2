/*
 * Turns a flow of card-list wrapper states into states that hold lists of
 * DebitCardRequestReasonModel built by mapToItemList. Collecting it collects the upstream through
 * a RequestReasonCollector, which re-emits every state in order. Error codes, failure messages and
 * request types pass through unchanged.
 */
package app.domain.usecase

import app.debit.model.DebitCardRequestReasonModel
import app.debitcard.model.DebitCardListResponseWrapper
import app.ui.extensions.UiState
import app.util2.mapToItemList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DebitRequestReasonFlow(private val upstream: Flow<UiState<DebitCardListResponseWrapper>>):Flow<UiState<List<DebitCardRequestReasonModel>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<DebitCardRequestReasonModel>>>) {
        upstream.collect(RequestReasonCollector(collector))
    }

    class RequestReasonCollector(private val collector:FlowCollector<UiState<List<DebitCardRequestReasonModel>>>):FlowCollector<UiState<DebitCardListResponseWrapper>>{
        override suspend fun emit(value: UiState<DebitCardListResponseWrapper>) {
            when(value){
                is UiState.Error->{
                    collector.emit(UiState.Error(value.throwable,value.errorCode,value.requestType))
                }
                is UiState.Failed -> {
                    // Failure data is mapped the same way as success data; a null failedData gives
                    // null, and a non-null value of another type makes the cast throw.
                    collector.emit(UiState.Failed(value.failedMessage,value.failedCode,(value.failedData as DebitCardListResponseWrapper?)?.mapToItemList(),value.requestType))
                }
                is UiState.Loading -> {
                    collector.emit(UiState.Loading)
                }
                is UiState.Success ->{
                    collector.emit(UiState.Success(value.data.mapToItemList()))
                }
            }
        }

    }

}
