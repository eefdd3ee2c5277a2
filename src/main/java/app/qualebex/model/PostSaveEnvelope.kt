/*
 * Fixes BaseResponse's type argument to PostSaveResp, giving a concrete response class.
 */
package app.qualebex.model

import app.model.BaseResponse

class PostSaveEnvelope : BaseResponse<PostSaveResp>()
