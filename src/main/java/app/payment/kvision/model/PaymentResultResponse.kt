/*
 * Fixes BaseResponse's type argument to DataPaymentResult, so the type is concrete at runtime.
 */
package app.payment.kvision.model

import app.model.BaseResponse

class PaymentResultResponse : BaseResponse<DataPaymentResult>()
