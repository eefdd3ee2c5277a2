/*
 * Fixes BaseResponse's type argument to CancelRequestMoneyResultResponse, so the generic envelope
 * carries that payload.
 */
package app.requestmoney

import app.model.BaseResponse

class CancelRequestMoneyResult : BaseResponse<CancelRequestMoneyResultResponse>()
