/*
 * Binds BaseResponse's type parameter to DepositoBreakInquiryModel, so the inquiry response has a
 * concrete class.
 */
package app.deposito.model

import app.model.BaseResponse

class DepositoBreakInquiryResponse: BaseResponse<DepositoBreakInquiryModel>() {
}
