/*
 * Converts debit card PIN reset response states into states that carry only the response message,
 * with one output per upstream value, in order.
 */
package app.domain.usecase

import app.debitcard.model.DebitNoContentResponse
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResetDebitCardPinFlow(private val upstream: Flow<UiState<out DebitNoContentResponse>>) : Flow<UiState<out String?>> {
    override suspend fun collect(collector: FlowCollector<UiState<out String?>>) {
        upstream.collect { value: UiState<out DebitNoContentResponse> ->
            val model = when (value) {
                is UiState.Failed -> {
                    // Map known failure codes to their request status
                    val requestStatus: RequestStatus = when (value.failedCode) {
                        "M82" -> RequestStatus.WRONG_PASSCODE
                        "M83" -> RequestStatus.BLOCKED_ACCOUNT
                        else -> RequestStatus.NO_TYPE
                    }
                   // The status from the failure code replaces the upstream requestType: M82 gives
                   // WRONG_PASSCODE, M83 gives BLOCKED_ACCOUNT, and every other code gives
                   // NO_TYPE.
                   UiState.Failed(value.failedMessage, value.failedCode,
                       requestType = requestStatus)
                }
                is UiState.Error -> {
                    // Errors keep the upstream requestType, unlike failures, which are retagged
                    // above.
                    UiState.Error(
                        value.throwable, value.errorCode, value.requestType)
                }
                UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    val m = value.data
                    // Only the message of the response is emitted, and the rest of the body is
                    // dropped.
                    UiState.Success(m.message)
                }
            }
            collector.emit(model)
        }
    }

}
