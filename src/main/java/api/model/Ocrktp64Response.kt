/*
 * Response type binding BaseResponse's payload to a single OCRKTP64Data record.
 */
package api.model

import app.model.BaseResponse

class Ocrktp64Response : BaseResponse<OCRKTP64Data>()
