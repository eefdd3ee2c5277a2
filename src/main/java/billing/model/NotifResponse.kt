/*
 * Concrete BaseResponse with InterestRateResponse as its payload type.
 */
package billing.model

import app.model.BaseResponse

class NotifResponse : BaseResponse<InterestRateResponse>()
