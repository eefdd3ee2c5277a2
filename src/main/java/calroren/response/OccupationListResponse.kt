/*
 * Gives BaseResponse a list of OccupationModel as its payload type.
 */
package calroren.response

import app.model.BaseResponse

class OccupationListResponse : BaseResponse<List<OccupationModel>>()
