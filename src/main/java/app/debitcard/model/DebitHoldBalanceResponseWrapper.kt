/*
 * Fixes BaseResponse's type argument to DebitHoldBalanceResponseModel in a concrete class.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitHoldBalanceResponseWrapper : BaseResponse<DebitHoldBalanceResponseModel>()
