/*
 * Gives BaseResponse MPDataUserResponseModel as the user-data reply payload.
 */
package calroren.response

import app.model.BaseResponse

class UserDataResponse : BaseResponse<MPDataUserResponseModel>()
