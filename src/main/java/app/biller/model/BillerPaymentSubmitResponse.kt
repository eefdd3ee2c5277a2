package app.biller.model

import app.model.BaseResponse

/**
 * Submit envelope whose result payload is typed as BillerPaymentSubmitResult.
 */
class BillerPaymentSubmitResponse : BaseResponse<BillerPaymentSubmitResult>()
