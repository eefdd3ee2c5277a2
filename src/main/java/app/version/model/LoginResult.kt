/*
 * Pairs BaseResponse with LoginModel as the login payload type.
 */
package app.version.model

import app.model.BaseResponse

class LoginResult : BaseResponse<LoginModel>()
