/*
 * Wraps PLN receipt data in the shared response envelope.
 */
package app.biller.model

import app.model.BaseResponse

/**
 * Fixes the BaseResponse type argument to PlnReceiptData for deserialization.
 */
class PlnReceiptResponse: BaseResponse<PlnReceiptData>()
