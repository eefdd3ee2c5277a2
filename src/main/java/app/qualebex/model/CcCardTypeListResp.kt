/*
 * BaseResponse wrapper whose payload is a list of GetCreditCardTypeResp entries.
 */
package app.qualebex.model

import app.model.BaseResponse

class CcCardTypeListResp : BaseResponse<List<GetCreditCardTypeResp>>()
