/*
 * BaseResponse wrapper carrying a list of CCMasterDataModel master-data entries.
 */
package app.qualebex.model

import app.model.BaseResponse

class CcMasterDataResp : BaseResponse<List<CCMasterDataModel>>()
