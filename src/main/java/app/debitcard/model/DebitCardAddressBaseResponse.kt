/*
 * Response wrapper for address calls whose payload type is left as Any.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitCardAddressBaseResponse : BaseResponse<Any>()
