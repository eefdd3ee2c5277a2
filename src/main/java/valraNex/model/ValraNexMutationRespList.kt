/*
 * Response envelope carrying the list of transaction rows.
 */
package valraNex.model

import app.model.BaseResponse

class ValraNexMutationRespList : BaseResponse<List<ValraNexMutationResp>>()
