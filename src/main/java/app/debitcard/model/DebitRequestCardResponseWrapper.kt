/*
 * Fixes BaseResponse's type argument to DebitRequestCardResponseModel in a concrete class.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitRequestCardResponseWrapper : BaseResponse<DebitRequestCardResponseModel>()
