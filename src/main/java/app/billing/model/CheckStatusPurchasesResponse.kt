/*
 * Parses a purchase status check as the payload of BaseResponse.
 */
package app.billing.model

import app.model.BaseResponse

class CheckStatusPurchasesResponse: BaseResponse<CheckStatusPurchasesResultResponse>() {

}
