/*
 * Response type whose data payload is a list of DepositoTenorModel.
 */
package app.deposito.model

import app.model.BaseResponse

class DepositoTenorList : BaseResponse<List<DepositoTenorModel>>()
