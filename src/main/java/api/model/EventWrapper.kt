package api.model

import app.model.BaseResponse

/**
 * A named subclass keeps CardItem visible to Gson as the payload type.
 */
class EventWrapper : BaseResponse<CardItem>()
