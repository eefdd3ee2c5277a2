/*
 * Concrete BaseResponse subclass parameterized with ClosedAccountResponse, giving that wrapper a
 * named class.
 */
package app.etb.model

import app.model.BaseResponse

class ClosedAccountResponseList : BaseResponse<ClosedAccountResponse>()
