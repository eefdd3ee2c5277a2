/*
 * Response wrapper whose payload is a list of bill menu items.
 */
package bill.payment.model

import app.model.BaseResponse

class BillMenuList : BaseResponse<List<BillPaymentMenuResponseModel>>()
