/*
 * Turns untyped UI states from the favourites request into states carrying a list of
 * FavoriteTransferItem. Success and failure payloads are converted with mapToAccountDetail. Each
 * rebuilt state is emitted to the downstream collector before emit returns. Loading passes
 * through, and errors keep only the throwable and error code.
 */
package app.domain.usecase

import app.billing.model.FavoriteResponse
import app.payment.model.FavoriteTransferItem
import app.ui.extensions.UiState
import app.feature.listener.RequestStatus
import app.util2.mapToAccountDetail
import kotlinx.coroutines.flow.FlowCollector

class FavoriteListCollector(private val downstream: FlowCollector<UiState<List<FavoriteTransferItem>>>) : FlowCollector<UiState<*>> {

    override suspend fun emit(value: UiState<*>) {
        val state = when (value) {
            is UiState.Loading -> UiState.Loading
            is UiState.Success<*> -> {
                val body = mapToAccountDetail(value.data as FavoriteResponse)
                // A null or empty result list is reported as Failed with DATA_EMPTY, so downstream
                // never receives an empty Success list.
                if (body.result.isNullOrEmpty()) {
                    UiState.Failed(
                        failedMessage = body.message.orEmpty(),
                        failedCode = body.messageCode.orEmpty(),
                        requestType = RequestStatus.DATA_EMPTY,
                    )
                } else {
                    UiState.Success(body.result)
                }
            }
            is UiState.Failed<*> -> {
                // failedData may be absent; in that case the message and code fall back to empty
                // strings, while the upstream requestType is kept.
                val model = (value.failedData as FavoriteResponse?)?.let(::mapToAccountDetail)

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
