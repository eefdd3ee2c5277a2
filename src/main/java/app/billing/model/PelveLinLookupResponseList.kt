/*
 * Binds a BaseResponse whose payload is a list of lookup entries.
 */
package app.billing.model

import app.model.BaseResponse

class PelveLinLookupResponseList : BaseResponse<List<PelveLinLookupResponseModel>>()
