/*
 * Response envelope carrying the list of statement periods.
 */
package valraNex.model

import app.model.BaseResponse

class ValraNexRespList : BaseResponse<List<ValraNexResp>>()
