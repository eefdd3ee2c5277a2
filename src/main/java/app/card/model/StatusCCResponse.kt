/*
 * Binds BaseResponse to StatusCCResp so Gson has a concrete status payload type.
 */
package app.card.model

import app.model.BaseResponse

class StatusCCResponse: BaseResponse<StatusCCResp>()
