/*
 * Binds BaseResponse's generic payload type to ReOtpModel for this reply.
 */
package api.model

import app.model.BaseResponse

class ApiResponse2 : BaseResponse<ReOtpModel>()
