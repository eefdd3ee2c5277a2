/*
 * Pairs BaseResponse with CheckVersionModel as the version-check payload type.
 */
package app.version.model

import app.model.BaseResponse

class CheckVersionResult : BaseResponse<CheckVersionModel>()
