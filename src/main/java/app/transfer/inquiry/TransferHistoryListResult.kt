/*
 * Transfer history reply carrying a TransferHistoryListResponseModel payload.
 */
package app.transfer.inquiry

import app.model.BaseResponse

class TransferHistoryListResult : BaseResponse<TransferHistoryListResponseModel>()
