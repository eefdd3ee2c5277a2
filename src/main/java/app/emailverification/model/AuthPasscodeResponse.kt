/*
 * Concrete subclass fixing BaseResponse's type argument so Gson can resolve it.
 */
package app.emailverification.model

import app.model.BaseResponse

class AuthPasscodeResponse: BaseResponse<AuthPasscodeResponseModel>()
