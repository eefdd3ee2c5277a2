/*
 * Converts untyped states from the transfer-purpose lookup into states carrying a list of
 * GeneralOptionModel. Success and failure payloads go through mapToBankInfo. Each rebuilt state is
 * forwarded downstream within the same emit call. Loading passes through, and errors keep only the
 * throwable and error code.
 */
package app.domain.usecase

import app.billing.model.PelveLinLookupResponseList
import app.model.GeneralOptionModel
import app.ui.extensions.UiState
import app.util2.mapToBankInfo
import kotlinx.coroutines.flow.FlowCollector

class PurposeListCollector(private val downstream: FlowCollector<UiState<List<GeneralOptionModel>>>) : FlowCollector<UiState<*>> {

    override suspend fun emit(value: UiState<*>) {
        val state = when (value) {
            is UiState.Loading -> UiState.Loading
            is UiState.Success<*> -> {
                // Success data must be a PelveLinLookupResponseList, otherwise the cast throws
                // ClassCastException.
                val body = mapToBankInfo(value.data as PelveLinLookupResponseList)
                // A null or empty result becomes Failed carrying the body's message and code.
                // Unlike FavoriteListCollector, no requestType is set here.
                if (body.result.isNullOrEmpty()) {
                    UiState.Failed(failedMessage = body.message.orEmpty(), failedCode = body.messageCode.orEmpty())
                } else {
                    UiState.Success(body.result)
                }
            }
            is UiState.Failed<*> -> {
                // A missing failedData yields an empty message and code, while the upstream
                // requestType is kept.
                val model = (value.failedData as PelveLinLookupResponseList?)?.let(::mapToBankInfo)

                UiState.Failed(
                    failedMessage = model?.message.orEmpty(),
                    failedCode = model?.messageCode.orEmpty(),
                    requestType = value.requestType,
                )
            }
            is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode)
        }
        downstream.emit(state)
    }
}
