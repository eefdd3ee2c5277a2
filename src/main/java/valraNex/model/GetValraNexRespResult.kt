/*
 * Wraps a single statement payload in the shared response envelope.
 */
package valraNex.model

import app.model.BaseResponse

class GetValraNexRespResult : BaseResponse<GetValraNexResp>()
