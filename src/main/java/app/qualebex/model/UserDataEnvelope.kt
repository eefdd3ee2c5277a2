/*
 * Fixes BaseResponse's type argument to GetUserDataResp, giving a concrete response class.
 */
package app.qualebex.model

import app.model.BaseResponse

class UserDataEnvelope : BaseResponse<GetUserDataResp>()
