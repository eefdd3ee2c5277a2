package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

/** Hands each value of [flow] to [action] while [lifecycleOwner] is at least [lifecycleState]. */
suspend fun <T : Any> ObserveWithLifecycle(
    flow: Flow<T>,
    lifecycleOwner: LifecycleOwner,
    lifecycleState: Lifecycle.State,
    action: suspend (value: T) -> Unit
) = observeWithLifecycle(flow, lifecycleOwner, lifecycleState, action)
