/*
 * Concrete BaseResponse whose payload type is a list of TransactionData.
 */
package billing.model

import app.model.BaseResponse
import app.model.TransactionData

class HistoryListResponse : BaseResponse<List<TransactionData>>()
