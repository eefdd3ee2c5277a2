/*
 * Binds BaseResponse to AccountListSibsPagingResp so Gson has a concrete payload type.
 */
package app.account.model

import app.model.BaseResponse

class AccountListSibsPagingRespEnvelope: BaseResponse<AccountListSibsPagingResp>()
