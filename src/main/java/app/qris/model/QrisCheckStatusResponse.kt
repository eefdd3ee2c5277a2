/*
 * Fixes BaseResponse's type argument to QrisCheckStatusResult for the status-check payload.
 */
package app.qris.model

import app.model.BaseResponse

class QrisCheckStatusResponse : BaseResponse<QrisCheckStatusResult>()
