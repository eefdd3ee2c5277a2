/*
 * Types the OTP validation response so its payload parses as CCValidationOTPResult.
 */
package app.creditcard

import app.model.BaseResponse

class CcValidationOtpResponse : BaseResponse<CCValidationOTPResult>()
