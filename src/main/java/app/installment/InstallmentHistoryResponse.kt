/*
 * Declares a BaseResponse carrying one InstallmentHistoryList as its payload.
 */
package app.installment

import app.model.BaseResponse

class InstallmentHistoryResponse: BaseResponse<InstallmentHistoryList>()
