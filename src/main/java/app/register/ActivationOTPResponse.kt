/*
 * Subclass of BaseResponse with its type argument fixed to ActivationOTPModel.
 */
package app.register

import app.model.BaseResponse

class ActivationOTPResponse : BaseResponse<ActivationOTPModel>()
