/*
 * Reply type for the passcode call, carrying a ResultPasscodeCC payload.
 */
package app.createpin.model

import app.model.BaseResponse

class PasscodeCcResult : BaseResponse<ResultPasscodeCC>()
