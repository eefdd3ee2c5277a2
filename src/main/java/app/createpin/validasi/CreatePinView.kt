package app.createpin.validasi

import app.feature.listener.RequestStatus
import app.feature.listener.ResponseListener

/**
 * onError and onThrowable come from ResponseListener; the presenter reports every failure through
 * them.
 */
interface CreatePinView : ResponseListener {
    fun showLoading(show: Boolean)
    fun showResult(data: Any)
    fun showPinError()
    fun onPinCreated()

    // The presenter reports a refused step with the reply's message and a failed request with its
    // throwable.
    fun onError(message: String) = onMessage(message, RequestStatus.NO_TYPE)
    fun onThrowable(error: Throwable) = onError(error, RequestStatus.NO_TYPE)
}
