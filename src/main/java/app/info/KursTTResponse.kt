/*
 * Types the exchange-rate response so its payload parses as KursTTResults.
 */
package app.info

import app.model.BaseResponse

class KursTTResponse : BaseResponse<KursTTResults>()
