/*
 * Concrete BaseResponse whose payload is one NotifVoucherNewResp page.
 */
package billing.model

import app.model.BaseResponse

class NotifVoucherNewResponse : BaseResponse<NotifVoucherNewResp>()
