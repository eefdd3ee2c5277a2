/*
 * BaseResponse whose payload is a list of TNCDeleteModel entries.
 */
package app.deleteaccount.model

import app.model.BaseResponse

class TNCDeleteListResponse : BaseResponse<List<TNCDeleteModel>>()
