/*
 * BaseResponse wrapper whose payload is a list typed only as Any.
 */
package app.qualebex.model

import app.model.BaseResponse

class CcAccountTypeListResp : BaseResponse<List<Any>>()
