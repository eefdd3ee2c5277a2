/*
 * Contract for verifying a forgot-PIN OTP and for requesting a new OTP, each returning an
 * Observable of its response type.
 */
package forgotpin.repository

import app.forgot.pin.request.ForgotPinInputOTPRequest
import app.forgot.pin.request.ForgotPinOtpResponse
import app.forgot.pin.request.ForgotPinReOTPResponse

interface ForgotPinOtpRepository {
    fun verifyOtp(request: ForgotPinInputOTPRequest): io.reactivex.Observable<ForgotPinOtpResponse>
    fun requestReOtp(): io.reactivex.Observable<ForgotPinReOTPResponse>
}
