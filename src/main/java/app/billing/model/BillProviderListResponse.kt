/*
 * Parses a provider list as the payload of the shared BaseResponse.
 */
package app.billing.model

import app.model.BaseResponse

class BillProviderListResponse : BaseResponse<List<BillProviderItemResponse>>()
