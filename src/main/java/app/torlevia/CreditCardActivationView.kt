package app.torlevia

import app.feature.listener.ResponseListener

/**
 * The presenter passes true before each request and never sends false itself.
 */
interface CreditCardActivationView : ResponseListener {
    fun showLoading(isShow : Boolean)
    fun showError(message: String)
    fun showSuccess()
    fun showActivationForm()
}
