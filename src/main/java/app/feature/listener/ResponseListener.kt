/*
 * Receives either a throwable or a message, each paired with a request status.
 */
package app.feature.listener

interface ResponseListener {
    fun onError(throwable: Throwable, status: RequestStatus)

    fun onMessage(message: String, status: RequestStatus)
}
