package app.ui.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects this flow in [lifecycleOwner]'s scope while it is at least [minActiveState], handing
 * each value to [action]; collection restarts from the start when the lifecycle comes back.
 */
fun <T> Flow<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State, action: suspend (T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        flowWithLifecycle(lifecycleOwner.lifecycle, minActiveState).collect { action(it) }
    }
}

/** [observeWithLifecycle] into a [collector] (as the PDAM confirmation calls it). */
fun <T> Flow<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State, collector: FlowCollector<T>) =
    observeWithLifecycle(lifecycleOwner, minActiveState) { collector.emit(it) }
