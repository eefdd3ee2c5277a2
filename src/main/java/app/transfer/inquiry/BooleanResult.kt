/*
 * Server reply whose payload is a single Boolean in BaseResponse.
 */
package app.transfer.inquiry

import app.model.BaseResponse

class BooleanResult : BaseResponse<Boolean>()
