/*
 * Fixes BaseResponse's type argument to DebitCardAddressItem in a concrete class.
 */
package app.debitcard.model

import app.model.BaseResponse

class DebitChangeCardResponseWrapper : BaseResponse<DebitCardAddressItem>()
