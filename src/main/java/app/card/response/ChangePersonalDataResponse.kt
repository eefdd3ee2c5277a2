/*
 * Typed response carrying a ChangePersonalDataResponseModel as its payload.
 */
package app.card.response

import app.model.BaseResponse

class ChangePersonalDataResponse : BaseResponse<ChangePersonalDataResponseModel>()
