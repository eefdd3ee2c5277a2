/*
 * Typed response carrying a DrareZaAccountDetailResponseModel as its payload.
 */
package app.card.response

import app.model.BaseResponse

class DrareZaAccountDetailResponse : BaseResponse<DrareZaAccountDetailResponseModel>()
