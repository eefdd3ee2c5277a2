/*
 * Typed response carrying a list of SelfServiceLookupResponseModel entries.
 */
package app.card.response

import app.model.BaseResponse

class DrareZaLookupResponse : BaseResponse<List<SelfServiceLookupResponseModel>>()
