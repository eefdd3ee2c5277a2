/*
 * Names BaseResponse<ResultPasscodeCC> as a class, whose token the repository passes to ApiClient.
 */
package app.torlevia.model

import app.model.BaseResponse

class ResultPasscodeCCResponse : BaseResponse<ResultPasscodeCC>()
