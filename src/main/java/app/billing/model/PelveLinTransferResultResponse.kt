package app.billing.model

import app.model.BaseResponse

/**
 * Typed envelope: its data payload deserializes straight into PaymentPelveLinTransferResult.
 */
class PelveLinTransferResultResponse : BaseResponse<PaymentPelveLinTransferResult>()
