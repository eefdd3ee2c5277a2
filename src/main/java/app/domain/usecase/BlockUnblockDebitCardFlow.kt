/*
 * Turns debit card block or unblock response states into states that carry only the response
 * message. Each upstream value passes through in order as it is collected.
 */
package app.domain.usecase

import app.debitcard.model.DebitCardAddressBaseResponse
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockUnblockDebitCardFlow(private val upstream: Flow<UiState<out DebitCardAddressBaseResponse>>) : Flow<UiState<out String?>> {
    override suspend fun collect(collector: FlowCollector<UiState<out String?>>) {
        upstream.collect { value: UiState<out DebitCardAddressBaseResponse> ->
            val model = when (value) {
                is UiState.Failed -> {
                    // Map known failure codes to their request status
                    val reason = when (value.failedCode) {
                        "M82" -> RequestStatus.WRONG_PASSCODE
                        "M83" -> RequestStatus.BLOCKED_ACCOUNT
                        else -> RequestStatus.NO_TYPE
                    }
                   // The status chosen from the failure code replaces the upstream requestType.
                   // For example, code M83 yields BLOCKED_ACCOUNT, and any code not listed yields
                   // NO_TYPE.
                   UiState.Failed(value.failedMessage, value.failedCode, requestType = reason)
                }
                is UiState.Error -> {
                    UiState.Error(
                        value.throwable, value.errorCode, value.requestType)
                }
                UiState.Loading -> {
                    UiState.Loading
                }
                is UiState.Success -> {
                    // Success keeps only the message from the response body, and the emitted value
                    // type allows it to be null.
                    UiState.Success(value.data.message)
                }
            }
            collector.emit(model)
        }
    }

}
