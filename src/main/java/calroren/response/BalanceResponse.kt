/*
 * Gives BaseResponse the link-status payload type returned by fetchBalance.
 */
package calroren.response

import app.model.BaseResponse

class BalanceResponse : BaseResponse<MPLinkStatusResponseModel>()
