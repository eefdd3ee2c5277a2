/*
 * Binds BaseResponse to OccupationModel as its type argument and adds no members.
 */
package api.model

import app.model.BaseResponse

class AddressModelList : BaseResponse<OccupationModel>()
