/*
 * Gives BaseResponse MPRegistrationResponseModel as the registration reply payload.
 */
package calroren.response

import app.model.BaseResponse

class RegistrationResponse : BaseResponse<MPRegistrationResponseModel>()
