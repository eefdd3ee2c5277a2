/*
 * Wraps a PLN payment inquiry result in the shared response envelope.
 */
package app.biller.model

import app.model.BaseResponse

/**
 * Fixes the BaseResponse type argument so that deserialization sees a concrete result type.
 */
class PlnPaymentInquiryResponse: BaseResponse<PlnPaymentInquiryResult>()
