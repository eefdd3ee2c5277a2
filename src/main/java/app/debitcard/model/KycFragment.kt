/*
 * Fixes BaseResponse's type argument to a list of PaymentView in a concrete class.
 */
package app.debitcard.model

import app.model.BaseResponse
import app.format.PaymentView

class KycFragment : BaseResponse<List<PaymentView>>()
