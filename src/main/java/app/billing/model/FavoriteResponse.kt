/*
 * Parses the favorites list as the payload of BaseResponse.
 */
package app.billing.model

import app.model.BaseResponse

class FavoriteResponse: BaseResponse<FavoriteResponseResult>()
