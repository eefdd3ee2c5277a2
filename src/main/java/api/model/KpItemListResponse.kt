/*
 * Response type whose BaseResponse payload is a list of SubDistrictModel entries.
 */
package api.model

import app.model.BaseResponse

class KpItemListResponse : BaseResponse<List<SubDistrictModel>>()
