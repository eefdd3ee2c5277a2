package app.billing.model

import app.model.BaseResponse

/**
 * Typed envelope whose payload deserializes as KPProduct.
 */
class BankListTransferResponse : BaseResponse<KPProduct>()
