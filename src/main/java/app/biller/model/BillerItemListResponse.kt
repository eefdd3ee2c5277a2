/*
 * Wraps a list of ProviderItem in the shared BaseResponse envelope.
 */
package app.biller.model

import app.model.BaseResponse

class BillerItemListResponse : BaseResponse<List<ProviderItem>>()
