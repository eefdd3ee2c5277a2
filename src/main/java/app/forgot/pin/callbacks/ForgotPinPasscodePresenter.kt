/*
 * Contract for submitting a passcode and cancelling the pending request.
 */
package app.forgot.pin.callbacks

import app.forgot.pin.request.ForgotPinInputPasscodeRequest

interface ForgotPinPasscodePresenter {
    fun submitPasscode(request: ForgotPinInputPasscodeRequest)
    fun dispose()
}
