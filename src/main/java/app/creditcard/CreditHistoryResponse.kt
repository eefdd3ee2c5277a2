/*
 * Types the credit history response so its payload parses as CreditHistoryModel.
 */
package app.creditcard

import app.model.BaseResponse

class CreditHistoryResponse : BaseResponse<CreditHistoryModel>()
