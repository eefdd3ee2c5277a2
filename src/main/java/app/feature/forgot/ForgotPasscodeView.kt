/*
 * Callbacks the forgot-passcode screen exposes for toggling loading and moving to the next screen.
 */
package app.feature.forgot

import app.feature.listener.ResponseListener

interface ForgotPasscodeView : ResponseListener {
    fun showLoading(show: Boolean)
    fun showNextScreen()
}
