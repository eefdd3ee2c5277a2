/*
 * Installment inquiry reply whose BaseResponse payload is typed as InstallmentInquiryModel.
 */
package app.installment

import app.model.BaseResponse

class InstallmentInquiryResponse : BaseResponse<InstallmentInquiryModel>()
