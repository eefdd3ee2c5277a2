/*
 * Binds BaseResponse's type argument to Any, so its payload stays untyped.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitNoContentResponse : BaseResponse<Any>()
