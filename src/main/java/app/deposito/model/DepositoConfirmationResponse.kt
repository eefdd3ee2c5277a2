package app.deposito.model

import app.model.BaseResponse

/**
 * Binds BaseResponse's type parameter to DepositoConfirmationModel, so the confirmation response
 * has a concrete class.
 */
class DepositoConfirmationResponse: BaseResponse<DepositoConfirmationModel>() {

}
