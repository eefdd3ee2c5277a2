package app.debitcard.model

import app.model.BaseResponse

/** Master-data lookup reply listing the reasons for requesting a new debit card. */
class DebitCardListResponseWrapper : BaseResponse<List<ReasonRequestCardResponseModel>>()
