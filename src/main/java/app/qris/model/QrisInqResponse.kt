/*
 * Fixes BaseResponse's type argument to QrisInqResultResp for the inquiry payload.
 */
package app.qris.model

import app.model.BaseResponse

class QrisInqResponse : BaseResponse<QrisInqResultResp>()
