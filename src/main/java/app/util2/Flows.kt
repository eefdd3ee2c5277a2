@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

package app.util2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.data.remote.source.ResultStreamSource
import app.ui.extensions.UiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Content type of the bank's request bodies. */
private const val JSON_CONTENT_TYPE = "application/json"

/** Request timeout in seconds when a call gives none. */
private const val DEFAULT_TIMEOUT = 30

/** Runs the flow once in [scope] and shares its results with every collector, from now on. */
fun <T> Flow<T>.asSharedFlow(scope: CoroutineScope): SharedFlow<T> = shareIn(scope, SharingStarted.Eagerly)

/** Runs the flow once in [scope] and keeps its latest result; null until the first one. */
fun <T> Flow<T>.asStateFlow(scope: CoroutineScope): StateFlow<T?> = stateIn(scope, SharingStarted.Eagerly, null)

/** The flow, going on only with requests that stayed unchanged for [timeoutMillis]. */
@OptIn(FlowPreview::class)
fun <T> timeoutFlow(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounce(timeoutMillis)

/** Runs [block] whenever the screen is started, and cancels it when the screen stops. */
fun LifecycleOwner.collectWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED, block) }
}

/** Posts [body] as JSON to [url] and reads the reply as [clazz]. */
fun <T> ResultStreamSource.requestWithObject(
    url: String,
    body: Any,
    clazz: Class<T>,
    timeout: Int = DEFAULT_TIMEOUT
): Flow<UiState<T>> = streamWithBody(url, body, clazz, timeout.toLong(), JSON_CONTENT_TYPE)

/** Calls [url] without a body and reads the reply as [clazz]. */
fun <T> ResultStreamSource.requestWithDefaults(
    url: String,
    clazz: Class<T>,
    timeout: Int = DEFAULT_TIMEOUT
): Flow<UiState<T>> = stream(url, clazz, timeout.toLong(), JSON_CONTENT_TYPE)
