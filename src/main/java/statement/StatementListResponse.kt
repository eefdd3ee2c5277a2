/*
 * Declares a BaseResponse whose payload is a list of StatementModel entries.
 */
package statement

import app.model.BaseResponse

class StatementListResponse : BaseResponse<List<StatementModel>>()
