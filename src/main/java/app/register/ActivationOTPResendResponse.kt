/*
 * Subclass of BaseResponse with its type argument fixed to ActivationOTPResendModel.
 */
package app.register

import app.model.BaseResponse

class ActivationOTPResendResponse : BaseResponse<ActivationOTPResendModel>()
