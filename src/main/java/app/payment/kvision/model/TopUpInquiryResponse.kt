/*
 * Fixes BaseResponse's type argument to DataTopUpInquiryResult, so the type is concrete at
 * runtime.
 */
package app.payment.kvision.model

import app.model.BaseResponse

class TopUpInquiryResponse : BaseResponse<DataTopUpInquiryResult>()
