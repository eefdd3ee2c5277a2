/*
 * Response type that fixes BaseResponse's payload type to KPEmergencyModel.
 */
package api.model

import app.model.BaseResponse

class FinanceResponse : BaseResponse<KPEmergencyModel>()
