/*
 * Waits timeDelay milliseconds unless the previous state was Loading, in which case it returns at
 * once.
 */
package app.ui.extensions

import kotlinx.coroutines.delay

internal suspend fun delayAfterLoading(
    previousState: UiState<Any>,
    timeDelay: Long,
) {
    if (previousState != UiState.Loading) {
        delay(timeDelay)
    }
}
