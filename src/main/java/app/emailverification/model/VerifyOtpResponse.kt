/*
 * Concrete BaseResponse subclass for OTP verification replies, with its payload typed as Any.
 */
package app.emailverification.model

import app.model.BaseResponse

class VerifyOtpResponse: BaseResponse<Any>()
