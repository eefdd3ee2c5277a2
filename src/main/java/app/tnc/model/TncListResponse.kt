/*
 * Reply to both TNC list and detail requests: a BaseResponse typed with a list of TNCModel.
 */
package app.tnc.model

import app.model.BaseResponse

class TncListResponse : BaseResponse<List<TNCModel>>()
