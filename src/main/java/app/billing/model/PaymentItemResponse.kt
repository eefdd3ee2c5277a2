package app.billing.model

import app.model.BaseResponse

/**
 * Fixes BaseResponse's type argument to ScheduleCreateTransferResult for this response.
 */
class PaymentItemResponse : BaseResponse<ScheduleCreateTransferResult>()
