/*
 * Reply type for the create-PIN call; its data payload is untyped.
 */
package app.createpin.model

import app.model.BaseResponse

class CreatePinCcResult : BaseResponse<Any>()
