/*
 * Parses a list of BankListTransferMethod as the payload of BaseResponse.
 */
package app.billing.model

import app.model.BaseResponse

class ProductListResponse: BaseResponse<List<BankListTransferMethod>>()
