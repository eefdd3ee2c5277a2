package api.model

import app.model.BaseResponse

/**
 * A named subclass keeps KpFinanceModel visible to Gson as the payload type.
 */
class DataResponse : BaseResponse<KpFinanceModel>()
