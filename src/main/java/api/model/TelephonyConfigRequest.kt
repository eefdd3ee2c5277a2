/*
 * Binds BaseResponse to KPAddressModel as a concrete, non-generic response type.
 */
package api.model

import app.model.BaseResponse

class TelephonyConfigRequest : BaseResponse<KPAddressModel>()
