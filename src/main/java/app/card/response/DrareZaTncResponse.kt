/*
 * Typed response whose payload is a list of MasterDataModel entries.
 */
package app.card.response

import api.model.MasterDataModel
import app.model.BaseResponse

class DrareZaTncResponse : BaseResponse<List<MasterDataModel>>()
