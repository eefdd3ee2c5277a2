/*
 * OTP response type whose payload from BaseResponse is typed Any.
 */
package app.forgot.pin.request

import app.model.BaseResponse

class ForgotPinOtpResponse : BaseResponse<Any>()
