/*
 * Subclasses BaseResponse with CountingRequestMoneyResultResponse as its single type argument.
 */
package app.requestmoney

import app.model.BaseResponse

class CountingRequestMoneyResult : BaseResponse<CountingRequestMoneyResultResponse>()
