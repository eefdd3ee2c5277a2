/*
 * Restarts block in a fresh coroutine whenever the lifecycle reaches minActiveState, cancels it
 * below that state, and suspends until the lifecycle is destroyed.
 */
package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun observeWithRepeatOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    noinline block: suspend CoroutineScope.() -> Unit,
) = lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState, block)
