/*
 * Contract for submitting a phone number and cancelling the request.
 */
package app.forgot.pin.callbacks

import app.forgot.pin.request.ForgotPinInputPhoneRequest

interface ForgotPinPhonePresenter {
    fun submitPhone(request:ForgotPinInputPhoneRequest)
    fun dispose()
}
