/*
 * Typed response with an untyped Any payload, like AcknowledgementResponse.
 */
package app.card.response

import app.model.BaseResponse

class ObjectResponse : BaseResponse<Any>()
