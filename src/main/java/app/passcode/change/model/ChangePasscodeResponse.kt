/*
 * Passcode change reply, a BaseResponse whose payload is an untyped Any.
 */
package app.passcode.change.model

import app.model.BaseResponse

class ChangePasscodeResponse : BaseResponse<Any>()
