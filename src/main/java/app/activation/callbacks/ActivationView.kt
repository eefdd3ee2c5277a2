/*
 * Screen contract for activation: OTP step, error and message display, extending ResponseListener.
 */
package app.activation.callbacks

import app.feature.listener.ResponseListener

interface ActivationView : ResponseListener {
    fun showOtpScreen()
    fun showError()
    fun showMessage(message: String)
}
