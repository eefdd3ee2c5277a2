/*
 * Specializes the generic BaseResponse with TransferOtherBankInquiryResult as its type argument,
 * for other-bank transfer inquiries.
 */
package app.billing.model

import app.model.BaseResponse

class TransferOtherBankInquiryResponse : BaseResponse<TransferOtherBankInquiryResult>()
