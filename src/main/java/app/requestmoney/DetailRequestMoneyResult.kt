/*
 * Binds the BaseResponse envelope to a DetailRequestMoneyResultResponse payload.
 */
package app.requestmoney

import app.model.BaseResponse

class DetailRequestMoneyResult: BaseResponse<DetailRequestMoneyResultResponse>()
