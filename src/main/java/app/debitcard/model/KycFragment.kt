package app.debitcard.model

import app.model.BaseResponse

/**
 * Payload is a list of PaymentView, fixed in the signature for Gson reflection.
 */
class KycFragment : BaseResponse<List<PaymentView>>()
