/*
 * Merges a flow of paired UI states into one UI state holding a paired value, so two loads can
 * drive a single screen state. Each incoming pair is checked first element first. An Error or
 * Failed emits once and ends handling of that pair, while Loading is emitted and checking goes on.
 * One pair can therefore yield several emissions or none.
 */
package app.ui.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun <T, U> Flow<Pair<UiState<T>, UiState<U>>>.asUiStatePair(): Flow<UiState<Pair<T, U>>> {
    // Forwards Loading, Error and Failed of either state; emits Success only when both states hold data
    return flow {
        this@asUiStatePair.collect { value ->
            val (first, second) = value
            var uiStateDetail: UiState<Pair<T, U>>
            var firstState: T? = null
            // An Error or Failed in the first state wins: the second state is never looked at, so
            // its own error is dropped.
            when (first) {
                is UiState.Loading -> {
                    // Loading does not return, so the second state is still checked. For example,
                    // Loading with Error emits Loading then Error, and Loading with Loading emits
                    // Loading twice.
                    uiStateDetail = UiState.Loading
                    emit(uiStateDetail)
                }

                is UiState.Error -> {
                    uiStateDetail = UiState.Error(
                        throwable = first.throwable,
                        errorCode = first.errorCode,
                        requestType = first.requestType
                    )
                    emit(uiStateDetail)
                    return@collect
                }

                is UiState.Failed -> {
                    uiStateDetail = UiState.Failed(
                        failedMessage = first.failedMessage,
                        failedCode = first.failedCode,
                        requestType = first.requestType
                    )
                    emit(uiStateDetail)
                    return@collect
                }

                is UiState.Success -> {
                    firstState = first.data
                }
            }
            var secondState: U? = null
            when (second) {
                is UiState.Loading -> {
                    uiStateDetail = UiState.Loading
                    emit(uiStateDetail)
                }

                is UiState.Error -> {
                    uiStateDetail = UiState.Error(
                        throwable = second.throwable,
                        errorCode = second.errorCode,
                        requestType = second.requestType
                    )
                    emit(uiStateDetail)
                    return@collect
                }

                is UiState.Failed -> {
                    uiStateDetail = UiState.Failed(
                        failedMessage = second.failedMessage,
                        failedCode = second.failedCode,
                        requestType = second.requestType
                    )
                    emit(uiStateDetail)
                    return@collect
                }

                is UiState.Success -> {
                    secondState = second.data
                }
            }
            // Either value is null when its side was Loading or when its Success held null data;
            // then nothing more is emitted for this pair.
            if (firstState != null && secondState != null) {
                uiStateDetail = UiState.Success(
                    Pair(
                        firstState,
                        secondState
                    )
                )
                emit(uiStateDetail)
            }
        }
    }
}
