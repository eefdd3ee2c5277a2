/*
 * Declares a concrete BaseResponse whose payload type is Any, left untyped.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitRawResponse : BaseResponse<Any>()
