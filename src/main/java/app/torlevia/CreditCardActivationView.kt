package app.torlevia

import app.feature.listener.RequestStatus
import app.feature.listener.ResponseListener

/**
 * The presenter passes true before each request and never sends false itself.
 */
interface CreditCardActivationView : ResponseListener {
    fun showLoading(isShow : Boolean)
    fun showError(message: String)
    fun showSuccess()
    fun showActivationForm()

    // The presenter's consumers name the steps: birth date checked -> ask the passcode, passcode
    // checked -> activate, card activated (the reply's session key), a refused step -> its message.
    fun onBirthDateValidated() = showActivationForm()
    fun onPasscodeVerified() = showSuccess()
    fun onActivationSuccess(sessionKey: String) = showError(sessionKey)
    fun onRequestFailed(message: String, status: RequestStatus) = onMessage(message, status)
}
