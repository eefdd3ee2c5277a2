/*
 * Specializes the generic BaseResponse with BillPaymentResult as its type argument, for bill
 * payments.
 */
package app.billing.model

import app.model.BaseResponse

class BillPaymentResponse : BaseResponse<BillPaymentResult>()
