/*
 * Models a load as success with data, failed with a message and code, loading, or error with a
 * throwable. Loading and Error are typed Nothing, so the covariant R lets them stand for any
 * UiState.
 */
package app.ui.extensions

import app.feature.listener.RequestStatus

sealed class UiState<out R> {
    data class Success<T>(val data: T): UiState<T>()

    data class Failed<T>(
        val failedMessage: String,
        val failedCode: String,
        val failedData: T? = null,
        val requestType: RequestStatus = RequestStatus.NO_TYPE
    ): UiState<T>()

    object Loading: UiState<Nothing>()

    data class Error(
        val throwable: Throwable,
        val errorCode: Int? = null,
        val requestType: RequestStatus = RequestStatus.NO_TYPE
    ): UiState<Nothing>()
}
