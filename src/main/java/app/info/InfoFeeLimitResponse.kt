/*
 * Types the fee-and-limit info response so its payload parses as InfoFeeLimitResults.
 */
package app.info

import app.model.BaseResponse

class InfoFeeLimitResponse : BaseResponse<InfoFeeLimitResults>()
