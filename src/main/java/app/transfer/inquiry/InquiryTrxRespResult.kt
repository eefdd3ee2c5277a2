/*
 * Transfer inquiry reply whose payload is an InquiryTrxResp in BaseResponse.
 */
package app.transfer.inquiry

import app.model.BaseResponse

class InquiryTrxRespResult : BaseResponse<InquiryTrxResp>()
