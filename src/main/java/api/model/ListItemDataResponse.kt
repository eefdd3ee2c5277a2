/*
 * Fixes BaseResponse's payload type to a list of MasterDataModel for deserialization.
 */
package api.model

import app.model.BaseResponse

class ListItemDataResponse : BaseResponse<List<MasterDataModel>>()
