/*
 * BaseResponse carrying one DebitCardDetailResponseModel with a card's details.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitCardDetailResponse : BaseResponse<DebitCardDetailResponseModel>()
