/*
 * Fixes BaseResponse's payload type to KpPersonalDataModel for deserialization.
 */
package api.model

import app.model.BaseResponse

class StatusDataResponse : BaseResponse<KpPersonalDataModel>()
