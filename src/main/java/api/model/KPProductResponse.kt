/*
 * Binds BaseResponse's generic payload type to KPProductModel for this reply.
 */
package api.model

import app.model.BaseResponse

class KPProductResponse : BaseResponse<KPProductModel>()
