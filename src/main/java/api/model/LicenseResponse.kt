/*
 * Fixes BaseResponse's type argument to LicenseData so the payload type is resolvable.
 */
package api.model

import app.model.BaseResponse

class LicenseResponse : BaseResponse<LicenseData>()
