/*
 * Concrete BaseResponse subclass that lets Gson deserialize OTP request replies.
 */
package app.emailverification.model

import app.model.BaseResponse

class OtpResponse: BaseResponse<OtpResponseModel>()
