package app.activation.callbacks

import app.feature.listener.ResponseListener

/**
 * Callbacks of the registration screen.
 */
interface RegisterView : ResponseListener {
    /**
     * Screen callbacks, added to those inherited from ResponseListener.
     */
    fun showLoading()
    fun hideLoading()
    fun showErrorDialog()
    fun onRegisterSuccess()
}
