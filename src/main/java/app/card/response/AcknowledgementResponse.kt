/*
 * Typed response whose payload is left as Any, with no model.
 */
package app.card.response

import app.model.BaseResponse

class AcknowledgementResponse : BaseResponse<Any>()
