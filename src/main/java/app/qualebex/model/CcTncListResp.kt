/*
 * BaseResponse wrapper whose payload is a list of GetTNCResp entries.
 */
package app.qualebex.model

import app.model.BaseResponse

class CcTncListResp : BaseResponse<List<GetTNCResp>>()
