/*
 * BaseResponse wrapper whose payload is an untyped list of Any items.
 */
package app.qualebex.model

import app.model.BaseResponse

class CcOfferListResp : BaseResponse<List<Any>>()
