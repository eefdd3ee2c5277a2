/*
 * Wraps one BillerPaymentInquiryResult in the shared BaseResponse envelope.
 */
package app.biller.model

import app.model.BaseResponse

class BillerPaymentInquiryResponse : BaseResponse<BillerPaymentInquiryResult>()
