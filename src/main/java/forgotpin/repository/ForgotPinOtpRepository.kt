package forgotpin.repository

import app.forgot.pin.request.ForgotPinInputOTPRequest
import app.forgot.pin.request.ForgotPinOtpResponse
import app.forgot.pin.request.ForgotPinReOTPResponse

interface ForgotPinOtpRepository {
    fun verifyOtp(request: ForgotPinInputOTPRequest): p.c.c<ForgotPinOtpResponse>
    fun requestReOtp(): p.c.c<ForgotPinReOTPResponse>
}
