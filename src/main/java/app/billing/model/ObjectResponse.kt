/*
 * Response envelope whose BaseResponse type argument is left as Any.
 */
package app.billing.model

import app.model.BaseResponse

class ObjectResponse : BaseResponse<Any>()
