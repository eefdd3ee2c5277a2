package app.card.response

import app.model.BaseResponse

/**
 * Same payload type as DrareZaLookupResponse, but a separate, non-interchangeable class.
 */
class LookUpResponse : BaseResponse<List<SelfServiceLookupResponseModel>>()
