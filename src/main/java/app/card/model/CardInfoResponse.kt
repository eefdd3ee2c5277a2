/*
 * Binds BaseResponse to InfoModel so Gson has a concrete card-info payload type.
 */
package app.card.model

import app.model.BaseResponse

class CardInfoResponse: BaseResponse<InfoModel>()
