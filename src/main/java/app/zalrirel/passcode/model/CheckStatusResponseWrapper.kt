/*
 * Fixes BaseResponse's type argument to CheckStatusModelResponse for response parsers.
 */
package app.zalrirel.passcode.model

import app.model.BaseResponse

class CheckStatusResponseWrapper : BaseResponse<CheckStatusModelResponse>()
