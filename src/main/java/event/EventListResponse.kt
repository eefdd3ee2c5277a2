package event

import app.model.BaseResponse

/**
 * Wraps one EventListPage as the BaseResponse payload.
 */
class EventListResponse : BaseResponse<EventListPage>()
