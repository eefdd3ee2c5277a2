/*
 * Maps a flow of KpItemListResponse states to lists of GeneralOptionModel. The upstream is
 * collected through a nested collector that converts each state and forwards it in order. Failed
 * and Error keep their message, code, throwable and requestType.
 */
package app.domain.usecase

import api.model.KpItemListResponse
import app.model.GeneralOptionModel
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetMasterDataLocationFlow constructor(
    private val apiResultFlow: Flow<UiState<KpItemListResponse>>,
) : Flow<UiState<List<GeneralOptionModel>>> {

    override suspend fun collect(collector: FlowCollector<UiState<List<GeneralOptionModel>>>) =
        apiResultFlow.collect(CollectedMasterDataLocationFlow(collector))

    class CollectedMasterDataLocationFlow constructor(
        private val userInfoCollector: FlowCollector<UiState<List<GeneralOptionModel>>>,
    ) : FlowCollector<UiState<KpItemListResponse>> {

        override suspend fun emit(value: UiState<KpItemListResponse>) {
            val result = when (value) {
                is UiState.Loading -> UiState.Loading
                is UiState.Success -> UiState.Success(
                    data = value.data.results.orEmpty().map { GeneralOptionModel(code = it.code.orEmpty(), title = it.title.orEmpty(), lookupCode = it.zip.orEmpty()) },
                )
                is UiState.Failed -> UiState.Failed(failedMessage = value.failedMessage, failedCode = value.failedCode, requestType = value.requestType)
                is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode, requestType = value.requestType)
            }
            userInfoCollector.emit(result)
        }
    }

}
