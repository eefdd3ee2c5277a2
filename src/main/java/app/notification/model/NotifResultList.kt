/*
 * Response type whose payload is a nullable list of nullable notification entries.
 */
package app.notification.model

import app.model.BaseResponse

class NotifResultList : BaseResponse<List<NotifResult?>?>()
