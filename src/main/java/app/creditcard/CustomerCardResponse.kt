/*
 * Types the customer card response so its payload parses as CustomerCardModel.
 */
package app.creditcard

import app.model.BaseResponse

class CustomerCardResponse : BaseResponse<CustomerCardModel>()
