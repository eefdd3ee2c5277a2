/*
 * Callbacks for the OTP step, covering loading, a nullable error message and an OTP-sent notice.
 */
package app.feature.forgot

import app.feature.listener.ResponseListener

interface ForgotPinOtpView : ResponseListener {
    fun showLoading(show: Boolean)
    fun showError(message: String?)
    fun showOtpSent()
}
