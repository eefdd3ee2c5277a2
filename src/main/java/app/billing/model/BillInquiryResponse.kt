/*
 * Specializes the generic BaseResponse with BillInquiryResultResponse as its type argument, for
 * bill inquiries.
 */
package app.billing.model

import app.model.BaseResponse

class BillInquiryResponse : BaseResponse<BillInquiryResultResponse>()
