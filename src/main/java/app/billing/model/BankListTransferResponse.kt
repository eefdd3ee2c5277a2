package app.billing.model

import app.model.BaseResponse

/**
 * Typed envelope of the BI-FAST inquiry; its payload is a PelveLinInquiryResponseResult.
 */
class BankListTransferResponse : BaseResponse<PelveLinInquiryResponseResult>()
