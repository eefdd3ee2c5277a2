/*
 * Fixes BaseResponse's payload type to NeedVCallAgentModel for deserialization.
 */
package api.model

import app.model.BaseResponse

class ResultDataResponse : BaseResponse<NeedVCallAgentModel>()
