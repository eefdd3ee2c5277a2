/*
 * Binds BaseResponse to MiniHistoryResp so Gson has a concrete payload type.
 */
package app.account.model

import app.model.BaseResponse

class MiniHistoryRespEnvelope: BaseResponse<MiniHistoryResp>()
