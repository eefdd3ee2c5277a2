/*
 * Specializes BaseResponse, using PaymentRequestMoneyResult as its payload type.
 */
package app.requestmoney

import app.model.BaseResponse

class RequestMoneyPageResult: BaseResponse<PaymentRequestMoneyResult>()
