/*
 * Installment transaction reply whose BaseResponse payload is typed as
 * InstallmentTransactionModel.
 */
package app.installment

import app.model.BaseResponse

class InstallmentTransactionResponse : BaseResponse<InstallmentTransactionModel>()
