/*
 * Typed BaseResponse whose payload is an EtbTncRespModel; the repository's submitTncRequest
 * returns it.
 */
package app.etb.model

import app.model.BaseResponse

class EtbTncResponse : BaseResponse<EtbTncRespModel>()
