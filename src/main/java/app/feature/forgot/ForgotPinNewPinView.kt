/*
 * Callbacks for the new-PIN step, which toggle loading and show a phone model carrying a nullable
 * session.
 */
package app.feature.forgot

import app.forgot.pin.request.ForgotPinInputPhoneModel
import app.feature.listener.ResponseListener

interface ForgotPinNewPinView : ResponseListener {
    fun showLoading(show: Boolean)
    fun showPhoneModel(model: ForgotPinInputPhoneModel)
}
