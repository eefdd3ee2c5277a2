/*
 * Binds BaseResponse to FavoriteDeleteResponseModel as the delete call's payload type.
 */
package favorites.model

import app.model.BaseResponse

class FavoriteDeleteResponse : BaseResponse<FavoriteDeleteResponseModel>()
