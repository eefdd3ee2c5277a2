/*
 * Binds the shared response wrapper to an inquiry result payload for JSON parsing.
 */
package app.cyvizo.model

import app.model.BaseResponse

class InquiryResultResponse : BaseResponse<InquiryResult>()
