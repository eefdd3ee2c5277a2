package app.login.model

import app.model.BaseResponse

/**
 * Response model for finger login API.
 */
class FingerLoginResponse : BaseResponse<FingerLoginResponseModel>()
