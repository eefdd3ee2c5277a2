/*
 * Response type binding BaseResponse's payload type to ReOtpModel.
 */
package api.model

import app.model.BaseResponse

class ReOtpResponse : BaseResponse<ReOtpModel>()
