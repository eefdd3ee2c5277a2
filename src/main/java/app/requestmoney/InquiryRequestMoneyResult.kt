/*
 * Subclasses BaseResponse with InquiryRequestMoneyResultResponse as its type argument.
 */
package app.requestmoney

import app.model.BaseResponse

class InquiryRequestMoneyResult(): BaseResponse<InquiryRequestMoneyResultResponse>()
