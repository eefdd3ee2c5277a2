/*
 * Response type whose data payload is a list of DepositoMaturityModel.
 */
package app.deposito.model

import app.model.BaseResponse

class DepositoMaturityList : BaseResponse<List<DepositoMaturityModel>>()
