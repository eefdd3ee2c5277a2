package event

import app.model.BaseResponse

/**
 * Wraps one EventListResp page as the BaseResponse payload.
 */
class EventListResponse : BaseResponse<EventListResp>()
