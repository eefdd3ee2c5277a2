/*
 * Response wrapper fixing BaseResponse's payload type to CashInOutResponseModel.
 */
package app.cardless.model

import app.model.BaseResponse

class CashInOutResponseList : BaseResponse<CashInOutResponseModel>()
