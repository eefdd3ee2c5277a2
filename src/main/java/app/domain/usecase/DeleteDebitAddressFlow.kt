/*
 * Maps a flow of DebitChangeCardResponseWrapper states to string states. A nested collector
 * forwards one mapped state for each upstream state, in order. Failed and Error pass through with
 * their fields, including requestType.
 */
package app.domain.usecase

import app.debitcard.model.DebitChangeCardResponseWrapper
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteDebitAddressFlow constructor(
    private val apiResultFlow: Flow<UiState<DebitChangeCardResponseWrapper>>,
) : Flow<UiState<String>> {

    override suspend fun collect(collector: FlowCollector<UiState<String>>) =
        apiResultFlow.collect(CollectedDeleteTransferFavorite(collector))

    class CollectedDeleteTransferFavorite constructor(
        private val userInfoCollector: FlowCollector<UiState<String>>,
    ) : FlowCollector<UiState<DebitChangeCardResponseWrapper>> {

        override suspend fun emit(value: UiState<DebitChangeCardResponseWrapper>) {
            val result = when (value) {
                is UiState.Loading -> UiState.Loading
                is UiState.Success -> UiState.Success(
                    data = value.data.message,
                )
                is UiState.Failed -> UiState.Failed(failedMessage = value.failedMessage, failedCode = value.failedCode, requestType = value.requestType)
                is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode, requestType = value.requestType)
            }
            userInfoCollector.emit(result)
        }
    }

}
