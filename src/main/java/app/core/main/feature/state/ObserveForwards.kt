package app.core.main.feature.state

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow
import app.ui.extensions.observeWithLifecycle as observe

// The flow observer the PDAM payment status imports from this package; here it lives in
// app.ui.extensions.
fun <T> Flow<T>.observeWithLifecycle(lifecycleOwner: LifecycleOwner, minActiveState: Lifecycle.State, action: suspend (T) -> Unit) =
    observe(lifecycleOwner, minActiveState, action)
