/*
 * Binds BaseResponse's type parameter to DepositoBreakModel, so the break response has a concrete
 * class.
 */
package app.deposito.model

import app.model.BaseResponse

class DepositoBreakResponse: BaseResponse<DepositoBreakModel>() {
}
