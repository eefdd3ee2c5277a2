/*
 * Fixes BaseResponse's type argument to TransferOtherSuccessResult for this response.
 */
package app.billing.model

import app.model.BaseResponse
import app.model.TransferOtherSuccessResult

class ResultListResponse : BaseResponse<TransferOtherSuccessResult>()
