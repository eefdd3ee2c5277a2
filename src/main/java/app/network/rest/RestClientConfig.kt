/*
 * Pairs a RestServiceFactory with the media type for UTF-8 JSON request bodies.
 */
package app.network.rest

import okhttp3.MediaType

class RestClientConfig(val restClient: RestServiceFactory) {

    val jsonMediaType: MediaType? = MediaType.parse("application/json; charset=utf-8")

}
