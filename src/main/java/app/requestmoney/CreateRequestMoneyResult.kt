/*
 * Gives BaseResponse the CreateRequestMoneyResultResponse type as its payload type.
 */
package app.requestmoney

import app.model.BaseResponse

class CreateRequestMoneyResult : BaseResponse<CreateRequestMoneyResultResponse>()
