/*
 * Contract for checking an OTP, asking for a resend, and cleanup.
 */
package app.forgot.pin.callbacks

import app.forgot.pin.request.ForgotPinInputOTPRequest

interface ForgotPinOtpPresenter {
    fun submitOtp(request:ForgotPinInputOTPRequest)
    fun resendOtp()
    fun dispose()
}
