/*
 * Contract for submitting a new PIN and releasing pending work.
 */
package app.forgot.pin.callbacks

import app.forgot.pin.request.ForgotPinInputNewPinRequest

interface ForgotPinNewPinPresenter {
    fun submitNewPin(request:ForgotPinInputNewPinRequest)
    fun dispose()
}
