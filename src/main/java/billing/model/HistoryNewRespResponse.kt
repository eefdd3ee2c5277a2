/*
 * Concrete BaseResponse whose payload is a single HistoryNewResp object.
 */
package billing.model

import app.model.BaseResponse

class HistoryNewRespResponse : BaseResponse<HistoryNewResp>()
