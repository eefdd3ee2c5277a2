/*
 * Contract for the PIN activation steps (save, verify and check), plus releasing subscriptions.
 */
package app.pin

import app.register.ActivationOTPRequest
import app.register.ActivationOTPResendRequest
import app.register.ActivationPasscodeRequest

interface PinPresenter {

    fun savePin(model: ActivationOTPRequest)
    fun verifyPin(model: ActivationPasscodeRequest)
    fun checkPin(model: ActivationOTPResendRequest)
    fun dispose()
}
