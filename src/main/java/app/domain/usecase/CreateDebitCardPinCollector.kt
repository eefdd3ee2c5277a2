/*
 * Adapts a stream of untyped UI states into string states for the debit card PIN result. Each
 * incoming state is rebuilt and forwarded to the downstream collector within the same emit call.
 * Success keeps only the response message, failures get a status chosen from their code, and
 * loading and errors pass through.
 */
package app.domain.usecase

import app.debitcard.model.DebitRawResponse
import app.feature.listener.RequestStatus
import app.ui.extensions.UiState
import kotlinx.coroutines.flow.FlowCollector

class CreateDebitCardPinCollector(private val downstream: FlowCollector<UiState<String>>) : FlowCollector<UiState<*>> {

    override suspend fun emit(value: UiState<*>) {
        val state = when (value) {
            is UiState.Loading -> UiState.Loading
            is UiState.Success<*> -> UiState.Success((value.data as DebitRawResponse).message)
            is UiState.Failed<*> -> {
                // Only three codes get a specific status: "M82" gives WRONG_PASSCODE, while any
                // other code, say "X01", gives NO_TYPE. The incoming requestType is replaced by
                // this value.
                val type = when (value.failedCode) {
                    "DC7" -> RequestStatus.DCM_FAILED_ACTIVATION
                    "M82" -> RequestStatus.WRONG_PASSCODE
                    "M83" -> RequestStatus.BLOCKED_ACCOUNT
                    else -> RequestStatus.NO_TYPE
                }
                UiState.Failed(
                    failedMessage = value.failedMessage,
                    failedCode = value.failedCode,
                    requestType = type,
                )
            }
            is UiState.Error -> UiState.Error(throwable = value.throwable, errorCode = value.errorCode, requestType = value.requestType)
        }
        downstream.emit(state)
    }
}
