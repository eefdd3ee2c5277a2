/*
 * Wraps the list of providers in the shared BaseResponse envelope.
 */
package app.biller.model

import app.model.BaseResponse

class BillerProviderListResponse : BaseResponse<List<BillerProviderItem>>()
