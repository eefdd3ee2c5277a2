/*
 * Specializes the generic BaseResponse with VirtualAccountInquiryResult as its type argument.
 */
package app.billing.model

import app.model.BaseResponse

class VirtualAccountInquiryResponse : BaseResponse<VirtualAccountInquiryResult>()
