/*
 * Fixes BaseResponse's type argument to DebitShowCVVResponseModel in a concrete class.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitShowCVVResponseWrapper : BaseResponse<DebitShowCVVResponseModel>()
