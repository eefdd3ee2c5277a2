/*
 * Binds BaseResponse's generic payload type to VKYCData for this reply.
 */
package api.model

import app.model.BaseResponse

class VKYCDataResponse : BaseResponse<VKYCData>()
