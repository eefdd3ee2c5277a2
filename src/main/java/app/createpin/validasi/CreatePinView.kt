package app.createpin.validasi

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
}
