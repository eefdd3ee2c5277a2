/*
 * BaseResponse whose payload type parameter is Any, so the payload is untyped.
 */
package app.deleteaccount.model

import app.model.BaseResponse

class GenericObjectResponse : BaseResponse<Any>()
