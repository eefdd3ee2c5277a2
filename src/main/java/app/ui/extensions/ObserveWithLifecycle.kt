/*
 * Collects upstream only while the owner's lifecycle is at least minActiveState, stopping below
 * that state and restarting on return, and passes each value to block.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow

internal suspend fun <T : Any> observeWithLifecycle(
    upstream: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    block: suspend (value: T) -> Unit
) {
    upstream.flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect { block(it) }
}
