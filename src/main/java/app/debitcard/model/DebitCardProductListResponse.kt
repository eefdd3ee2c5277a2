/*
 * BaseResponse whose payload is a list of debit card product models.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitCardProductListResponse : BaseResponse<List<DebitCardProductResponseModel>>()
