/*
 * Binds BaseResponse to AccountListSibsResp so Gson has a concrete payload type.
 */
package app.account.model

import app.model.BaseResponse

class AccountListSibsRespEnvelope: BaseResponse<AccountListSibsResp>()
