/*
 * Concrete BaseResponse subclass that lets Gson deserialize OTP resend replies.
 */
package app.emailverification.model

import app.model.BaseResponse

class ReOtpResponse: BaseResponse<ReOtpResponseModel>()
