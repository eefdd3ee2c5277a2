/*
 * Turns a URL, an optional request body, a timeout and a content type into a flow of UiState
 * values of the given class.
 */
package app.data.remote.source

import app.ui.extensions.UiState
import kotlinx.coroutines.flow.Flow

interface ResultStreamSource {
    fun <T> stream(url: String, clazz : Class<T>,timeOut : Long, contentType : String): Flow<UiState<T>>
    fun <T> streamWithBody(url: String, body : Any, clazz : Class<T>,timeOut : Long, contentType : String): Flow<UiState<T>>
}
