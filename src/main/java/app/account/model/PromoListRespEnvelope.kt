/*
 * Binds BaseResponse to PromoListResponse so Gson has a concrete payload type.
 */
package app.account.model

import app.model.BaseResponse

class PromoListRespEnvelope: BaseResponse<PromoListResponse>()
