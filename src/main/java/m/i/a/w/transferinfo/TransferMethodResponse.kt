/*
 * Subclass of BaseResponse with its type argument fixed to TransferMethodResponseModel.
 */
package m.i.a.w.transferinfo

import app.model.BaseResponse

class TransferMethodResponse : BaseResponse<TransferMethodResponseModel>()
