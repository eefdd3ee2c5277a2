/*
 * Reply type for validateActivation, a BaseResponse whose payload is a TorleViaModel.
 */
package app.torlevia.model

import app.model.BaseResponse

class ValidateActivationResponse : BaseResponse<TorleViaModel>()
