/*
 * Response type whose data payload is a single DepositoValidatorModel.
 */
package app.deposito.model

import app.model.BaseResponse

class DepositoValidatorResponse : BaseResponse<DepositoValidatorModel>()
