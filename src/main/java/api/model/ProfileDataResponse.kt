/*
 * Fixes BaseResponse's payload type to OtpValidateData, readable from the superclass signature.
 */
package api.model

import app.model.BaseResponse

class ProfileDataResponse : BaseResponse<OtpValidateData>()
