/*
 * BaseResponse reply with an untyped Any payload, so callers must cast any data they read.
 */
package app.installment

import app.model.BaseResponse

class VoidResponse : BaseResponse<Any>()
