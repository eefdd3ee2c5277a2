/*
 * Response type binding BaseResponse's payload type parameter to KpLoanModel.
 */
package api.model

import app.model.BaseResponse

class AlertResponse : BaseResponse<KpLoanModel>()
