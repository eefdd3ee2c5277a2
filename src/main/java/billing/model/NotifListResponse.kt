/*
 * Concrete PagedResponse whose payload is a list of NotifNewResp notifications.
 */
package billing.model

import app.model.PagedResponse

class NotifListResponse : PagedResponse<List<NotifNewResp>>()
