/*
 * Fixes BaseResponse's type argument to QrisResponseTemp, giving one concrete response class.
 */
package app.qris.model

import app.model.BaseResponse

class QrisPaymentListResp : BaseResponse<QrisResponseTemp>()
