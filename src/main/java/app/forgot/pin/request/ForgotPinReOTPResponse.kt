/*
 * Resend-OTP response whose payload is a ForgotPinReOTPModel.
 */
package app.forgot.pin.request

import app.model.BaseResponse

class ForgotPinReOTPResponse : BaseResponse<ForgotPinReOTPModel>()
